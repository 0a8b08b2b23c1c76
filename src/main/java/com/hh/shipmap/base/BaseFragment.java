/*
 * Base fragment that subclasses extend for shared helpers: a two-stage permission flow, a reused
 * toast, analytics page timing, version lookup, coordinate conversion and a double-back exit.
 * checkPermission either calls the caller's callback at once, shows a confirmation dialog, or
 * hands off to requestedPermission. requestedPermission asks the system through XXPermissions
 * while the hint popup created in onAttach explains the request. A per-feature boolean saved in
 * preferences under funKey records that the user accepted, so later checks skip the dialog.
 * onResume, onPause and onHiddenChanged share the visibility flag so that analytics page starts
 * and ends are sent in pairs. onAttach must run before requestedPermission, since it uses the
 * saved activity and popup.
 */
package com.hh.shipmap.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.hh.shipmap.R;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.util.PermissionHintPop;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.UsualDialog;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 *
 * 功能：基类
 */
public abstract class  BaseFragment  extends Fragment implements  View.OnTouchListener{
    /**自定义的全局常量*/
    private static final String TAG = "BaseHomeFragment";
     /**
      * Public, non-final key strings; reassigning one changes it for every class that reads it.
      */
     public static String KEY_FROM = "isFrom";
     public static String KEY_RESID = "resID";

    //提示toast 为了弹出一个，不会弹出多个，只有一个
    private Toast toast;
    /**
     * True while the fragment is shown; decides whether onPause and onResume send analytics page
     * end and start.
     */
    private boolean mVisiable;
    /**
     * Cleared by the first onResume, which treats the fragment as visible without waiting for an
     * onHiddenChanged call.
     */
    private boolean mFirstInit = true;
    private int parentResId; //模版
    /**自定义的全局变量*/
    private Activity mActivity;
    /**
     * Created in onAttach; shown by the permission interceptor and dismissed when the request
     * finishes.
     */
    private PermissionHintPop permissionHintPop;
    //返回两次退出
    long lastBack = 0;

