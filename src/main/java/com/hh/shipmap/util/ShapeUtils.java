/*
 * Builds rectangle GradientDrawables from a fill color, stroke and corner radius in code. If
 * building throws, an empty GradientDrawable is returned instead of the exception.
 */
package com.hh.shipmap.util;

import android.graphics.drawable.GradientDrawable;

/**
 * 动态生成图形的工具类
 */
public class ShapeUtils {

    /**
     * 创建矩形
     * @param fillColor 填充色
     * @param strokeColor 描边色
     * @param strokeWidth 描边宽度
     * @param radius 圆角半径
     */
    public static GradientDrawable createRectangleDrawable(int fillColor, int strokeColor,
                                                           int strokeWidth, float radius) {
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();

            //设置shape的形状:默认有矩形,这里设置矩形
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            //设置shape的填充色
            gradientDrawable.setColor(fillColor);

            //设置shape的描边色和宽度
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            //设置圆角角度
            gradientDrawable.setCornerRadius(radius);
            return gradientDrawable;
        } catch (Exception e) {
            // Any exception while configuring yields a blank drawable, so callers never get null.
            return new GradientDrawable();
        }
    }

    /**
     * 创建矩形
     * @param fillColor 填充色
     * @param strokeColor 描边色
     * @param strokeWidth 描边宽度
     * @param radii 分别设置四个角的圆角半径
     */
    public static GradientDrawable createRectangleDrawable(int fillColor, int strokeColor,
                                                           int strokeWidth, float[] radii) {
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            //设置shape形状:默认有矩形
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            //设置shape的填充色
            gradientDrawable.setColor(fillColor);
            //设置shape的描边色和宽度
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            //设置圆角
            if (radii != null && radii.length == 4) {
                float[] realRadii = new float[8];
                realRadii[0] = radii[0];
                realRadii[1] = radii[0];
                realRadii[2] = radii[1];
                realRadii[3] = radii[1];
                realRadii[4] = radii[2];
                realRadii[5] = radii[2];
                realRadii[6] = radii[3];
                realRadii[7] = radii[3];
                gradientDrawable.setCornerRadii(realRadii);
            }
            return gradientDrawable;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }
}
