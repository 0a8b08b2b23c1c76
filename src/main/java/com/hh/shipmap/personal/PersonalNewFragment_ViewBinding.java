/*
 * Fills 22 PersonalNewFragment fields with views found under the given root view. It then gives
 * each of the 15 ids in clickIds a debounced listener that calls onViewClicked with the tapped
 * view. Two of those ids, ll_kf and ll_qrcode, have no field and are looked up only to receive
 * clicks. unbind nulls every field, detaches every listener and marks the binding cleared, and a
 * second unbind throws.
 */
package com.hh.shipmap.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * Binds the views of personal_view into PersonalNewFragment fields; every view that
 * onViewClicked tells apart gets a click listener routed to it. Written by hand: the fragment
 * came without its generated binding.
 */
public class PersonalNewFragment_ViewBinding implements Unbinder {
  /**
   * null after unbind, which marks the binding as cleared.
   */
  private PersonalNewFragment target;

  /**
   * Adding an id here is enough to route its clicks to onViewClicked, but the view must exist in
   * the layout or the constructor fails.
   */
  private final int[] clickIds = {
      R.id.iv_personal_edit_new, R.id.iv_to_personal_edit_new, R.id.ll_TW, R.id.ll_about_new, R.id.ll_character, R.id.ll_kf, R.id.ll_my_integral, R.id.ll_qrcode, R.id.ll_set_new, R.id.ll_vip_new, R.id.ll_wzjl, R.id.tv_all_order, R.id.tv_finished_order, R.id.tv_personal_name_new, R.id.tv_wait_pay_order};

  /**
   * Sized from clickIds so the two arrays always stay in step; unbind walks this array.
   */
  private final View[] clicked = new View[clickIds.length];

  /**
   * Only this two-argument form exists, so the caller must supply the root view to search.
   */
  public PersonalNewFragment_ViewBinding(final PersonalNewFragment target, View source) {
    this.target = target;

    // Views found by findRequiredViewAsType must exist and have the given class. Several, like
    // this one, are looked up again in the click loop, and both lookups return the same view
    // object.
    target.mIvPersonalEditNew = Utils.findRequiredViewAsType(source, R.id.iv_personal_edit_new, "field 'mIvPersonalEditNew'", ImageView.class);
    target.mIvPersonalHeadNew = Utils.findRequiredViewAsType(source, R.id.iv_personal_head_new, "field 'mIvPersonalHeadNew'", ImageView.class);
    target.mTvPersonalNameNew = Utils.findRequiredViewAsType(source, R.id.tv_personal_name_new, "field 'mTvPersonalNameNew'", TextView.class);
    target.mTvPersonalNumNew = Utils.findRequiredViewAsType(source, R.id.tv_personal_num_new, "field 'mTvPersonalNumNew'", TextView.class);
    target.ivToPersonalEditNew = Utils.findRequiredViewAsType(source, R.id.iv_to_personal_edit_new, "field 'ivToPersonalEditNew'", ImageView.class);
    target.llMyIntegral = Utils.findRequiredViewAsType(source, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    target.mRlPs = Utils.findRequiredViewAsType(source, R.id.rl_ps, "field 'mRlPs'", RelativeLayout.class);
    target.mLlVipNew = Utils.findRequiredViewAsType(source, R.id.ll_vip_new, "field 'mLlVipNew'", LinearLayout.class);
    target.mLlSetNew = Utils.findRequiredViewAsType(source, R.id.ll_set_new, "field 'mLlSetNew'", LinearLayout.class);
    target.mLlWzjl = Utils.findRequiredViewAsType(source, R.id.ll_wzjl, "field 'mLlWzjl'", LinearLayout.class);
    target.mLlAboutNew = Utils.findRequiredViewAsType(source, R.id.ll_about_new, "field 'mLlAboutNew'", LinearLayout.class);
    target.llTW = Utils.findRequiredViewAsType(source, R.id.ll_TW, "field 'llTW'", LinearLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvBackLineNew = Utils.findRequiredViewAsType(source, R.id.iv_back_line_new, "field 'mIvBackLineNew'", ImageView.class);
    target.mTvPersonalLevelNew = Utils.findRequiredViewAsType(source, R.id.tv_personal_level_new, "field 'mTvPersonalLevelNew'", TextView.class);
    target.mTvVersionNew = Utils.findRequiredViewAsType(source, R.id.tv_version_new, "field 'mTvVersionNew'", TextView.class);
    target.mTvWaitPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_order, "field 'mTvWaitPayOrder'", TextView.class);
    target.mTvFinishedOrder = Utils.findRequiredViewAsType(source, R.id.tv_finished_order, "field 'mTvFinishedOrder'", TextView.class);
    target.mTvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    target.mLlCharacter = Utils.findRequiredViewAsType(source, R.id.ll_character, "field 'mLlCharacter'", LinearLayout.class);
    target.mTvCharacterChange = Utils.findRequiredViewAsType(source, R.id.tv_character_change, "field 'mTvCharacterChange'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    // Each id gets its own listener instance; all of them forward to the same handler.
    for (int i = 0; i < clickIds.length; i++) {
      clicked[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // Debouncing filters rapid repeat taps, so a quick double tap on one entry does not open two
      // screens.
      clicked[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // onViewClicked receives the tapped view and has to tell the 15 entries apart itself.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PersonalNewFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPersonalEditNew = null;
    target.mIvPersonalHeadNew = null;
    target.mTvPersonalNameNew = null;
    target.mTvPersonalNumNew = null;
    target.ivToPersonalEditNew = null;
    target.llMyIntegral = null;
    target.mRlPs = null;
    target.mLlVipNew = null;
    target.mLlSetNew = null;
    target.mLlWzjl = null;
    target.mLlAboutNew = null;
    target.llTW = null;
    target.mIvBg = null;
    target.mIvBackLineNew = null;
    target.mTvPersonalLevelNew = null;
    target.mTvVersionNew = null;
    target.mTvWaitPayOrder = null;
    target.mTvFinishedOrder = null;
    target.mTvAllOrder = null;
    target.mLlCharacter = null;
    target.mTvCharacterChange = null;
    target.tvMyIntegral = null;
    // Listeners are removed so views that outlive the binding stop calling into the fragment.
    for (int i = 0; i < clicked.length; i++) {
      clicked[i].setOnClickListener(null);
      clicked[i] = null;
    }
  }
}
