/*
 * Gates a feature behind storage access: callBack.isGranted() runs only when external-storage read
 * and write are both granted and the flag saved under funKey is true. If the system permissions
 * are already held but the flag is not set, a dialog asks the user and sets the flag when they
 * accept. Otherwise XXPermissions requests the permissions, shows the optional hint popup next to
 * the system prompt and dismisses it on either outcome. A refusal at any step only shows a toast
 * that points to the settings screen.
 */
package com.hh.shipmap.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.hh.shipmap.base.IPermissionCallBack;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.Arrays;
import java.util.List;

public class MyPermissionUtils {

    //申请权限
    public static void checkPermission(Context context, String funKey, String funName, List<String> permissions, PermissionHintPop permissionHintPop,IPermissionCallBack callBack) {
        // Both permissions must be held. With only one granted, the call falls through to the
        // request branch.
        if (XXPermissions.isGranted(context, Arrays.asList(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE))) {
            // The flag defaults to false, so the first use of each funKey shows the dialog even
            // when the permissions are already held. After acceptance, later calls go straight to
            // the callback.
            if ((boolean) PreferencesUtil.getInstance().getParam(funKey, false)) {
                callBack.isGranted();
            } else {
                UsualDialog.Builder(context)
                        .setMessage(funName+ "需要申请存储权限，是否允许？")
                        .setOnConfirmClickListener("允许", new UsualDialog.onConfirmClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is saved before the callback runs, so the next call for
                                // this funKey skips the dialog.
                                PreferencesUtil.getInstance().saveParam(funKey,true);
                                callBack.isGranted();
                            }
                        }).setOnCancelClickListener("拒绝", new UsualDialog.onCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context,"请前往设置打开存储权限",Toast.LENGTH_SHORT).show();
                    }
                }).build().shown();
            }
        }else {
            XXPermissions.with(context)
                    .permission(Arrays.asList(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE))
                    .interceptor(new IPermissionInterceptor() { //自定义权限提示弹窗
                        @Override
                        public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
                            // The default request starts first, and the hint popup is then shown
                            // over the system prompt to explain the purpose. The popup is optional
                            // and is skipped when it is null.
                            IPermissionInterceptor.super.requestPermissions(activity, callback, permissions);
                            if (permissionHintPop != null) {
                                permissionHintPop.setData("申请"+"存储权限","用于"+funName+"功能");
                                permissionHintPop.showPopupWindow();
                            }
                        }
                    })
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only some permissions were granted. The flag then
                            // stays unset, so the next call requests the permissions again.
                            if (all) {
                                PreferencesUtil.getInstance().saveParam(funKey,true);
                                callBack.isGranted();
                            } else {
                                Toast.makeText(context,"请前往设置打开存储权限",Toast.LENGTH_SHORT).show();
                            }
                            // The popup is dismissed on both outcomes so it does not stay on
                            // screen after the system prompt closes. Its window is null-checked
                            // before dismissing.
                            if (permissionHintPop != null && permissionHintPop.getPopupWindow() != null) {
                                permissionHintPop.getPopupWindow().dismiss();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The never flag is not consulted, so a permanent denial gets the same
                            // toast as a one-time denial.
                            Toast.makeText(context,"请前往设置打开存储权限",Toast.LENGTH_SHORT).show();
                            if (permissionHintPop != null && permissionHintPop.getPopupWindow() != null) {
                                permissionHintPop.getPopupWindow().dismiss();
                            }
                        }
                    });
        }
    }

}
