/* Stand-in for BasePopup (razerdp.basepopup.BasePopupWindow): a popup on an
   android.widget.PopupWindow. The subclass's onCreateContentView() builds the content while the
   constructor runs, so findViewById works right after super(context). By default the popup covers
   the window with a dimmed background and places the content by its gravity; a tap outside the
   content or Back dismisses it. Shown under an anchor view, it covers the area below the anchor.
   With setOutSideTouchable(true) only the content is shown and the page under it stays usable. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    private static final int DEFAULT_BACKGROUND_COLOR = 0x8f000000;

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private final FrameLayout mMaskLayout;
    private int mGravity = Gravity.CENTER;
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable = false;
    private boolean mFullScreen = true;
    private Drawable mBackground = new ColorDrawable(DEFAULT_BACKGROUND_COLOR);
    private Animation mShowAnimation;

    /** Told after the popup has been dismissed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    public BasePopupWindow(Context context) {
        mContext = context;
        mMaskLayout = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mOutSideDismiss) {
                    Rect bounds = new Rect();
                    mContentView.getHitRect(bounds);
                    if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                        dismiss();
                    }
                }
                return true;
            }
        };
        mContentView = onCreateContentView();
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(this);
    }

    public abstract View onCreateContentView();

    /** Inflates a layout for onCreateContentView, keeping the layout's own size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    // ---- settings ----

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mGravity = popupGravity;
        return this;
    }

    /** Whether a tap outside the content dismisses the popup. */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    /** True shows only the content, so touches outside it reach the page underneath. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mOutSideTouchable = touchable;
        return this;
    }

    /** False keeps the popup inside the window's bounds (the status bar stays uncovered). */
    public BasePopupWindow setPopupWindowFullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    /** The drawable resource behind the content; 0 means no background. */
    public BasePopupWindow setBackground(int drawableResId) {
        return setBackground(drawableResId == 0 ? null : mContext.getResources().getDrawable(drawableResId, mContext.getTheme()));
    }

    public BasePopupWindow setBackground(Drawable background) {
        mBackground = background;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mBackground = new ColorDrawable(color);
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
        return this;
    }

    // ---- show and dismiss ----

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void showPopupWindow() {
        showPopupWindow(null);
    }

    /** Shows the popup over the window, or over the area below anchorView when one is given. */
    public void showPopupWindow(final View anchorView) {
        Activity activity = activityOf(mContext);
        final View decor = activity != null ? activity.getWindow().getDecorView() : anchorView;
        if (decor == null || mContentView == null || isShowing()) {
            return;
        }
        if (decor.getWindowToken() == null) {
            decor.post(() -> showPopupWindow(anchorView));
            return;
        }
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        mMaskLayout.removeAllViews();
        mPopupWindow.setContentView(null);
        mPopupWindow.setFocusable(!mOutSideTouchable);
        mPopupWindow.setOutsideTouchable(mOutSideTouchable && mOutSideDismiss);
        mPopupWindow.setClippingEnabled(!mFullScreen);
        mPopupWindow.setLayoutInScreenEnabled(mFullScreen);
        if (mOutSideTouchable) {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            if (anchorView != null) {
                mPopupWindow.showAsDropDown(anchorView);
            } else {
                mPopupWindow.showAtLocation(decor, mGravity, 0, 0);
            }
        } else {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT,
                    anchorView != null ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : mGravity);
            mMaskLayout.addView(mContentView, flp);
            mMaskLayout.setBackground(mBackground);
            mPopupWindow.setContentView(mMaskLayout);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            if (anchorView != null) {
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                int below = decor.getHeight() - location[1] - anchorView.getHeight();
                mPopupWindow.setHeight(below > 0 ? below : ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.showAsDropDown(anchorView);
            } else {
                mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
            }
        }
        if (mShowAnimation != null) {
            mContentView.startAnimation(mShowAnimation);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** Called after the popup has gone; subclasses override it and call super. */
    @Override
    public void onDismiss() {
    }
}
