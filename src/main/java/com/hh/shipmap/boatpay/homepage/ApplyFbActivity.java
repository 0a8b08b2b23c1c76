/*
 * Inflates the apply-feedback layout and binds its title, state, divider and feedback views into
 * fields. onCreate stops after binding, so no text, image or listener is set on any of them here.
 */
package com.hh.shipmap.boatpay.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

public class ApplyFbActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_apply_state)
    TextView mTvApplyState;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_apply_feedback)
    ImageView mIvApplyFeedback;
    @BindView(R.id.tv_feedback_msg)
    TextView mTvFeedbackMsg;
    @BindView(R.id.tv_feedback_number)
    TextView mTvFeedbackNumber;
    @BindView(R.id.tv_feedback_time)
    TextView mTvFeedbackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_feedback);
        // Binding must follow setContentView because the lookups search the inflated content;
        // before it, required views are absent and binding throws.
        ButterKnife.bind(this);



    }
}
