/*
 * Connects a PersonalFragment to the views of a layout it has already inflated, then later
 * disconnects it. The constructor looks up each required view under the given root by id, stores
 * it in a field of the fragment, and sends clicks on 20 of those views to the fragment's single
 * onClickView method. The constructor holds each clickable view in a private field so that unbind
 * can later remove its listener. unbind must be called at most once, after the constructor, and it
 * clears both the fragment's view fields and the listeners.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * Acts as the Unbinder for one fragment instance; a new binding is needed for each inflated view
 * hierarchy, because the fields hold views from a single root.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  private PersonalFragment target;

  /**
   * Holds the name TextView as its click-listener owner, so unbind can detach the listener without
   * searching the hierarchy again; the 19 View fields below do the same for their own views.
   */
  private View view7f090619;

  private View view7f09056a;

  private View view7f0902ed;

  private View view7f0902ea;

  private View view7f0902eb;

  private View view7f0904f2;

  private View view7f0906d1;

  private View view7f090584;

  private View view7f090311;

  private View view7f0902d9;

  private View view7f090332;

  private View view7f0902ec;

  private View view7f0902af;

  private View view7f0902b7;

  private View view7f0902da;

  private View view7f0902c4;

  private View view7f0902df;

  private View view7f0902c6;

  private View view7f090309;

  private View view7f0902bf;

  /**
   * Fills in all of the fragment's bound fields in one pass, so the fragment must not read those
   * fields before this returns; any missing id or wrong view type throws, and the fragment is left
   * only partly bound.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source, and
    // again if the found view is not an ImageView; the quoted text names the field in that
    // message.
    target.ivPersonalHeadNew = Utils.findRequiredViewAsType(source, R.id.iv_personal_head_new, "field 'ivPersonalHeadNew'", ImageView.class);
    target.tvPersonalLevelNew = Utils.findRequiredViewAsType(source, R.id.tv_personal_level_new, "field 'tvPersonalLevelNew'", TextView.class);
    // For a view that is both a field and a click target, the view is found once as a plain View
    // so the same object can be cast for the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_personal_name_new, "field 'tvPersonalNameNew' and method 'onClickView'");
    target.tvPersonalNameNew = Utils.castView(view, R.id.tv_personal_name_new, "field 'tvPersonalNameNew'", TextView.class);
    // Keeps the untyped view reference; unbind clears the listener through this field, not through
    // the fragment's field, which unbind has already nulled by then.
    view7f090619 = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables, so a quick
    // double tap calls onClickView once; onClickView must tell the sources apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls back into the target captured by the constructor parameter, so this listener keeps
        // the fragment reachable until unbind removes it.
        target.onClickView(v);
      }
    });
    // Goes to the same onClickView as the name field; the two differ only in which view is passed
    // along.
    view = Utils.findRequiredView(source, R.id.tv_edit_personal_info, "field 'tvEditPersonalInfo' and method 'onClickView'");
    target.tvEditPersonalInfo = Utils.castView(view, R.id.tv_edit_personal_info, "field 'tvEditPersonalInfo'", TextView.class);
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Holds only a display field; no listener is attached, so the count text takes no clicks of
    // its own, and its enclosing row llMyShips does.
    target.tvMyShipNum = Utils.findRequiredViewAsType(source, R.id.tv_my_ship_num, "field 'tvMyShipNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_ships, "field 'llMyShips' and method 'onClickView'");
    target.llMyShips = Utils.castView(view, R.id.ll_my_ships, "field 'llMyShips'", LinearLayout.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Pairs with llMyIntegral below in the same way: the text is bound for display and the row
    // carries the click.
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "field 'llMyIntegral' and method 'onClickView'");
    target.llMyIntegral = Utils.castView(view, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The QR code row has no separate text field here; it is bound as a LinearLayout and clicks go
    // to onClickView.
    view = Utils.findRequiredView(source, R.id.ll_my_qr_code, "field 'llMyQrCode' and method 'onClickView'");
    target.llMyQrCode = Utils.castView(view, R.id.ll_my_qr_code, "field 'llMyQrCode'", LinearLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Binds the next five lookups for display or layout use only, with no listeners attached, so
    // none of them gets an entry in the unbind listener cleanup.
    target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_status, "field 'tvRealNameStatus'", TextView.class);
    target.tvIdentityStatus = Utils.findRequiredViewAsType(source, R.id.tv_identity_status, "field 'tvIdentityStatus'", TextView.class);
    target.tvVersionNew = Utils.findRequiredViewAsType(source, R.id.tv_version_new, "field 'tvVersionNew'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.llShip = Utils.findRequiredViewAsType(source, R.id.ll_ship, "field 'llShip'", LinearLayout.class);
    // Binds the three order entries (all, waiting for pay, finished) the same way, each as a
    // TextView that is also a click target.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onClickView'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay_order, "field 'tvWaitPayOrder' and method 'onClickView'");
    target.tvWaitPayOrder = Utils.castView(view, R.id.tv_wait_pay_order, "field 'tvWaitPayOrder'", TextView.class);
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finished_order, "field 'tvFinishedOrder' and method 'onClickView'");
    target.tvFinishedOrder = Utils.castView(view, R.id.tv_finished_order, "field 'tvFinishedOrder'", TextView.class);
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Binds llOrder as a plain field only; clicks are handled on the three order TextViews, not on
    // this layout.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    // Binds the real-name and identity rows as click targets; their status text and label image
    // fields are bound separately, above and below.
    view = Utils.findRequiredView(source, R.id.ll_real_name_auth, "field 'llRealNameAuth' and method 'onClickView'");
    target.llRealNameAuth = Utils.castView(view, R.id.ll_real_name_auth, "field 'llRealNameAuth'", LinearLayout.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identity_auth, "field 'llIdentityAuth' and method 'onClickView'");
    target.llIdentityAuth = Utils.castView(view, R.id.ll_identity_auth, "field 'llIdentityAuth'", LinearLayout.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_set, "field 'llSystemSet' and method 'onClickView'");
    target.llSystemSet = Utils.castView(view, R.id.ll_system_set, "field 'llSystemSet'", LinearLayout.class);
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Binds llAuth only as a field; like llShip and llOrder, it has no click handling here.
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_service, "field 'llMyService' and method 'onClickView'");
    target.llMyService = Utils.castView(view, R.id.ll_my_service, "field 'llMyService'", LinearLayout.class);
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_ours, "field 'llAboutOurs' and method 'onClickView'");
    target.llAboutOurs = Utils.castView(view, R.id.ll_about_ours, "field 'llAboutOurs'", LinearLayout.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_download, "field 'llAppDownload' and method 'onClickView'");
    target.llAppDownload = Utils.castView(view, R.id.ll_app_download, "field 'llAppDownload'", LinearLayout.class);
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Binds llOtherFun as another layout that takes no clicks.
    target.llOtherFun = Utils.findRequiredViewAsType(source, R.id.ll_other_fun, "field 'llOtherFun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_identity_exchange, "field 'llIdentityExchange' and method 'onClickView'");
    target.llIdentityExchange = Utils.castView(view, R.id.ll_identity_exchange, "field 'llIdentityExchange'", LinearLayout.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_question, "field 'llCommonQuestion' and method 'onClickView'");
    target.llCommonQuestion = Utils.castView(view, R.id.ll_common_question, "field 'llCommonQuestion'", LinearLayout.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Uses findRequiredView without a type, so viewCommonQuestion keeps the declared View type and
    // no cast check is done; lineInvoice, lineCoupons, lineSet and lineOther below work the same
    // way.
    target.viewCommonQuestion = Utils.findRequiredView(source, R.id.view_common_question, "field 'viewCommonQuestion'");
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onClickView'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onClickView'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Binds the divider views with no click handling.
    target.lineInvoice = Utils.findRequiredView(source, R.id.line_invoice, "field 'lineInvoice'");
    target.lineCoupons = Utils.findRequiredView(source, R.id.line_coupons, "field 'lineCoupons'");
    // Binds the label images and tvMyService for display only; each still throws if missing, so
    // every id listed must exist in the layout passed as source.
    target.ivTop2 = Utils.findRequiredViewAsType(source, R.id.img_top2, "field 'ivTop2'", ImageView.class);
    target.lineSet = Utils.findRequiredView(source, R.id.line_set, "field 'lineSet'");
    target.lineOther = Utils.findRequiredView(source, R.id.line_other, "field 'lineOther'");
    target.ivRealNameLabel = Utils.findRequiredViewAsType(source, R.id.iv_real_name_label, "field 'ivRealNameLabel'", ImageView.class);
    target.ivIdentityLabel = Utils.findRequiredViewAsType(source, R.id.iv_identity_label, "field 'ivIdentityLabel'", ImageView.class);
    target.ivSetLabel = Utils.findRequiredViewAsType(source, R.id.iv_set_label, "field 'ivSetLabel'", ImageView.class);
    target.ivInvoiceLabel = Utils.findRequiredViewAsType(source, R.id.iv_invoice_label, "field 'ivInvoiceLabel'", ImageView.class);
    target.ivMyServiceLabel = Utils.findRequiredViewAsType(source, R.id.iv_my_service_label, "field 'ivMyServiceLabel'", ImageView.class);
    target.ivAboutOursLabel = Utils.findRequiredViewAsType(source, R.id.iv_about_ours_label, "field 'ivAboutOursLabel'", ImageView.class);
    target.ivAppDownloadLabel = Utils.findRequiredViewAsType(source, R.id.iv_app_download_label, "field 'ivAppDownloadLabel'", ImageView.class);
    target.ivIdentityExchangeLabel = Utils.findRequiredViewAsType(source, R.id.iv_identity_exchange_label, "field 'ivIdentityExchangeLabel'", ImageView.class);
    target.tvMyService = Utils.findRequiredViewAsType(source, R.id.tv_my_service, "field 'tvMyService'", TextView.class);
    target.ivCouponsLabel = Utils.findRequiredViewAsType(source, R.id.iv_coupons_label, "field 'ivCouponsLabel'", ImageView.class);
    target.ivPrivacySetLabel = Utils.findRequiredViewAsType(source, R.id.iv_privacy_set_label, "field 'ivPrivacySetLabel'", ImageView.class);
    target.ivBusinessCooperation = Utils.findRequiredViewAsType(source, R.id.iv_business_cooperation, "field 'ivBusinessCooperation'", ImageView.class);
    // Binds ll_privacy_set with no fragment field, only a listener; the description says just the
    // method, since nothing is cast or assigned on the target.
    view = Utils.findRequiredView(source, R.id.ll_privacy_set, "method 'onClickView'");
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Binds ll_business_cooperation with a listener only, like privacy set; view7f0902bf is its
    // sole reference and is used by unbind.
    view = Utils.findRequiredView(source, R.id.ll_business_cooperation, "method 'onClickView'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's view fields can still
    // be cleared after the binding has given it up.
    PersonalFragment target = this.target;
    // Makes a second call fail fast; without the check it would hit null view fields and throw a
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, so the fragment stops holding views from
    // this hierarchy; after this the fragment must not touch them until a new binding is made.
    target.ivPersonalHeadNew = null;
    target.tvPersonalLevelNew = null;
    target.tvPersonalNameNew = null;
    target.tvEditPersonalInfo = null;
    target.tvMyShipNum = null;
    target.llMyShips = null;
    target.tvMyIntegral = null;
    target.llMyIntegral = null;
    target.llMyQrCode = null;
    target.tvRealNameStatus = null;
    target.tvIdentityStatus = null;
    target.tvVersionNew = null;
    target.imgTop = null;
    target.llShip = null;
    target.tvAllOrder = null;
    target.tvWaitPayOrder = null;
    target.tvFinishedOrder = null;
    target.llOrder = null;
    target.llRealNameAuth = null;
    target.llIdentityAuth = null;
    target.llSystemSet = null;
    target.llAuth = null;
    target.llMyService = null;
    target.llAboutOurs = null;
    target.llAppDownload = null;
    target.llOtherFun = null;
    target.llIdentityExchange = null;
    target.llCommonQuestion = null;
    target.viewCommonQuestion = null;
    target.llInvoice = null;
    target.llCoupons = null;
    target.lineInvoice = null;
    target.lineCoupons = null;
    target.ivTop2 = null;
    target.lineSet = null;
    target.lineOther = null;
    target.ivRealNameLabel = null;
    target.ivIdentityLabel = null;
    target.ivSetLabel = null;
    target.ivInvoiceLabel = null;
    target.ivMyServiceLabel = null;
    target.ivAboutOursLabel = null;
    target.ivAppDownloadLabel = null;
    target.ivIdentityExchangeLabel = null;
    target.tvMyService = null;
    target.ivCouponsLabel = null;
    target.ivPrivacySetLabel = null;
    target.ivBusinessCooperation = null;

    // Sets each listener to null before dropping the view reference, because the anonymous
    // listeners capture the fragment and the view would otherwise keep it reachable.
    view7f090619.setOnClickListener(null);
    view7f090619 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    // Clears the last of the 20 listener-owning fields; any field kept here and not cleared would
    // keep its click route to onClickView alive after unbind.
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
