/*
 * Shows the user's refund state on a card and sends taps to the next refund screen. onResume asks
 * the presenter for the state, and queryRefundStateSuccess parses the reply into refundState and
 * updates the status labels. toNext later reads the same field to choose where a tap on the card
 * leads. States that need real-name verification open a dialog through toRealNameAuth instead of a
 * screen. onDestroy reports the time spent on the page when a stored preference allows it.
 */
package com.hh.shipmap.ui.andianrefund;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.ui.andianrefund.net.AnDianHomePresenter;
import com.hh.shipmap.ui.andianrefund.net.IAnDianHomeContract;
import com.hh.shipmap.ui.personal.PostIdCardActivity;
import com.hh.shipmap.ui.personal.RealNameActivity;
import com.hh.shipmap.util.PreferencesUtil;

public class AnDianRefundActivity extends BaseActivity implements IAnDianHomeContract.IAnDianRefundView, IPageRecordContract.IPageRecordView {
    @BindView(R.id.rl_bg)
    LinearLayout rlBg;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.rl_state)
    CardView rlState;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.rl_dec)
    CardView rlDec;
    /**
     * Built in onCreate; it runs the refund-state and auth-info requests and answers through this
     * activity's callbacks.
     */
    private IAnDianHomeContract.IAnDianRefundPresenter anDianRefundPresenter;
    /**
     * Last refund state code from the server, parsed as a double. It stays 0 until the first
     * successful query, and 0, 10 or 12 match no branch in toNext, so tapping the card then does
     * nothing.
     */
    double refundState;
    /**
     * Set only in getAuthInfoSuccess; only the values 1 and 3 lead anywhere.
     */
    private int auditStatus;
    /**
     * 打开页面时间
     */
    private long openPageTime;
    /**
     * Sent as the uuid of the page record report; this class never assigns it another value.
     */
    private String mFunId = "";
    private IPageRecordContract.IPageRecordPresenter pageRecordPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_an_dian_refund);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);
        // Start point for the duration that useRecordReport computes when the page is destroyed.
        openPageTime = System.currentTimeMillis();
        anDianRefundPresenter = new AnDianHomePresenter(this, this);
        pageRecordPresenter = new PageRecordPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in onCreate refreshes the state each time the screen comes
        // back to the front, for example after returning from a screen this one opened.
        anDianRefundPresenter.queryRefundState();
    }

    /**
     * Routes each click by view id; btn_step and rl_dec open the same StepActivity and differ only
     * in the type extra, 1 or 2.
     */
    @OnClick({R.id.btn_step, R.id.rl_state, R.id.iv_return, R.id.rl_dec})
    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_step:
                intent = new Intent(this, StepActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_dec:
                intent = new Intent(this, StepActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_state:
                toNext();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the next step from the last queried refundState: 1 to 3 open RefundDataActivity, 4 and
     * 5 open RefundErrorActivity, and 8 and 9 open ProgressQueryActivity. 11 shows a notice
     * dialog, and 6, 7 and 13 pass their code to the real-name dialog. Any other value does
     * nothing.
     */
    private void toNext() {
        if (refundState == 1) {
            startActivity(new Intent(this, RefundDataActivity.class));
        } else if (refundState == 2) {
            startActivity(new Intent(this, RefundDataActivity.class));
        } else if (refundState == 3) {
            startActivity(new Intent(this, RefundDataActivity.class));
        } else if (refundState == 4 || refundState == 5) {
            startActivity(new Intent(this, RefundErrorActivity.class));
        } else if (refundState == 6) {
            toRealNameAuth(6);
        } else if (refundState == 7) {
            toRealNameAuth(7);
        } else if (refundState == 9 || refundState == 8) {
            startActivity(new Intent(this, ProgressQueryActivity.class));
        } else if (refundState == 11) {
            showNoDataDialog();
        } else if (refundState == 13) {
            toRealNameAuth(13);
        }
    }

    /**
     * One-button notice that no refund card number was found. The cancel button and divider are
     * hidden so only confirm remains, and a touch outside does not close it.
     */
    private void showNoDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDefine = view.findViewById(R.id.tv_define);
        TextView tvContent = view.findViewById(R.id.tv_content);
        View line = view.findViewById(R.id.line);
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        tvContent.setText("未查询到退费卡号");
        tvDefine.setText("确定");
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void queryRefundStateSuccess(String response) {
        // Double.valueOf turns both "3" and "3.0" into 3.0, so they match the same branches; a
        // reply that is not a number throws NumberFormatException.
        refundState = Double.valueOf(response);
        // State 2 and state 3 show a blue badge, 4 and 5 a red one, and 1, 6, 7 and 13 hide the
        // badge. 8, 9 and 12 replace the title and hide the badge. Any other code, such as 11,
        // leaves the views as they were.
        if (refundState == 2) {
            tvState.setText("申请退款");
            tvRefundStatus.setText("审核中");
            tvRefundStatus.setVisibility(View.VISIBLE);
            tvRefundStatus.setTextColor(getResources().getColor(R.color.blue));
            tvRefundStatus.setBackgroundResource(R.drawable.stroke_blue);
        } else if (refundState == 1 || refundState == 6 || refundState == 7 || refundState == 13) {
            tvState.setText("申请退款");
            tvRefundStatus.setVisibility(View.GONE);
        } else if (refundState == 3) {
            tvState.setText("申请退款");
            tvRefundStatus.setText("审核成功");
            tvRefundStatus.setVisibility(View.VISIBLE);
            tvRefundStatus.setTextColor(getResources().getColor(R.color.blue));
            tvRefundStatus.setBackgroundResource(R.drawable.stroke_blue);
        } else if (refundState == 4 || refundState == 5) {
            tvState.setText("申请退款");
            tvRefundStatus.setText("审核失败");
            tvRefundStatus.setVisibility(View.VISIBLE);
            tvRefundStatus.setTextColor(getResources().getColor(R.color.color_red));
            tvRefundStatus.setBackgroundResource(R.drawable.stroke_red);
        } else if (refundState == 9) {
            tvState.setText("退款成功");
            tvRefundStatus.setVisibility(View.GONE);
        } else if (refundState == 8) {
            tvState.setText("退款失败");
            tvRefundStatus.setVisibility(View.GONE);
        } else if (refundState == 12) {
            tvState.setText("转账中");
            tvRefundStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryRefundStateFail(String errorMsg) {
        // Only a toast is shown; refundState keeps its previous value, so card taps still act on
        // the last successful query.
        ToastUtil.getInstance()._short(this, errorMsg);
    }

    @Override
    public void getAuthInfoSuccess(AuthInfoBean response) {
        // A null response calls toRealNameAuth(0), which sets no texts, so the layout's own texts
        // show. There confirm only dismisses and cancel dismisses and finishes. Status 1 goes into
        // the same dialog, and other statuses except 3 do nothing.
        if (response == null) {
            toRealNameAuth(0);
        } else {
            auditStatus = response.getAuditStatus();
            if (auditStatus == 1) {
                toRealNameAuth(1);
            } else if (auditStatus == 3) {
                Intent intent = new Intent(this, RealNameActivity.class);
                intent.putExtra("from", "refund");
                intent.putExtra("fromType", 1);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Builds the real-name dialog for the given state: 6 and 13 ask the user to verify, and 7 says
     * the verification is under review and hides cancel. Confirm on 6 opens RealNameActivity with
     * from=refund and fromType=1, confirm on 13 opens PostIdCardActivity, and both then finish
     * this screen. Cancel finishes it for every state but 7.
     */
    private void toRealNameAuth(int state) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Showing before the texts are set still works, because the texts are set on views inside
        // the inflated layout the dialog displays.
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDefine = view.findViewById(R.id.tv_define);
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (state == 6 || state == 13) {
            tvContent.setText("请先完成实名认证！");
            tvDefine.setText("去认证");
            tvCancel.setText("取消");
        } else if (state == 7) {
            tvContent.setText("您的实名认证资料正在审核中，请通过后重试！");
            tvDefine.setText("确定");
            tvCancel.setText("取消");
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (state != 7) {
                    finish();
                }
            }
        });

        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (state == 6) {
                    Intent intent = new Intent(AnDianRefundActivity.this, RealNameActivity.class);
                    intent.putExtra("from", "refund");
                    intent.putExtra("fromType", 1);
                    startActivity(intent);
                    finish();
                } else if (state == 7) {
                    dialog.dismiss();
                } else if (state == 13) {
                    startActivity(new Intent(AnDianRefundActivity.this, PostIdCardActivity.class));
                    finish();
                }
            }
        });
    }


    /**
     * Opens RealNameActivity with the same extras as the state 6 path, but this activity stays
     * open.
     */
    @Override
    public void getAuthInfoFailed(String errMsg) {
        Intent intent = new Intent(this, RealNameActivity.class);
        intent.putExtra("from", "refund");
        intent.putExtra("fromType", 1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The report runs before super.onDestroy, while the activity can still be used as a
        // context for the version lookup.
        useRecordReport();
        super.onDestroy();
    }

    /**
     * Reports only when the stored key_visit_status is 1, and it defaults to 0. The duration is
     * now minus openPageTime: for example, opened at 1000 ms and destroyed at 61000 ms gives
     * 60000.
     */
    private void useRecordReport() {
        int status = (int) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        if (status == 1) {
            Long duration = System.currentTimeMillis() - openPageTime;
            PageRecordPostBean postBean = new PageRecordPostBean();
            postBean.setUuid(mFunId);
            postBean.setAppVersion(AppUtils.getVersionName(this));
            postBean.setClassName(this.getClass().getName());
            postBean.setDuration(duration);
            postBean.setUrl("");
            pageRecordPresenter.pageRecordReport(postBean);
        }
    }

}
