/*
 * Shows the bound login phone number read from preferences and links to screens for changing that
 * number and for cancelling the account. The change link replaces this screen, while the
 * cancellation link leaves it on the back stack. A dialog method offers to dial a customer-service
 * number, first asking for the call permission or sending the user to the app's settings when
 * needed.
 */
package com.hh.shipmap.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.PreferencesUtil;

//绑定手机号 个人中心
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.tv_bind_phone_change)
    TextView tvBindPhoneChange;
    @BindView(R.id.tv_bind_phone_del)
    TextView tvBindPhoneDel;

    /**
     * Number shown in the service dialog and placed in the tel: URI.
     */
    private String phoneNum = "400-000-0000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitle.setText("绑定手机号");
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The default is an empty string when no loginName was saved, so the label then shows
        // nothing.
        String phone = (String) PreferencesUtil.getInstance().getParam("loginName","");
        tvBindPhone.setText(phone);

        //更换手机号
        tvBindPhoneChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BindPhoneActivity.this, ChangeNumerActivity.class));
                // Finishing here means that leaving the change screen does not return to this one.
                finish();
            }
        });

        //注销账号
        tvBindPhoneDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen stays open underneath.
                startActivity(new Intent(BindPhoneActivity.this,LogoutAccountActivity.class));
            }
        });

    }

    /**
     * 拨打客服电话
     */
    private void showCallDialog() {
        AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Inflated without a parent, because the dialog builder hosts it as its content view.
        final View dialogView = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its buttons are wired up; the views come from dialogView, so
        // the lookups work either way.
        dialog.show();
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvDefine = dialogView.findViewById(R.id.tv_define);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);

        tvDefine.setText("确定");
        tvContent.setText("请拨打客服电话：" + phoneNum + " 注销账号！");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before any permission handling or dialing starts.
                dialog.dismiss();

                // There are three outcomes: if the permission is granted, the dialer opens; if it
                // was denied before, the user goes to this app's settings page; otherwise the
                // system permission prompt is requested.
                if (ContextCompat.checkSelfPermission(BindPhoneActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    /*判断用户有没有允许过这个权限了，如果申请过又被拒绝了，那你就要提示用户给你权限。*/
                    if (ActivityCompat.shouldShowRequestPermissionRationale(BindPhoneActivity.this, Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(BindPhoneActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                        // 跳转到系统设置权限页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package scheme with this app's own name opens this app's details
                        // page.
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } else {
                        //申请权限，字符串数组内是一个或多个要申请的权限，10000是申请权限结果的返回参数
                        ActivityCompat.requestPermissions(BindPhoneActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10000);
                    }
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in, and the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                    startActivity(intent);
                }
            }
        });

    }
}
