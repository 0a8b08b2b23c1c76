/*
 * Shows a refund applicant's balance and card records, and drives the next refund step from the
 * audit status the presenter returns. onCreate binds the views, wires the clicks and asks the
 * presenter for refund data and pay accounts. getRefundDataSuccess stores the status and record id
 * in refundStatus and mId. onClick then reads these to open either the receiving-account screen
 * (status 1) or the signature screen (status 3). When the account screen returns RESULT_OK,
 * onActivityResult passes its "type" extra to applyRefund, and applyRefundSuccess switches the
 * button to its under-review look.
 */
package com.hh.shipmap.ui.andianrefund;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.RefundDataBean;
import com.hh.shipmap.ui.andianrefund.adapter.RefundDataAdapter;
import com.hh.shipmap.ui.andianrefund.net.IRefundDataContract;
import com.hh.shipmap.ui.andianrefund.net.RefundDataPresenter;
import com.hh.shipmap.ui.personal.ReceiveAccountSetActivity;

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
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    @BindView(R.id.tv_check_progress)
    TextView tvCheckProgress;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;

    /**
     * Created in onCreate before any request is sent; every server result comes back through the
     * IRefundDataView callbacks below.
     */
    private IRefundDataContract.IRefundDataPresenter refundDataPresenter;

    /**
     * Request code used when the receiving-account screen is opened for a result.
     */
    private static final int SET_REFUND_ACCOUNT_CODE = 1000;
    private String mRefundId;
    /**
     * Audit status from the latest getRefundDataSuccess. It stays 0 until data arrives, and
     * btn_next only reacts to 1 and 3, so taps before then do nothing.
     */
    private int refundStatus = 0;
    /**
     * Record id forwarded as the "id" extra to the signature screen; null until refund data
     * arrives.
     */
    private String mId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_data);
        ButterKnife.bind(this);

        tvTitle.setText("余额查询");

        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvCheckProgress.setOnClickListener(this);

        // Both requests go out at once, and their callbacks may arrive in either order.
        refundDataPresenter = new RefundDataPresenter(this);
        refundDataPresenter.getRefundData();
        refundDataPresenter.getPayAccount();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_next:
                // Status 1: the account screen's result comes back through onActivityResult, which
                // starts the refund application.
                if (refundStatus == 1){ //未申请退款
                    Intent intent = new Intent(this, ReceiveAccountSetActivity.class);
                    intent.putExtra("from","refund");
                    startActivityForResult(intent,SET_REFUND_ACCOUNT_CODE);
                }else if (refundStatus== 3){ //已审核，可申请退款
                    // Status 3: no result is awaited, because the signature screen finishes itself
                    // after submitting.
                    Intent intent  = new Intent(this, RefundSignatureActivity.class);
                    intent.putExtra("id", mId);
                    startActivity(intent);
                }
                break;

            case R.id.tv_phone:
                // Dialling the displayed number is gated on CALL_PHONE being granted.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // True when the user has denied the permission before. Instead of asking
                    // again, the app's system settings page is opened so it can be granted there.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)){
                        Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        // Request code 10000 is matched in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},10000);
                    }
                } else {
                    // The text shown in tvPhone is used as the number to dial.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText())));
                }
                break;

            case R.id.tv_check_progress:
                //进度查询页面
                startActivity(new Intent(this,ProgressQueryActivity.class));
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ACTION_DIAL needs no call permission, so the dialer opens whatever the answer.
        if (requestCode == 10000) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText())));
        }
    }

    @Override
    public void getPayAccountSuccess(List<PayAccountInfoBean> payType) {

    }

    @Override
    public void getRefundDataSuccess(RefundDataBean refundDataBean) {
        // A null bean leaves the screen unchanged. Statuses other than 1, 2 and 3 only update
        // refundStatus and mId, with no change to the button.
        if (refundDataBean != null){

            // Stored before the branches so the next btn_next tap acts on this status.
            refundStatus = refundDataBean.getAuditStatus();
            mId = refundDataBean.getId();
            if (refundDataBean.getAuditStatus() == 1){
                tvTotal.setText("--");
                btnNext.setText("申请退费");

            }else if ( refundDataBean.getAuditStatus() == 2){ //审核中
                tvTotal.setText("--");
                btnNext.setText("审核中");

                btnNext.setBackgroundResource(R.drawable.shape_gray_r10);
                btnNext.setClickable(false);
                llPrompt.setVisibility(View.VISIBLE);
                tvCheckProgress.setVisibility(View.VISIBLE);


            }else if ( refundDataBean.getAuditStatus() == 3){ //已审核，可申请退款
                // Only status 3 shows a real amount; statuses 1 and 2 show "--".
                tvTotal.setText(refundDataBean.getActualAmount());
                btnNext.setText("立即退费");

                btnNext.setBackgroundResource(R.drawable.shape_select_blue);
                btnNext.setClickable(true);
                llPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText("");
                tvCheckProgress.setVisibility(View.VISIBLE);

            }

            // An empty list leaves the list and the name and ID fields untouched. Otherwise a new
            // adapter replaces any earlier one, and the first record fills the header.
            if (refundDataBean.getDataList().size() > 0 ){
                RefundDataAdapter adapter = new RefundDataAdapter(refundDataBean.getDataList());
                rvRefundData.setLayoutManager(new LinearLayoutManager(this));
                rvRefundData.setAdapter(adapter);

                tvIdCardNum.setText(refundDataBean.getDataList().get(0).getIdCard());
                tvName.setText(refundDataBean.getDataList().get(0).getCardHolder());
            }
        }
    }

    @Override
    public void applyRefundSuccess() {
        // Same under-review state as status 2, but with the shape_b3 background; refundStatus is
        // not changed here.
        btnNext.setText("审核中");
        btnNext.setBackgroundResource(R.drawable.shape_b3);
        btnNext.setClickable(false);
        llPrompt.setVisibility(View.VISIBLE);
        tvCheckProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed(String value) {
        // Messages containing "Exception" are dropped silently, so raw error text such as
        // "SocketTimeoutException: ..." never reaches a toast.
        if (!value.contains("Exception")){
            Toast.makeText(this,value,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying data starts the application; type falls back to 0 when the extra
        // is absent.
        if (resultCode == RESULT_OK && data!= null){
            int type = data.getIntExtra("type",0);

            refundDataPresenter.applyRefund(type);
        }
    }

}
