/*
 * Attaches the views of the profile page to fields of a PersonalNewActivity and routes taps on ten
 * of them to its onViewClicked method. The constructor looks up each view by id and assigns the
 * typed field when the activity has one. For clickable views it also keeps the view in a binder
 * field and installs a listener. unbind nulls the activity's fields and removes every listener it
 * installed. Construct once after the layout is set, and unbind at most once.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PersonalNewActivity_ViewBinding implements Unbinder {
  private PersonalNewActivity target;

  /**
   * One per clickable view, held so unbind can detach the listeners; the activity has no field for
   * ll_qrcode, so qrCodeClickView is the only reference to that view here.
   */
  private View headClickView;
  private View allOrderClickView;
  private View waitPayOrderClickView;
  private View finishedOrderClickView;
  private View editClickView;
  private View vipClickView;
  private View aboutClickView;
  private View setClickView;
  private View backLineClickView;
  private View qrCodeClickView;

  @UiThread
  public PersonalNewActivity_ViewBinding(PersonalNewActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalNewActivity_ViewBinding(final PersonalNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description, which names both the field and the click
    // method, if the id is missing. castView then fails the same way if the view has the wrong
    // class.
    view = Utils.findRequiredView(source, R.id.iv_personal_head_new, "field 'mIvPersonalHeadNew' and method 'onViewClicked'");
    target.mIvPersonalHeadNew = Utils.castView(view, R.id.iv_personal_head_new, "field 'mIvPersonalHeadNew'", ImageView.class);
    headClickView = view;
    // The debouncing listener drops a click that arrives before the previous click has finished
    // being handled, so a quick double tap does not start two screens. Every tap ends in the
    // single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views only show data, so they get a field but no listener.
    target.mTvPersonalNameNew = Utils.findRequiredViewAsType(source, R.id.tv_personal_name_new, "field 'mTvPersonalNameNew'", TextView.class);
    target.mTvPersonalNumNew = Utils.findRequiredViewAsType(source, R.id.tv_personal_num_new, "field 'mTvPersonalNumNew'", TextView.class);
    target.mTvPersonalLevelNew = Utils.findRequiredViewAsType(source, R.id.tv_personal_level_new, "field 'mTvPersonalLevelNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'mTvAllOrder' and method 'onViewClicked'");
    target.mTvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    allOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay_order, "field 'mTvWaitPayOrder' and method 'onViewClicked'");
    target.mTvWaitPayOrder = Utils.castView(view, R.id.tv_wait_pay_order, "field 'mTvWaitPayOrder'", TextView.class);
    waitPayOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finished_order, "field 'mTvFinishedOrder' and method 'onViewClicked'");
    target.mTvFinishedOrder = Utils.castView(view, R.id.tv_finished_order, "field 'mTvFinishedOrder'", TextView.class);
    finishedOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_edit_new, "field 'mIvPersonalEditNew' and method 'onViewClicked'");
    target.mIvPersonalEditNew = Utils.castView(view, R.id.iv_personal_edit_new, "field 'mIvPersonalEditNew'", ImageView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_new, "field 'mLlVipNew' and method 'onViewClicked'");
    target.mLlVipNew = Utils.castView(view, R.id.ll_vip_new, "field 'mLlVipNew'", LinearLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_new, "field 'mLlAboutNew' and method 'onViewClicked'");
    target.mLlAboutNew = Utils.castView(view, R.id.ll_about_new, "field 'mLlAboutNew'", LinearLayout.class);
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_new, "field 'mLlSetNew' and method 'onViewClicked'");
    target.mLlSetNew = Utils.castView(view, R.id.ll_set_new, "field 'mLlSetNew'", LinearLayout.class);
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVersionNew = Utils.findRequiredViewAsType(source, R.id.tv_version_new, "field 'mTvVersionNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_line_new, "field 'mIvBackLineNew' and method 'onViewClicked'");
    target.mIvBackLineNew = Utils.castView(view, R.id.iv_back_line_new, "field 'mIvBackLineNew'", ImageView.class);
    backLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; it has no listener and is not in the activity's click list.
    target.mLlWzjl = Utils.findRequiredViewAsType(source, R.id.ll_wzjl, "field 'mLlWzjl'", LinearLayout.class);
    // Listener only: the activity declares no field for this view, so nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'onViewClicked'");
    qrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalNewActivity target = this.target;
    // A second unbind finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPersonalHeadNew = null;
    target.mTvPersonalNameNew = null;
    target.mTvPersonalNumNew = null;
    target.mTvPersonalLevelNew = null;
    target.mTvAllOrder = null;
    target.mTvWaitPayOrder = null;
    target.mTvFinishedOrder = null;
    target.mIvPersonalEditNew = null;
    target.mLlVipNew = null;
    target.mLlAboutNew = null;
    target.mLlSetNew = null;
    target.mTvVersionNew = null;
    target.mIvBackLineNew = null;
    target.mLlWzjl = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives this binding no longer keeps the activity reachable; each click view field is
    // then nulled as well.
    headClickView.setOnClickListener(null);
    headClickView = null;
    allOrderClickView.setOnClickListener(null);
    allOrderClickView = null;
    waitPayOrderClickView.setOnClickListener(null);
    waitPayOrderClickView = null;
    finishedOrderClickView.setOnClickListener(null);
    finishedOrderClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;
    backLineClickView.setOnClickListener(null);
    backLineClickView = null;
    qrCodeClickView.setOnClickListener(null);
    qrCodeClickView = null;
  }
}
