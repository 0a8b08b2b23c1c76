/*
 * A screen showing the refund progress, loaded once when it is created. The success callback fills
 * the summary fields from the bean. If the bean has progress details, the last detail becomes the
 * current state and all details are shown in the list. Failures are ignored.
 */
package com.hh.shipmap.andianrefund;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.andianrefund.adapter.RefundProgressAdapter;
import com.hh.shipmap.andianrefund.net.IRefundProgressContract;
import com.hh.shipmap.andianrefund.net.RefundProgressPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.RefundProgressBean;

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
    protected void onCreate(Bundle savedInstanceState) {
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
        // The request runs only in onCreate, so the data is not refreshed when the user returns to
        // this screen.
        refundProgressPresenter.getRefundProgress();
    }

    @Override
    public void getRefundProgressSuccess(RefundProgressBean refundProgressBean) {
        // getDetails() must not be null. Its size is read before any field is set.
        int length = refundProgressBean.getDetails().size();
        tvTotal.setText(refundProgressBean.getOrderBalance());
        tvChannel.setText(refundProgressBean.getOrderInfo());
        tvAccount.setText(refundProgressBean.getOrderDetail());
        tvApplyTime.setText(refundProgressBean.getApplyTime());
        // The same balance fills tvTotal without a prefix and this field with "¥ ". For example,
        // "12.50" becomes "¥ 12.50". A null balance makes concat throw NullPointerException.
        tvRefundMoney.setText("¥ ".concat(refundProgressBean.getOrderBalance()));
        // An empty detail list leaves the state text and the list unchanged.
        if(length>0){
            // The last entry is taken as the current stage. With three details, that is index 2.
            tvState.setText(refundProgressBean.getDetails().get(length-1).getOrderInfo());
            RefundProgressAdapter adapter = new RefundProgressAdapter(refundProgressBean.getDetails());
            rvProgress.setAdapter(adapter);
            rvProgress.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void onFailed(String msg) {

    }
}
