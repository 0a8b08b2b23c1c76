/*
 * Finds each bound view of RealNameActivity by resource id, assigns it to the matching activity
 * field, and clears all of them again on unbind. ButterKnife.bind(this) in the activity reaches
 * this class with the window's decor view as the search root, so setContentView must come first.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    private RealNameActivity target;

    /**
     * Searches from the decor view, so it must run after the content view is set or the lookups
     * fail.
     */
    public RealNameActivity_ViewBinding(RealNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws when the id is missing under source or the view has another
     * class, and the quoted field name goes into that error. Fields are assigned in order, so a
     * failure leaves the earlier ones set.
     */
    public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
        this.target = target;

        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
        target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
        target.imgIdcardReserve = Utils.findRequiredViewAsType(source, R.id.img_idcard_reserve, "field 'imgIdcardReserve'", ImageView.class);
        target.llNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'llNoAuth'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_id_card_num, "field 'tvIdCardNum'", TextView.class);
        target.llFinishAuth = Utils.findRequiredViewAsType(source, R.id.ll_finish_auth, "field 'llFinishAuth'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status, "field 'ivAuthStatus'", ImageView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.rlIdCard = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    }

    /**
     * Nulls every field so the activity drops its views; target is cleared first, so a second call
     * hits the guard and throws.
     */
    @Override
    public void unbind() {
        RealNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.ivAdd = null;
        target.tvSetDefault = null;
        target.ivIdcardFront = null;
        target.imgIdcardReserve = null;
        target.llNoAuth = null;
        target.tvName = null;
        target.tvIdCardNum = null;
        target.llFinishAuth = null;
        target.btnSubmit = null;
        target.tvAuthStatus = null;
        target.etName = null;
        target.ivAuthStatus = null;
        target.rlName = null;
        target.btnReset = null;
        target.etIdCard = null;
        target.rlIdCard = null;
        target.llStatus = null;
        target.ivProtocol = null;
        target.tvProtocol = null;
    }
}
