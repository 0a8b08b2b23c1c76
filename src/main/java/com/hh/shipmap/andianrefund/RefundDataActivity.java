/*
 * A balance-query screen. On creation it fires two separate presenter requests: one for refund
 * card data and one for payment accounts. Card data fills the total, the card list, and the holder
 * name and ID from the first entry. A successful account answer only relabels the button. The next
 * button opens ReceiveAccountSetActivity for a result. Both requests report errors through the
 * same toast.
 */
package com.hh.shipmap.andianrefund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.andianrefund.adapter.RefundDataAdapter;
import com.hh.shipmap.andianrefund.net.IRefundDataContract;
import com.hh.shipmap.andianrefund.net.RefundDataPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.RefundDataBean;
import com.hh.shipmap.personal.ReceiveAccountSetActivity;

import java.util.List;

public class RefundDataActivity extends BaseActivity implements View.OnClickListener, IRefundDataContract.IRefundDataView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_id_card_num)
    TextView tvIdCardNum;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_refund_data)
    RecyclerView rvRefundData;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Request code that tags the account-setup launch in startActivityForResult.
     */
    private final static int SET_REFUND_ACCOUNT_CODE = 1000;

    private IRefundDataContract.IRefundDataPresenter refundDataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_data);
        ButterKnife.bind(this);

        tvTitle.setText("余额查询");
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        refundDataPresenter = new RefundDataPresenter(this);
        refundDataPresenter.getRefundData();
        // The two requests are independent, and their callbacks may arrive in either order.
        refundDataPresenter.getPayAccount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                Intent intent = new Intent(this, ReceiveAccountSetActivity.class);
                // This is the same from=refund extra that AnDianRefundActivity passes to
                // RealNameActivity.
                intent.putExtra("from","refund");
                startActivityForResult(intent,SET_REFUND_ACCOUNT_CODE);
                break;
        }
    }

    @Override
    public void getRefundDataSuccess(RefundDataBean refundDataBean) {
        if(refundDataBean!=null){
            tvTotal.setText(refundDataBean.getRental());
            // getData() must not be null. An empty list leaves the list, name and ID blank while
            // the total is still set.
            if(refundDataBean.getData().size()>0){
                RefundDataAdapter dataAdapter = new RefundDataAdapter(refundDataBean.getData());
                rvRefundData.setLayoutManager(new LinearLayoutManager(this));
                rvRefundData.setAdapter(dataAdapter);
                // Name and ID come from the first card only, even when the list holds several
                // cards.
                tvIdCardNum.setText(refundDataBean.getData().get(0).getIdCard());
                tvName.setText(refundDataBean.getData().get(0).getCardHolder());
            }
        }
    }

    @Override
    public void getPayAccountSuccess(List<PayAccountInfoBean> payAccountInfoBeans) {
        // The list is not inspected, so any successful answer sets this label, even an empty list.
        btnNext.setText("绑定收款账号");
    }

    @Override
    public void onFailed(String msg) {
        // Each failing request shows its own toast, so two failures give two toasts.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
