/*
 * Tests whether a point lies inside a polygon by ray casting, and treats a point on a vertex or an
 * edge as inside. IsPtInPoly walks each edge once, counts where a ray from the point toward larger
 * y crosses the boundary, and reports the point as inside when the count is odd. main runs it on
 * one fixed point and a seven-vertex polygon, and prints 1 for inside and 2 for outside.
 */
package com.hh.shipmap.util;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class PointPosition {

    public static void main(String[] args) {
        //测试点
        Point2D.Double pt = new Point2D.Double(119.953, 30.223);
        //多边形顶点
        List<Point2D.Double> POLY = new ArrayList<Point2D.Double>();

        POLY.add(new Point2D.Double(119.95378143432116, 30.22101193240929));
        POLY.add(new Point2D.Double(119.9602558301014, 30.22428969057332));
        POLY.add(new Point2D.Double(119.96647353177588, 30.227444121591127));
        POLY.add(new Point2D.Double(119.97043802963246, 30.22340248861927));
        POLY.add(new Point2D.Double(119.9660457082662, 30.220740834738155));
        POLY.add(new Point2D.Double(119.96690135528551, 30.21871990128018));
        POLY.add(new Point2D.Double(119.95708993612953, 30.213938503156463));

        boolean re = IsPtInPoly(pt, POLY);
        if (re) {
            System.out.println("1");// 点在多边形内
        } else {
            System.out.println("2");// 点在多边形外
        }

    }


    /**
     * 返回一个点是否在一个多边形区域内
     * 如果点位于多边形的顶点或边上，也算做点在多边形内，直接返回true
     *
     * 算法说明：
     *  1.先判断点是否在多边形的边或顶点上
     *      对多边形所有顶点进行循环
     *          获取点A(pti)B(pti+1)为多边形的一条边
     *          如果 pti.y = pt.y = ptj.y ,且 pt.x 在 pti,ptj 之间 (pti.x 可 >= 或 >= ptj.x)
     *             即p 为水平线 ps上的点 ||它为p1或p2点
     *      返回 true
     *
     *  2.射线法判断点是否在多边形内
     *  3.注意一些特殊情况的处理，比如射线通过顶点
     *
     * */
    public static boolean IsPtInPoly(Point2D.Double pt, List<Point2D.Double> ptPolygon) {
        // Crossings of the polygon's edges by the ray that starts at pt and goes in the +y
        // direction.
        int nCross = 0;
        // An empty list fails at get(0) below with IndexOutOfBoundsException.
        int N = ptPolygon.size();
        // 取点P1
        Point2D.Double p1 = ptPolygon.get(0);

        // i runs from 1 to N, so p2 = get(i % N) wraps to vertex 0 on the last pass and closes the
        // polygon. p1 trails one vertex behind, so each edge is visited once and each vertex takes
        // its turn in the exact-equality check.
        for (int i = 1; i <= N; ++i) {//N:顶点数量
            if (pt.equals(p1)) {
                return true;
            }
            // 取点P2
            Point2D.Double p2 = ptPolygon.get(i % N);//i%N:最后一条边回到第一个顶点

            // 判断P的X是否在这条边两个端点的X之间
            if (pt.x < Math.min(p1.x, p2.x) || pt.x > Math.max(p1.x, p2.x)) {
                // The edge lies wholly left or right of pt.x, so a vertical ray at pt.x cannot
                // meet it.
                p1 = p2;
                continue;
            }

            // 如果P与水平射线的延长线有两个或者更多个交点，此时射线一定是通过了多边形的顶点,如果只有一个交点则不需要进行下面的判断了
            // X是否在两个顶点内
            if (pt.x > Math.min(p1.x, p2.x) && pt.x < Math.max(p1.x, p2.x)) {
                // Only an edge that is not wholly below pt can be hit by the upward ray.
                if (pt.y <= Math.max(p1.y, p2.y)) {
                    // 过滤与Y轴平行的直线
                    if (p1.x == p2.x && pt.y >= Math.min(p1.y, p2.y)) {
                        return true;
                    }
                    // Example with the square (0,0),(2,0),(2,2),(0,2) and pt (1,1): the bottom
                    // edge fails the test above, the two side edges are skipped, and only the top
                    // edge from (2,2) to (0,2) lands here, giving nCross 1, which is odd, so the
                    // point is inside.
                    if (p1.y == p2.y) {//直线是水平的
                        //过滤与X轴平行的直线,只算一个交点
                        if (p1.y == pt.y) {
                            return true;
                        } else {//只做一个交点处理
                            ++nCross;
                        }
                    } else {
                        // 求交点
                        double xinters = (pt.x - p1.x) * (p2.y - p1.y) / (p2.x - p1.x) + p1.y;
                        // 点在边上
                        if (Math.abs(pt.y - xinters) < 2e-10) {
                            // xinters holds the edge's y value at pt.x, found by linear
                            // interpolation; for the edge (0,0)-(2,2) and pt (1,0.5) it is 1, and
                            // since 0.5 < 1 a crossing is counted. A gap under 2e-10 is treated as
                            // lying on the edge to absorb floating-point rounding.
                            return true;
                        }
                        // 交点在点的上方才计数
                        if (pt.y < xinters) {
                            ++nCross;
                        }
                    }
                }
            }
            // 射线是否通过顶点
            else if (pt.x == p2.x && pt.y <= p2.y) {
                // The ray passes exactly through vertex p2, and p3 is the vertex after it. If pt.x
                // lies within the x-span of p1 and p3, the boundary crosses the ray there, which
                // counts once. Otherwise both edges stay on one side, and the touch counts twice
                // so the parity does not change.
                Point2D.Double p3 = ptPolygon.get((i+1) % N);
                if (pt.x>=Math.min(p1.x, p3.x) && pt.x<=Math.max(p1.x, p3.x)) {
                    ++nCross;
                } else {
                    nCross += 2;
                }
            }
            p1 = p2;
        }

        // 单边交点为偶数，点在多边形之外
        if (nCross % 2 == 0) {
            // An even count means the ray left the polygon as often as it entered, so pt is
            // outside.
            return false;
        }
        return true;
    }
}
