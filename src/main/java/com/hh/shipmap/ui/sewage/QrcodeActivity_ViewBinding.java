/*
 * Binds QrcodeActivity's scanner view and text views by id into its fields and routes clicks on
 * three text views to onViewClicked. Lookups start from the window's decor view, so the layout
 * must be set first. unbind reverses the binding by clearing every field and detaching the
 * listeners, and a second call throws.
 */
package com.hh.shipmap.ui.sewage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hh.shipmap.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  /**
   * Each of these three fields keeps a clickable view so unbind can remove its listener.
   */
  private View view2131297118;

  private View view2131297058;

  private View view2131297059;

  @UiThread
  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    // The decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
    this.target = target;

    View view;
    // The scanner view is bound as a field only; it has no click listener here.
    target.mZxingviewTake = Utils.findRequiredViewAsType(source, R.id.zxingview_take, "field 'mZxingviewTake'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_back_take, "field 'mTvEnterBackTake' and method 'onViewClicked'");
    target.mTvEnterBackTake = Utils.castView(view, R.id.tv_enter_back_take, "field 'mTvEnterBackTake'", TextView.class);
    view2131297118 = view;
    // Repeated taps in quick succession are collapsed into one onViewClicked call by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The QR code text view is bound without a click handler, unlike the three views around it.
    target.mTvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'mTvQrCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code_input, "field 'mTvCodeInput' and method 'onViewClicked'");
    target.mTvCodeInput = Utils.castView(view, R.id.tv_code_input, "field 'mTvCodeInput'", TextView.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_light, "field 'mTvCodeLight' and method 'onViewClicked'");
    target.mTvCodeLight = Utils.castView(view, R.id.tv_code_light, "field 'mTvCodeLight'", TextView.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeActivity target = this.target;
    // Guards against unbinding twice, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZxingviewTake = null;
    target.mTvEnterBackTake = null;
    target.mTvQrCode = null;
    target.mTvCodeInput = null;
    target.mTvCodeLight = null;

    // Detaching each listener releases the activity captured by the anonymous listener.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
