/*
 * Builds the menu views only inside showMenu, from the items and cancel title set beforehand, so
 * every setter must run before showMenu; calling it again rebuilds and replaces the content. The
 * item rows share one rounded white box with 1px dividers, and the cancel row sits in its own box
 * below, 10dp apart. The window is made transparent, bottom-aligned and full width, so only the
 * rounded boxes show.
 */
package com.hh.shipmap.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * iOS style menu that slides up from the bottom: one row per item and a separate cancel row.
 * Tapping an item reports its position (0 for the first added) and closes the menu; cancel only
 * closes it. Built in code when showMenu is called.
 */
public class ActionSheet extends Dialog {

    private final Context mContext;
    /**
     * Items in the order added, whose index is the position reported to the listener; addItems
     * appends, so repeated calls accumulate.
     */
    private final List<String> mItems = new ArrayList<>();
    private String mCancelTitle = "取消";
    private MenuItemClickListener mListener;

    public ActionSheet(Context context) {
        super(context);
        mContext = context;
        // The title bar is removed here because requestWindowFeature must come before
        // setContentView, which happens in showMenu.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCancelButtonTitle(String title) {
        mCancelTitle = title;
    }

    public void addItems(String... items) {
        // A null array is ignored.
        if (items != null) {
            mItems.addAll(Arrays.asList(items));
        }
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        mListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void showMenu() {
        int pad = dp(10);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout itemBox = new LinearLayout(mContext);
        itemBox.setOrientation(LinearLayout.VERTICAL);
        itemBox.setBackground(roundedWhite());
        for (int i = 0; i < mItems.size(); i++) {
            // A divider goes before every row but the first, so n items get n - 1 lines; for
            // example, 3 items give 2.
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                itemBox.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Lambdas can only capture effectively final values, so the loop index is copied once
            // per row.
            final int position = i;
            TextView item = row(mItems.get(i), Color.parseColor("#1E6FD9"));
            item.setOnClickListener(v -> {
                // The menu closes before the listener runs; with a null listener a tap only closes
                // it.
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            });
            itemBox.addView(item);
        }
        root.addView(itemBox);

        TextView cancel = row(mCancelTitle, Color.parseColor("#333333"));
        cancel.setBackground(roundedWhite());
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = pad;
        root.addView(cancel, cancelParams);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the root's padding show as a gap around the white
            // boxes instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        // Each row is at least 48dp high; at density 2.0 that is 96px (48 × 2 + 0.5, truncated).
        tv.setMinHeight(dp(48));
        return tv;
    }

    private GradientDrawable roundedWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        return bg;
    }

    /**
     * Converts dp with the density of the dialog's context, rounded to the nearest pixel.
     */
    private int dp(float value) {
        return DensityUtil.dp2px(mContext, value);
    }

    /**
     * itemPosition is the 0-based index, in the order the items were added.
     */
    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }
}