    /**获取上下文参数**/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity; requestedPermission relies on this field.
        mActivity = (Activity) context;
        permissionHintPop = new PermissionHintPop(context);
    }

    /**
     * Returns whatever Fragment supplies by default; subclasses that show a layout override this.
     */
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    /**传递模版名称**/
    protected void setParentResId(int resId){
        // Zero is ignored so an earlier resource id is not cleared; getParentResId returns 0 if
        // nothing was ever set.
        if(resId == 0){
            return;
        }
        parentResId = resId;
    }

 public void checkPermission(final List<String> per, final  String funKey, final  String funName, String message,
                             final IPermissionCallBack callBack) {
        // Two layers: the system grant and an app flag under funKey. Granted plus flag calls back
        // at once; granted without flag shows the explanation dialog first; not granted goes to
        // the system request. Example: camera already allowed but funKey never saved leads to the
        // dialog, and confirming stores true so the next call skips it.
        if (XXPermissions.isGranted(getContext(), per)) {
            boolean isGranted = (boolean) PreferencesUtil.getInstance().getParam(funKey, false);
            if (isGranted) {
                callBack.isGranted();
            } else {
                showDefineDialog(funKey, message, callBack);
            }
        } else {
            requestedPermission(per, funKey, funName, callBack);
        }
    }
    //动态申请权限
    private void requestedPermission(final List<String> per, final String funKey, final String funName, final IPermissionCallBack callBack) {
        // Phone permission is refused before any system prompt until isAgreeProtocol is true; in
        // that case neither callback method runs, so the caller gets no result.
        if (TextUtils.equals(getPerName(per),"拨打电话权限")
                &&!isAgreeProtocol()){
            Toast.makeText(mActivity, "请先阅读并同意船佳宝隐私政策后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        XXPermissions.with(mActivity)
                .permission(per)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void requestPermissions(Activity activity, final OnPermissionCallback callback, List<String> permissions) {
                        // The super call performs the actual request; the hint popup is then
                        // posted to the UI thread to explain it while the system dialog is open.
                        IPermissionInterceptor.super.requestPermissions(activity, callback, permissions);
                        Log.e("BaseHomeFragment", "requestPermissions: Interceptor");
                        if (getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (permissionHintPop != null) {
                                    permissionHintPop.setData("申请" + getPerName(per), "用于" + funName + "功能");
                                    permissionHintPop.showPopupWindow();
                                }
                            }
                        });

                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant, where all is false, counts as denied and leaves the
                        // stored flag untouched, so the next check asks again.
                        if (all) {
                            // Saving the flag here means a later checkPermission with the same
                            // funKey goes straight to isGranted.
                            PreferencesUtil.getInstance().saveParam(funKey, true);
                            callBack.isGranted();
                        } else {
                            callBack.isDenied();
                        }
                        if (getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (permissionHintPop != null) {
                                    permissionHintPop.getPopupWindow().dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denial never writes the flag, whether or not the user chose not to be
                        // asked again.
                        callBack.isDenied();
                        if (getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (permissionHintPop != null) {
                                    permissionHintPop.getPopupWindow().dismiss();
                                }
                            }
                        });
                    }
                });
    }
    //权限说明确认弹窗
    protected void showDefineDialog(final String funKey, String message, final IPermissionCallBack callBack) {
        // Confirm stores true under funKey and grants; cancel only denies, so the dialog returns
        // on the next check.
        UsualDialog.Builder(getContext())
                .setMessage(message)
                .setOnConfirmClickListener("确定", new UsualDialog.onConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        PreferencesUtil.getInstance().saveParam(funKey, true);
                        callBack.isGranted();
                    }
                })
                .setOnCancelClickListener("取消", new UsualDialog.onCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.isDenied();
                    }
                }).build()
                .shown();
    }

    /**
     * 根据List<String>获取权限名称
     */
    protected String getPerName(List<String> per) {
        // Only three shapes are named: a single camera permission, a single phone permission, and
        // a list of two or more holding both camera and storage. Anything else, including an empty
        // list, returns an empty string, which the phone-consent check in requestedPermission does
        // not match.
        if (per.size() == 1) {
            if (per.contains("android.permission.CAMERA")) {
                return "相机权限";
            } else if (per.contains("android.permission.CALL_PHONE")) {
                return "拨打电话权限";
            }
        } else if (per.size() > 1) {
            if (per.contains("android.permission.CAMERA")
                    && per.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                return "相机/储存权限";
            }
        }
        return "";
    }

        public String getVersionName() {
        // getActivity must be non-null here, so call only while attached; a failed lookup leaves
        // the empty string.
        PackageManager manager = getActivity().getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            name = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    //转换成高德
    public LatLng LatLng(Context mContext, LatLng sourceLatLng) {
        // Treats the input as raw GPS coordinates and returns them converted into the map
        // library's coordinate system.
        CoordinateConverter converter = new CoordinateConverter(mContext);
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        // 执行转换操作
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @return the resID
     */
    protected int getParentResId() {
        return parentResId;
    }



    public void showToast(String noticeMessage) {
        // One toast is kept and reused, so rapid calls replace the text of the visible message
        // rather than queueing new ones; size and centering are applied only when it is first
        // built.
        if (toast == null) {
            toast = Toast.makeText(getContext(), noticeMessage, Toast.LENGTH_SHORT);
            setToastTextSize(toast);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(noticeMessage);
        }
        toast.show();
    }

    /**
     * Same reuse as the String version, taking a string resource id instead.
     */
    public void showToast(int res) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), res, Toast.LENGTH_SHORT);
            setToastTextSize(toast);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(res);
        }
        toast.show();
    }


    /**
     * Reaches into the toast's private view field by reflection to enlarge the text to 20sp; if
     * the field is missing, or its view or first child is null, the toast keeps its default size.
     */
    private void setToastTextSize(Toast toast) {
        Field mNextView;
        try {
            mNextView = toast.getClass().getDeclaredField("mNextView");
            mNextView.setAccessible(true);
            ViewGroup mView = (ViewGroup) mNextView.get(toast);
            if (mView == null) return;
            TextView mTextView = (TextView) mView.getChildAt(0);
            if (mTextView == null) return;
            //设置字号大小
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public long getversionCode() {
        // Same attachment requirement as getVersionName; returns 0 if the lookup fails, widened to
        // long.
        PackageManager manager = getActivity().getPackageManager();
        int coede = 0;
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            coede = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return coede;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    /**
     * 退出登录
     */
    protected void loginOut() {
        // Only opens the login screen; this fragment's activity and stored data are left as they
        // are.
        startActivity(new Intent(getActivity(), NewLoginActivity.class));
    }

    public static int getMonthLastDay(int year, int month) {
        // 1.创建Calendar实例
        Calendar calendar = Calendar.getInstance();
        // 2.设置本月最大的一天
        // 2.1 设置年和月
        calendar.set(Calendar.YEAR, year);
        // month is 1-based and shifted to Calendar's 0-based field. Rolling DAY_OF_MONTH back from
        // day 1 wraps within the month instead of moving to the previous month, landing on its
        // last day: month 4 gives 30, month 2 gives 28 or 29 depending on the year.
        calendar.set(Calendar.MONTH, month - 1);
        //2.2 设置为1号
        calendar.set(Calendar.DATE, 1);
        // 2.3 在本月内向前滚动一天，即本月最后一天
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        // 3.从calendar中获取日期
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return dayOfMonth;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG,"onHiddenChanged----"+this.toString());
        // Showing starts a page record and hiding ends it; mVisiable keeps onPause and onResume in
        // step with this.
        if (!hidden){
            mVisiable = true;
            UmengUtils.startStatistics(this.getClass());
        }else {
            mVisiable = false;
            UmengUtils.endStatistics(this.getClass());
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG,"onResume----"+this.toString());
        super.onResume();
        // The first resume counts as visible; later resumes restart the page record only if the
        // fragment was not hidden, matching the end that onPause sent.
        if(mFirstInit){//首次加载
            mVisiable = true;
            mFirstInit = false;
            UmengUtils.startStatistics(this.getClass());
        }else {
            if (mVisiable){
                UmengUtils.startStatistics(this.getClass());
            }
        }

    }

    public void toCallPhone(String phoneNum) {
        // The fixed funKey below means that once the user confirms, later calls skip the
        // explanation dialog.
        checkPermission(
                Arrays.asList("android.permission.CALL_PHONE"),
                "Call-mine—contact—service",
                "我的客服",
                getResources().getString(R.string.tv_call_permission_hint) + "我的客服功能、是否允许？",
                new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        // The dial intent only fills the number into the dialer; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +phoneNum));
                        startActivity(intent);
                    }

                    @Override
                    public void isDenied() {
                        Toast.makeText(getActivity(), "请前往设置打开拨打电话权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public String getToken() {
       // Returns an empty string when no token has been stored.
       return (String) PreferencesUtil.getInstance().getParam("token", "");
    }

    /**
     * 退出程序
     */
    public void backPress() {
        // A press counts as the second only within 2000 ms of the previous one: presses at 0 ms
        // and 1500 ms finish the activity, while a second press at 2500 ms shows the hint again
        // and restarts the window.
        if (lastBack == 0 || (System.currentTimeMillis() - lastBack) > 2000) {
            Toast.makeText(getActivity(), "再按一次返回退出程序", Toast.LENGTH_SHORT).show();
            lastBack = System.currentTimeMillis();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch on views this is set on, so touches do not reach
        // views beneath.
        return true;
    }

    /**
     * 是否同意用户隐私数据协议
     */
    public boolean isAgreeProtocol() {
        // Only the stored string "2" means agreed; a missing value defaults to "1", so a fresh
        // install reads as not agreed.
        String isAgree = (String) PreferencesUtil.getInstance().getParam("isAgreeProtocol", "1");
        if (TextUtils.equals(isAgree,"2")){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onPause() {
        Log.d(TAG,"onPause----"+this.toString());
        super.onPause();
        // Ends the page record only if it was visible, pairing with the start sent in onResume or
        // onHiddenChanged.
        if (mVisiable){
            UmengUtils.endStatistics(this.getClass());
        }
    }
}
