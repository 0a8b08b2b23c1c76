/*
 * Shows privacy settings: the grant state of the camera, storage, location, phone-state and
 * microphone permissions, two push switches stored in preferences, and links to protocol, export,
 * collection and AI-model pages and a complaint line. setPermissions writes an "enabled" or "go to
 * settings" label into each state text. It runs again in onResume, so changes made in system
 * settings appear on return. Tapping a permission row reads that label back: if it is enabled, a
 * confirm dialog appears before the app's system settings page opens; otherwise the page opens
 * directly. The switches store "1" or "2" under canPush and canPersonalPush.
 */
package com.hh.shipmap.ui.personal;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.ui.ai.AiModelDescriptionActivity;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.suke.widget.SwitchButton;

import java.util.Arrays;

public class PrivacySetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_camera_state)
    TextView tvCameraState;
    @BindView(R.id.tv_storage_state)
    TextView tvStorageState;
    @BindView(R.id.tv_location_state)
    TextView tvLocationState;
    @BindView(R.id.tv_phone_state)
    TextView tvPhoneState;
    @BindView(R.id.tv_microphone_state)
    TextView tvMicrophoneState;
    @BindView(R.id.sb_push)
    SwitchButton sbPush;
    @BindView(R.id.rl_ai_des)
    RelativeLayout rlAiDes;
    @BindView(R.id.sb_personal_push)
    SwitchButton sbPersonalPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_set);
        ButterKnife.bind(this);
        tvTitle.setText("隐私设置");

        setSB();
        setPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the labels after the user comes back from the system settings page, where
        // permissions may have been changed.
        setPermissions();
    }

    private void setPermissions() {
        // Labels end with two spaces; onClick trims them before setState compares against the bare
        // label.
        tvCameraState.setText(XXPermissions.isGranted(this, Permission.CAMERA) ? "已开启  " : "去设置  ");

        // Storage counts as enabled only when both write and read are granted.
        tvStorageState.setText(XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE) &&
                XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE) ? "已开启  " : "去设置  ");

        // Location is judged by the coarse permission alone.
        tvLocationState.setText(XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION) ? "已开启  " : "去设置  ");

        tvPhoneState.setText(XXPermissions.isGranted(this, Permission.READ_PHONE_STATE) ? "已开启  " : "去设置  ");

        tvMicrophoneState.setText(XXPermissions.isGranted(this, Permission.RECORD_AUDIO) ? "已开启  " : "去设置  ");
    }


    /**
     * The saving listeners are attached only after the initial states are restored, so restoring a
     * stored state never writes back to preferences.
     */
    private void setSB() {
        sbPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            }
        });
        // An absent or "2" value turns the switch off; any other value, such as "1", leaves the
        // switch as the layout set it.
        if (TextUtils.isEmpty((String) PreferencesUtil.getInstance().getParam("canPush", ""))
        || TextUtils.equals((String) PreferencesUtil.getInstance().getParam("canPush", ""), "2")){
            sbPush.setChecked(false);
        }
        if (TextUtils.isEmpty((String) PreferencesUtil.getInstance().getParam("canPersonalPush", ""))
                || TextUtils.equals((String) PreferencesUtil.getInstance().getParam("canPersonalPush", ""), "2")){
            sbPersonalPush.setChecked(false);
        }

        sbPersonalPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning on stores "1" only if a loginName is saved. Without a login the switch
                // shows on, but the stored value is unchanged, so if it was empty or "2" the next
                // visit shows it off again.
                if (isChecked){
                    if (!TextUtils.isEmpty((String) PreferencesUtil.getInstance().getParam("loginName", "")))
                        PreferencesUtil.getInstance().saveParam("canPersonalPush","1");
                }else {
                    // Turning off stores "2" whether or not anyone is logged in.
                    PreferencesUtil.getInstance().saveParam("canPersonalPush","2");
                }

            }
        });

        sbPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    if (!TextUtils.isEmpty((String) PreferencesUtil.getInstance().getParam("loginName", "")))
                        PreferencesUtil.getInstance().saveParam("canPush","1");
                }else {
                    PreferencesUtil.getInstance().saveParam("canPush","2");
                }

            }
        });
    }

    @OnClick({R.id.back_title, R.id.rl_camera_set, R.id.rl_storage_set, R.id.rl_location_set, R.id.rl_equipment_set,
            R.id.rl_microphone_set, R.id.rl_register_protocol, R.id.rl_privacy_protocol, R.id.rl_privacy_share,
            R.id.rl_personal_info, R.id.rl_personal_info_collect, R.id.rl_complain,R.id.rl_ai_des})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.rl_camera_set:
                // setState uses the trimmed label to choose between the warning dialog and the
                // settings page.
                setState(tvCameraState.getText().toString().trim(), getString(R.string.tv_close_camera_permission_hint));
                break;
            case R.id.rl_storage_set:
                setState(tvStorageState.getText().toString().trim(), getString(R.string.tv_close_storage_permission_hint));
                break;
            case R.id.rl_location_set:
                setState(tvLocationState.getText().toString().trim(), getString(R.string.tv_close_location_permission_hint));
                break;
            case R.id.rl_equipment_set:
                setState(tvPhoneState.getText().toString().trim(), getString(R.string.tv_close_phone_permission_hint));
                break;
            case R.id.rl_microphone_set:
                setState(tvMicrophoneState.getText().toString().trim(), getString(R.string.tv_close_audio_permission_hint));
                break;
            case R.id.rl_register_protocol:
                Intent intent = new Intent(PrivacySetActivity.this, ProtocolWebActivity.class);
                // The type extra 1, 2 or 3 tells ProtocolWebActivity which of the three protocol
                // rows was tapped.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_privacy_protocol:
                Intent intent1 = new Intent(PrivacySetActivity.this, ProtocolWebActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.rl_privacy_share:
                Intent intent2 = new Intent(PrivacySetActivity.this, ProtocolWebActivity.class);
                intent2.putExtra("type", 3);
                startActivity(intent2);
                break;
            case R.id.rl_personal_info:
                startActivity(new Intent(this, PersonalInfoExportActivity.class));
                break;
            case R.id.rl_personal_info_collect:

                startActivity(new Intent(this, CollectPersonalInfoActivity.class));
                break;
            case R.id.rl_complain:
                // Goes through this class's toCallPhone, which asks for CALL_PHONE before dialing.
                toCallPhone("400-555-0100");
                break;
            case R.id.rl_ai_des:
                startActivity(new Intent(this, AiModelDescriptionActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Only the exact enabled label shows the warning; any other text, including the "go to
     * settings" label, opens settings at once.
     */
    private void setState(String state, String tip) {
        if (TextUtils.equals(state, "已开启")) {
            showHintDialog(tip);
        } else {
            toSet();
        }
    }


    /**
     * Builds the dialog from the shared common layout. Tapping outside does not close it; cancel
     * only dismisses it, while confirm dismisses it and then opens settings.
     */
    private void showHintDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PrivacySetActivity.this);
        View v = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(v);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The views are found on the inflated view that was passed to the builder, so they can be
        // set after show().
        TextView cancel = v.findViewById(R.id.tv_cancel);
        TextView define = v.findViewById(R.id.tv_define);
        TextView tvContent = v.findViewById(R.id.tv_content);
        cancel.setText(getString(R.string.tv_cancel));
        define.setText(getString(R.string.user_info_finish));
        tvContent.setText(content);
        cancel.setOnClickListener(view -> alertDialog.dismiss());
        define.setOnClickListener(view -> {
            alertDialog.dismiss();
            toSet();
        });
    }

    /**
     * Opens the system app-details page for this package by its "package:" Uri; new grant states
     * are read in onResume when the user returns.
     */
    private void toSet() {
        Intent mIntent = new Intent();
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        mIntent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(mIntent);
    }

    @Override
    public void toCallPhone(String phoneNum) {
        checkPermission(Arrays.asList(Permission.CALL_PHONE), "Call-privacy", "投诉与建议",
                getResources().getString(R.string.tv_call_permission_hint) + "投诉与建议功能、是否允许？",
                new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        Intent intent =
                                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }

                    @Override
                    public void isDenied() {
                        Toast.makeText(PrivacySetActivity.this, "请前往设置打开拨打电话权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
