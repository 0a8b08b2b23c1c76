/*
 * Draws a horizontal step timeline: each of the nodeNum rows shows a label from mStrings, a node
 * icon, and left and right connector lines. How a row looks depends on how its position compares
 * with currentNode. The host builds the adapter with the node count and labels, then calls
 * setCurrentNode to move the progress, which rebinds every row. Labels and the image_array_blue
 * and image_array_gray resource arrays are all read by position.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.HorizontalVh> {


    private Context context;
    private int nodeNum; //节点个数（节点从0开始；小于currentNode的节点为已完成，等于currentNode的为当前节点，大于的为未到达）
  /**
   * Starts at 0, so before any setCurrentNode call the first node is drawn as current and every
   * later node as not reached.
   */
  private int currentNode =0;
    private String[] mStrings;

    public TimeLineAdapter(Context context, int nodeNum, String[] mStrings) {
        this.context = context;
        this.nodeNum = nodeNum;
        this.mStrings = mStrings;
    }

    @Override
    public HorizontalVh onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homepage, null, false);
        return new HorizontalVh(view);
    }

    /**
     * Styles a row in two independent passes, first by progress and then by edge. With nodeNum 4
     * and currentNode 1, row 0 gets the stepfin icon and blue lines, and row 1 gets the blue icon
     * at index 1 and blue lines. Row 2 gets the gray icon at index 2 with only its left line blue,
     * and row 3 gets the gray icon at index 3.
     */
    @Override
    public void onBindViewHolder(HorizontalVh horizontalVh, int position) {
        // mStrings is indexed directly by position, so it needs at least nodeNum entries or this
        // throws ArrayIndexOutOfBoundsException.
        horizontalVh.mTextView.setText(mStrings[position]);
        if (position<currentNode){
            horizontalVh.point.setImageResource(R.mipmap.stepfin);
            horizontalVh.lineRight.setBackgroundResource(R.color.line_blue);
            horizontalVh.lineLeft.setBackgroundResource(R.color.line_blue);
        }else if (position==currentNode){
            horizontalVh.lineRight.setBackgroundResource(R.color.line_blue);
            horizontalVh.lineLeft.setBackgroundResource(R.color.line_blue);
            // The current node's icon comes from a per-position array, so each step can have its
            // own artwork; getResourceId falls back to 0 when that entry holds no resource.
            TypedArray array = context.getResources().obtainTypedArray(R.array.image_array_blue);
            int res = array.getResourceId(position,0);
            // The TypedArray is released right after the id is read, and it must not be read again
            // after recycle.
            array.recycle();
            horizontalVh.point.setImageResource(res);
        }else if (position==currentNode+1){
            // The node right after the current one gets a blue left line, so the connector leading
            // into it continues the completed stretch.
            horizontalVh.lineLeft.setBackgroundResource(R.color.line_blue);
            TypedArray array = context.getResources().obtainTypedArray(R.array.image_array_gray);
            int res = array.getResourceId(position,0);
            array.recycle();
            horizontalVh.point.setImageResource(res);
        }else {
            TypedArray array = context.getResources().obtainTypedArray(R.array.image_array_gray);
            int res = array.getResourceId(position,0);
            array.recycle();
            horizontalVh.point.setImageResource(res);
        }
        // Both lines are made visible again before the edge checks because holders are recycled.
        // Without this, a holder last bound at the first or last position would keep a line
        // hidden.
        horizontalVh.lineLeft.setVisibility(View.VISIBLE);
        horizontalVh.lineRight.setVisibility(View.VISIBLE);
        // The first row hides its left line and pins its label left, and the last row hides its
        // right line and pins its label right. Middle rows center the label, so for nodeNum 4 that
        // is rows 0, 3 and 1–2 respectively.
        if (position==0){
            horizontalVh.lineLeft.setVisibility(View.GONE);
            // Fresh LayoutParams are set on every bind so a recycled label never keeps the gravity
            // from its previous position.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.LEFT;
            horizontalVh.mTextView.setLayoutParams(params);
        }else if (position==nodeNum-1){
            horizontalVh.lineRight.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            horizontalVh.mTextView.setLayoutParams(params);
        }else {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            horizontalVh.mTextView.setLayoutParams(params);
        }
    }

    /**
     * Uses notifyDataSetChanged because moving currentNode restyles several rows at once: going
     * from 1 to 2 changes rows 1, 2 and 3.
     */
    public void setCurrentNode(int currentNode){
        this.currentNode = currentNode;
        notifyDataSetChanged();
    }

    /**
     * The row count comes only from nodeNum, not from the length of mStrings.
     */
    @Override
    public int getItemCount() {
        return nodeNum;
    }


    /**
     * Holds the four views looked up once per inflated row: the label, the node icon and the two
     * connector lines.
     */
    class HorizontalVh extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private ImageView point;
        private View lineRight,lineLeft;
        public HorizontalVh(@NonNull View itemView) {
            super(itemView);
            point = itemView.findViewById(R.id.item_iv_step);
            lineRight = itemView.findViewById(R.id.item_view_right);
            lineLeft = itemView.findViewById(R.id.item_view_left);
            mTextView = itemView.findViewById(R.id.item_tv_pick);
        }
    }
}
