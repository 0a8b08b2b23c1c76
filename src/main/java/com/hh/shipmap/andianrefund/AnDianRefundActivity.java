/*
 * A screen that reports where the user's shore-power refund stands and sends them to the next
 * step. Each time it resumes, it asks the presenter for the refund state. The success callback
 * reads a one-digit code from that answer and stores it in refundStateInt. It then sets the card's
 * label and icon, or hides the card. A tap on the card reads the same stored code to open the
 * data, progress or error screen, or a real-name dialog. getAuthInfoSuccess also leads into that
 * dialog, or to RealNameActivity. Every path out of the dialog closes this activity.
 */
package com.hh.shipmap.andianrefund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.sherlockutillibrary.utility.ui.ToastUtil;

import com.hh.shipmap.R;
import com.hh.shipmap.andianrefund.net.AnDianHomePresenter;
import com.hh.shipmap.andianrefund.net.IAnDianHomeContract;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.personal.RealNameActivity;

public class AnDianRefundActivity extends BaseActivity implements IAnDianHomeContract.IAnDianRefundView {

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_steps)
    TextView tvSteps;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.rl_state)
    CardView rlState;
    /**
     * Written only by queryRefundStateSuccess and read by onViewClick. It is 0 until the first
     * answer arrives, so a tap on the card before then matches no branch and does nothing.
     */
    int refundStateInt;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private IAnDianHomeContract.IAnDianRefundPresenter anDianRefundPresenter;
    /**
     * Stored from the auth info answer and read only inside getAuthInfoSuccess.
     */
    private int auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_an_dian_refund);
        ButterKnife.bind(this);

        setTopBg();

        tvTitle.setText("岸电退费");
        // The presenter is created only after binding, because its callbacks write to the bound
        // views. The state query itself runs in onResume, not here.
        anDianRefundPresenter = new AnDianHomePresenter(this);

    }

    /**
     * Sizes the top background to the screen width less a 30dp margin, with height fixed at 0.514
     * of that width. Example: on a 1080px-wide screen where the margin comes to 90px, the width is
     * 990 and the height is 508.86, which the int cast truncates to 508.
     */
    private void setTopBg(){
        int width = DisplayUtil.getScreenWidth(this);
        width = width-DisplayUtil.dip2px(this,30);
        double height = width*0.514;
        // The cast requires rlBg's parent to be a RelativeLayout. Any other parent type makes this
        // throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlBg.getLayoutParams();
        params.width = width;
        params.height = (int) height;
        rlBg.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is queried on every resume, so returning from a step screen shows the
        // refreshed state.
        anDianRefundPresenter.queryRefundState();
    }

    @OnClick({R.id.tv_steps, R.id.back_title, R.id.rl_state})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_steps:
                startActivity(new Intent(this, StepActivity.class));
                break;
            case R.id.back_title:
                finish();
                break;
            case R.id.rl_state:
                // Codes 1, 2 and 3 open their screens. Code 6 opens the "please authenticate"
                // dialog and code 7 opens the "under review" dialog. Codes 4, 5 and any others do
                // nothing.
                if (refundStateInt == 1) {
                    startActivity(new Intent(this, RefundDataActivity.class));
                } else if (refundStateInt == 2) {
                    startActivity(new Intent(this, ProgressQueryActivity.class));
                } else if (refundStateInt == 3) {
                    startActivity(new Intent(this, RefundErrorActivity.class));
                } else if(refundStateInt == 6){
                    toRealNameAuth(0);
                } else if(refundStateInt == 7){
                    toRealNameAuth(1);
                }
                break;
        }
    }


    @Override
    public void queryRefundStateSuccess(String refundState) {
        // Only the first character is parsed. For example, "21" gives 2. An empty string throws
        // StringIndexOutOfBoundsException, a non-digit first character throws
        // NumberFormatException, and null throws NullPointerException.
        refundStateInt = Integer.parseInt(refundState.substring(0, 1));
        if (refundStateInt == 1) {
            tvState.setText("立即退款");
            ivState.setImageResource(R.mipmap.ic_to_refund);
        } else if (refundStateInt == 2) {
            tvState.setText("退款进度");
            ivState.setImageResource(R.mipmap.ic_refund_progress);
        } else if (refundStateInt == 3) {
            tvState.setText("退卡说明");
            ivState.setImageResource(R.mipmap.ic_refund_dec);
        } else if(refundStateInt == 4 || refundStateInt == 5){
            // Codes 4 and 5 hide the background and the state card and show the no-data text.
            // Nothing in this class makes those views visible again.
            tvNoData.setVisibility(View.VISIBLE);
            rlBg.setVisibility(View.GONE);
            rlState.setVisibility(View.GONE);
        } else {
            tvState.setText("立即退卡");
            ivState.setImageResource(R.mipmap.ic_to_refund);
        }
    }

    @Override
    public void queryRefundStateFail(String msg) {
        ToastUtil.getInstance()._short(this, msg);
    }

    @Override
    public void getAuthInfoSuccess(AuthInfoBean bean) {
        // A null bean means there is no auth record, so the user is prompted to authenticate.
        // Status 1 shows the review-pending dialog. Status 3 goes straight to RealNameActivity
        // with from=refund and closes this screen. Any other status does nothing.
        if(bean!=null){
            auditStatus = bean.getAuditStatus();
            if(auditStatus == 1){
                toRealNameAuth(1);
            } else if(auditStatus == 3){
                Intent intent = new Intent(AnDianRefundActivity.this, RealNameActivity.class);
                intent.putExtra("from","refund");
                startActivity(intent);
                finish();
            }
        } else {
            toRealNameAuth(0);
        }
    }

    @Override
    public void getAuthInfoFailed(String msg) {

    }

    /**
     * State 0 asks the user to authenticate and state 1 says the review is pending. Tapping
     * outside is disabled. Both buttons and a back-key cancel still dismiss the dialog, and the
     * dismiss listener below then finishes the activity. Leaving the dialog therefore always
     * leaves this screen.
     */
    private void toRealNameAuth(final int state){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvCancel = (TextView)dialogView.findViewById(R.id.tv_cancel);
        TextView tvDefine = (TextView)dialogView.findViewById(R.id.tv_define);
        TextView tvContent = (TextView)dialogView.findViewById(R.id.tv_content);
        if(state == 0){
            tvContent.setText("请先进行实名认证！");
            tvDefine.setText("去认证");
            tvCancel.setText("取消");
        } else if(state == 1){
            tvContent.setText("您的实名认证资料正在审核中，请通过后重试！");
            tvDefine.setText("确定");
            tvCancel.setText("取消");
        }

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only state 0 opens RealNameActivity before closing. State 1 just closes.
                if(state == 0){
                    Intent intent = new Intent(AnDianRefundActivity.this, RealNameActivity.class);
                    intent.putExtra("from","refund");
                    startActivity(intent);
                    finish();
                } else if(state == 1){
                    finish();
                }
            }
        });
        // dismiss() from either button also runs this listener, so finish is reached again on
        // those paths.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }
}
