/*
 * Loads the card refund progress once, in onCreate, and fills the summary fields and a step list
 * from the reply. The presenter calls getRefundProgressSuccess, which uses the audit status to
 * choose between real values and dashes in the summary. It also shows the last detail's text as
 * the current state.
 */
package com.hh.shipmap.ui.andianrefund;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.RefundProgressBean;
import com.hh.shipmap.ui.andianrefund.adapter.RefundProgressAdapter;
import com.hh.shipmap.ui.andianrefund.net.IRefundProgressContract;
import com.hh.shipmap.ui.andianrefund.net.RefundProgressPresenter;

/**
 * 退卡进度查询
 */
public class ProgressQueryActivity extends BaseActivity implements IRefundProgressContract.RefundProgressView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    private IRefundProgressContract.RefundProgressPresenter refundProgressPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_query);
        ButterKnife.bind(this);
        tvTitle.setText("退卡进度");
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refundProgressPresenter = new RefundProgressPresenter(this);
        // Requested only here, so the screen does not refresh when the user comes back to it.
        refundProgressPresenter.getRefundProgress();
    }

    @Override
    public void getRefundProgressSuccess(RefundProgressBean response) {
        // getDetails must not be null; its size serves both as the guard below and to find the
        // last index.
        int detailSize = response.getDetails().size();
        // Statuses 2 and 4 show dashes for the total and the amount. Statuses 3, 8 and 9 show the
        // balance, with 元 appended for the amount, so "100.00" becomes "100.00元". Other statuses
        // leave the summary fields unset.
        if (response.getAuditStatus() == 2 || response.getAuditStatus() == 4) {
            tvTotal.setText("--");
            tvChannel.setText(response.getOrderInfo());
            tvAccount.setText(response.getOrderDetail());
            tvApplyTime.setText(response.getApplyTime());
            tvRefundMoney.setText("--");
        } else if (response.getAuditStatus() == 3 || response.getAuditStatus() == 8 || response.getAuditStatus() == 9) {
            tvTotal.setText(response.getOrderBalance());
            tvChannel.setText(response.getOrderInfo());
            tvAccount.setText(response.getOrderDetail());
            tvApplyTime.setText(response.getApplyTime());
            tvRefundMoney.setText(response.getOrderBalance().concat("元"));
        }
        // With no details the list gets no adapter and the state label is not set; otherwise the
        // entry at index size minus 1 is shown as the latest step.
        if (detailSize > 0) {
            tvState.setText(response.getDetails().get(detailSize - 1).getOrderInfo());
            RefundProgressAdapter refundProgressAdapter = new RefundProgressAdapter(response.getDetails());
            rvProgress.setAdapter(refundProgressAdapter);
            rvProgress.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * Failures are ignored, so the screen stays as laid out.
     */
    @Override
    public void onFailed(String errorMsg) {
    }

}
