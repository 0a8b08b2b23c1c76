/*
 * Scans a QR code with the camera, or takes a code typed into a popup, and routes it by the "type"
 * and "isFrom" extras. With type 105 the presenter resolves the code and the returned address
 * opens in CompositeWebActivity. With isFrom 3 or type 102 the presenter looks up a healthy id,
 * which is returned together with the scanned text. Any other value is handed back to the caller
 * at once through setResult. The camera runs between onStart and onStop and is released in
 * onDestroy; presenter answers arrive through the IQrView callbacks, which either finish the
 * screen or restart spotting.
 */
package com.hh.shipmap.ui.sewage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.HealthyIdBean;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.ui.sewage.net.IQrContract;
import com.hh.shipmap.ui.sewage.net.QrPresenter;
import com.hh.shipmap.util.SePop;

public class QrcodeActivity extends BaseActivity implements QRCodeView.Delegate , View.OnClickListener , IQrContract.IQrView{

    @BindView(R.id.zxingview_take)
    ZXingView mZxingviewTake;
    @BindView(R.id.tv_enter_back_take)
    TextView mTvEnterBackTake;

    @BindView(R.id.tv_qr_code)
    TextView mTvQrCode;
    @BindView(R.id.tv_code_input)
    TextView mTvCodeInput;
    @BindView(R.id.tv_code_light)
    TextView mTvCodeLight;
    /**
     * Popup holding the code field and the submit button; its views are looked up once in onCreate
     * and reused.
     */
    private SePop mPop;
    String id;
    private EditText mEtCode;
    private TextView mTvSub;
    /**
     * Lamp state for the toggle button; it starts off and only the toggle changes it.
     */
    boolean isLightOn = false;
    private IQrContract.IQrPresenter mPresenter;
    /**
     * From the "isFrom" extra: 3 selects the healthy-id lookup and hides manual entry, and 1 lets
     * the popup's submit call creatQr.
     */
    int isFrom;
    // Main callers pass "type": HomeFragment 105 (service-zone link, opened here), H5
    // goQr(position, id, name) 100-104 (answered with the result code equal to the type).
    int type;
    /**
     * Scanned text kept for the healthy-id callbacks, which hand it back as "serviceId".
     */
    private String mServiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_qrcode);
        ButterKnife.bind(this);
        mZxingviewTake.setDelegate(this);
        mPop=new SePop(this);
        mEtCode = (EditText) mPop.findViewById(R.id.et_se_code);
        mTvSub = (TextView) mPop.findViewById(R.id.tv_sub_se);
        mTvSub.setOnClickListener(this);
        mPresenter=new QrPresenter(this);
        isFrom=getIntent().getIntExtra("isFrom",0);
        type=getIntent().getIntExtra("type",0);
        // Manual entry is hidden here because the popup's submit only acts when isFrom is 1.
        if (isFrom==3){
            mTvCodeInput.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_enter_back_take, R.id.tv_code_input, R.id.tv_code_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_enter_back_take:
                finish();
                break;
            case R.id.tv_code_input:
                mPop.showPopupWindow();
                break;
            case R.id.tv_code_light:
                if (!isLightOn){
                    // light_off is shown while the lamp is on; the bounds must be set because
                    // setCompoundDrawables draws a drawable at its existing bounds.
                    Drawable drawable = getResources().getDrawable(R.mipmap.light_off);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvCodeLight.setCompoundDrawables(null,drawable,null,null);
                    mZxingviewTake.openFlashlight();
                    isLightOn = !isLightOn;
                }else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.light_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvCodeLight.setCompoundDrawables(null,drawable,null,null);
                    mZxingviewTake.closeFlashlight();
                    isLightOn = !isLightOn;
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and spotting restart on every onStart, so coming back to the screen resumes
        // scanning.
        mZxingviewTake.startCamera();
        mZxingviewTake.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the camera stops here; onDestroy releases the view itself.
        mZxingviewTake.stopCamera();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mZxingviewTake.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Each branch stops spotting first, so no second decode reaches this method while a
        // request or result is pending.
        if (type == 105) {
            vibrate();
            mZxingviewTake.stopSpot();
            mPresenter.getQrScanResult(result);
        } else if (isFrom==3 || type == 102) {
            mServiceId = result;
            vibrate();
            mZxingviewTake.stopSpot();
            mPresenter.getHealthyId(result);
        }else {
            Log.w("resultCode:",result);
            id = result;
            vibrate();
            mZxingviewTake.stopSpot();
            Intent intent=new Intent();
            // Example: type 100 or 103 returns the text as "url" with result code 100 or 103; type
            // 101 or 104 returns it as "id"; type 0 (no extra) returns "id" with code 456. Type
            // 102 is taken by the branch above and never gets here.
            intent.putExtra(type == 100 || type == 103 ? "url" : "id",id);
            setResult(type == 0 ? 456 : type, intent);
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZxingviewTake.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains checks add the hint only once across repeated dark callbacks, and strip
            // it only when it is present.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZxingviewTake.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZxingviewTake.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_se:
                id=mEtCode.getText().toString().trim();
                // Typed codes are submitted only when isFrom is 1; otherwise the tap just reads
                // the field.
                if (isFrom==1) {
                    mPresenter.creatQr(id);
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
        // Only the web-link flow resumes spotting after a failure, so the user can scan again.
        if (type == 105) {
            mZxingviewTake.startSpotAndShowRect();
        }
    }

    @Override
    public void getHealthyIdSuccess(HealthyIdBean bean) {
        // A null bean sets no result and leaves the screen open.
        if (bean!=null){
            Intent intent=new Intent();
            intent.putExtra("serviceId",mServiceId);
            intent.putExtra("healthyId",bean.getId());
            intent.putExtra("result", 2);
            // Result codes: 102 when launched with type 102; otherwise 1002 here and 1001 on
            // failure below, where only serviceId is sent.
            setResult(type == 102 ? 102 : 1002,intent);
            finish();
        }
    }

    @Override
    public void getHealthyIdFailed() {
        Intent intent=new Intent();
        intent.putExtra("serviceId",mServiceId);
        setResult(type == 102 ? 102 : 1001,intent);
        finish();
    }

    @Override
    public void getQrScanResultSuccess(String msg) {
        // An empty answer means the code did not resolve to an address, so spotting restarts
        // instead of leaving.
        if (TextUtils.isEmpty(msg)) {
            showToast("无法识别的二维码");
            mZxingviewTake.startSpotAndShowRect();
            return;
        }
        Intent intent = new Intent(this, CompositeWebActivity.class);
        intent.putExtra("url", msg);
        startActivity(intent);
        finish();
    }
}
