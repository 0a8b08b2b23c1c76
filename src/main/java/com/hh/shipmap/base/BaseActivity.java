/*
 * Shared base for the app's screens: each subclass gets portrait orientation, a black status bar,
 * a loading dialog, a per-instance page-usage record and a place in ActivityCollector as soon as
 * onCreate runs. Feature permissions pass two gates: the system grant through XXPermissions, then
 * a per-feature flag in PreferencesUtil that the in-app explanation dialog sets. While the screen
 * is resumed it listens for the logout broadcast that loginOut sends. Starting another activity is
 * throttled so the same target cannot open twice within 500 ms. The rest are small helpers for
 * toasts, the keyboard, versions, coordinates, app-store links and dates.
 */
package com.hh.shipmap.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.util.ActivityCollector;
import com.hh.shipmap.util.LoginOutBroadcastReceiver;
import com.hh.shipmap.util.PermissionHintPop;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.UsualDialog;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public abstract class BaseActivity extends FragmentActivity implements IPageRecordContract.IPageRecordView {
    /**
     * A new receiver is created on every onResume and unregistered in onPause, so the field only
     * ever holds the one registered for the current resumed period.
     */
    protected LoginOutBroadcastReceiver locallReceiver;
    private PermissionHintPop permissionHintPop; // 权限提示弹窗
    public String TAG;
    private Toast toast;
    //页面记录唯一标识
    private String mFunId = "";
    /**
     * Set in onCreate; each report's duration is measured from here, not from the last resume.
     */
    private long openPageTime;//打开页面时间
    private IPageRecordContract.IPageRecordPresenter presenter;
    /**
     * Static, so one WeChat API instance is shared by all screens and is also copied into MainApp
     * once created.
     */
    public static IWXAPI sIWXAPI;//微信API

    /**
     * Last start target and its uptime, read and then overwritten by checkDoubleClick.
     */
    private String mActivityJumpTag;
    private long mClickTime;
    private ZLoadingDialog mZLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Eyes is called before setContentView in subclasses, so the color applies to whatever
        // layout they set later.
        Eyes.setStatusBarColor(this, Color.parseColor("#000000"));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Created first because useRecordReport may be called at any point after onCreate and
        // relies on presenter being set.
        presenter = new PageRecordPresenter(this);
        mFunId = UUID.randomUUID().toString();
        openPageTime = System.currentTimeMillis();
        ActivityCollector.addActivity(this);
        getApplication().setTheme(R.style.AppTheme);
        // Built here with the activity as owner; the permission interceptor shows it while the
        // system request is pending.
        permissionHintPop = new PermissionHintPop(this);
        initDialog();
    }


    private void initDialog() {
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog
                .setLoadingBuilder(Z_TYPE.CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintTextSize(14f)
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中...");
    }

    /**
     * 页面使用记录上报
     */
    public void useRecordReport(String className, String url) {
        // Reporting is switched on only when the stored status is exactly 1; with the default of 0
        // nothing is sent.
        Integer appStatus = (Integer) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        if (appStatus == 1) {
            // Elapsed time since onCreate, e.g. created at 1,000 ms and reported at 6,500 ms gives
            // a duration of 5,500.
            Long time = System.currentTimeMillis() - openPageTime;

            PageRecordPostBean pageRecordPostBean = new PageRecordPostBean();
            pageRecordPostBean.setUuid(mFunId);
            pageRecordPostBean.setAppVersion(AppUtils.getVersionName(this));
            pageRecordPostBean.setClassName(className);
            pageRecordPostBean.setDuration(time);
            pageRecordPostBean.setUrl(url);

            presenter.pageRecordReport(pageRecordPostBean);
        }
    }

    /**
     * 检查权限（获取权限`回调`）（如果权限不足，则弹出动态授权框和功能说明）
     */
    public void checkPermission(List<String> per, String funKey, String funName, String message, IPermissionCallBack iPermissionCallBack) {
        //判断权限
        if (XXPermissions.isGranted(this, per)) {
            //已授权 可操作
            Boolean isGranted = (Boolean) PreferencesUtil.getInstance().getParam(funKey, false);

            // The system grant alone is not enough: the flag for funKey is false until the user
            // accepts the explanation dialog or a full grant happens, so each feature asks once
            // in-app.
            if (isGranted) {
                //true则回调 不弹框
                iPermissionCallBack.isGranted();
            } else {
                //false展示功能说明及提示授权
                showDefineDialog(funKey, funName, message, iPermissionCallBack);
            }
        } else {
            //未授权 申请权限
            requestedPermission(per, funKey, funName, iPermissionCallBack);
        }
    }

    /**
     * 申请权限（申请动态授权`回调`）
     */
    private void requestedPermission(List<String> per, String funKey, String funName, IPermissionCallBack iPermissionCallBack) {
        // Only a single CALL_PHONE request maps to this label; if the privacy protocol is not
        // accepted, the method returns with a toast and the callback is never invoked.
        if (TextUtils.equals(getPerName(per), "拨打电话权限") && !isAgreeProtocol()) {
            Toast.makeText(this, "请先阅读并同意船佳宝隐私政策后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        XXPermissions.with(this)
                .permission(per)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
                        // The parent call sends the actual system request; the hint popup is then
                        // posted to the UI thread so it shows above the system dialog.
                        IPermissionInterceptor.super.requestPermissions(activity, callback, permissions);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 权限申请说明弹窗
                                if (null != permissionHintPop) {
                                    permissionHintPop.setData("申请" + getPerName(per), "用于" + funName + "功能");
                                    permissionHintPop.showPopupWindow();
                                }
                            }
                        });
                    }

                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant counts as denied, and the feature flag stays false so
                        // the user is asked again next time.
                        if (allGranted) {
                            //将状态改为true 下次无需授权
                            PreferencesUtil.getInstance().saveParam(funKey, true);
                            //回调
                            iPermissionCallBack.isGranted();
                        } else {
                            iPermissionCallBack.isDenied();
                        }
                        // The hint popup is closed on every result path, both here and in
                        // onDenied, so it never outlives the system dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭权限申请说明弹窗
                                if (null != permissionHintPop) {
                                    permissionHintPop.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        //拒绝授权 不可操作
                        iPermissionCallBack.isDenied();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭权限申请说明弹窗
                                if (null != permissionHintPop) {
                                    permissionHintPop.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 获取相机 录音 存储等权限的名称
     */
    protected String getPerName(List<String> per) {
        // Returns an empty string for an empty list or any unlisted combination, which then yields
        // a blank label in the hint popup.
        String name = "";
        if (per.size() == 1) {
            if (per.contains(Manifest.permission.CAMERA)) {
                name = "相机权限";
            } else if (per.contains(Manifest.permission.CALL_PHONE)) {
                name = "拨打电话权限";
            } else if (per.contains(Manifest.permission.RECORD_AUDIO)) {
                name = "麦克风权限";
            }
        } else if (per.size() > 1) {
            // With several permissions, camera plus write storage is checked first, so a list
            // holding camera, write and read storage gets the camera/storage label.
            if (per.contains(Manifest.permission.CAMERA) && per.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                name = "相机/储存权限";
            } else if (per.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && per.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                name = "储存权限";
            }
        }
        return name;
    }


    /**
     * 展示功能说明及提示授权
     */
    protected void showDefineDialog(final String funKey, String funName, String message, final IPermissionCallBack iPermissionCallBack) {
        // Confirming stores the feature flag, so the next checkPermission for this funKey calls
        // isGranted directly; rejecting stores nothing, so the dialog shows again.
        UsualDialog.Builder(this)
                .setMessage(message)
                .setOnConfirmClickListener("允许", new UsualDialog.onConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        //将状态改为true 下次无需授权
                        PreferencesUtil.getInstance().saveParam(funKey, true);
                        //回调
                        iPermissionCallBack.isGranted();
                    }
                }).setOnCancelClickListener("拒绝", new UsualDialog.onCancelClickListener() {
            @Override
            public void onClick(View view) {
                //拒绝授权 不可操作
                iPermissionCallBack.isDenied();
            }
        }).build().shown();
    }

    /**
     * 设置全透明状态栏
     */
    private void setWindowStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


    public void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On Lollipop and later the layout extends under a transparent status bar; on KitKat
            // only the translucent flag is added; below KitKat nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                //获取到页面的最顶层的视图
                final View decorView = activity.getWindow().getDecorView();
                //为decorview设置标志位
                decorView.setSystemUiVisibility(flag);
                Window window = activity.getWindow();
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏背景色为透明
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    /**
     * 获取token
     */
    public String getToken() {
        // Returns an empty string when no token has been saved.
        return (String) PreferencesUtil.getInstance().getParam("token", "");
    }




    public void fitsSystemWindows(Activity activity){
        // Works on the first child of the content frame, i.e. the root of the layout passed to
        // setContentView; nothing happens before a layout is set.
        View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (rootView!=null&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            rootView.setFitsSystemWindows(true);
            // Clip-to-padding is turned off for a DrawerLayout root so its content can still draw
            // into the padding that fitsSystemWindows adds.
            if (rootView instanceof DrawerLayout){
                ((DrawerLayout) rootView).setClipToPadding(false);
            }

        }
    }
    /**
     * 获取当前的版本号
     *
     * @return versionCode
     */
    public long getversionCode() {
        // Stays 0 if the package lookup fails.
        long versionCode = 0L;
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 获取坐标 纠偏
     *
     * @param latlng
     */
    public LatLng LatLng(Context context, LatLng latlng) {
        // Converts a point given as raw GPS coordinates into the coordinate system used by AMap,
        // so markers line up with the map tiles.
        CoordinateConverter converter = new CoordinateConverter(context);
// CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
// sourceLatLng待转换坐标点 LatLng类型
        converter.coord(latlng);
// 执行转换操作
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }


    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public String getVersionName() {
        PackageManager packageManager = getPackageManager();
        // Stays empty if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /***
     * 只显示一个 Toast
     */
    public void showToast(String msg) {
        // One Toast is reused, so a new message replaces the visible one instead of queueing; the
        // duration set at creation (long here, short in the resource overload) stays for every
        // later message.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
            setToastTextSize(toast);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }


    public void showInput(EditText mEditText) {
        mEditText.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /***
     * 隐藏键盘
     *
     */
    protected void hideInput() {
        View v = getWindow().peekDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 判断端隐私协议是否同意
     */
    public boolean isAgreeProtocol() {
        // The stored value is a string: only "2" means accepted, and the default "1" means a fresh
        // install counts as not accepted.
        String protocol_status = (String) PreferencesUtil.getInstance().getParam("isAgreeProtocol", "1");
        if (TextUtils.equals(protocol_status, "2")) {
            return true;
        }
        return false;
    }


    /**
     * 只显示一个 Toast
     *
     * @param resId
     */
    public void showToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT);
            setToastTextSize(toast);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }


    /**
     * 控制提示框文字大小
     *
     * @param toast
     */
    private void setToastTextSize(Toast toast) {
        try {
            // Reads the Toast's pending view by reflection to enlarge its text; if the field is
            // absent or inaccessible the caught exception is printed and the default size stays.
            Field field = toast.getClass().getDeclaredField("mNextView");
            field.setAccessible(true);
            ViewGroup view = (ViewGroup) field.get(toast);
            if (view == null)
                return;
            // The first child of the toast layout is taken to be the message TextView.
            TextView textView = (TextView) view.getChildAt(0);
            if (textView == null)
                return;
            textView.setTextSize(17);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    /**
     * 封装findViewById
     *
     * @param resourceId
     * @param <T>
     */
    protected <T extends View> T $(int resourceId) {
        return super.findViewById(resourceId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired with onPause so time is counted only while the screen
        // is in the foreground.
        MobclickAgent.onResume(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hh.shipmap.base.loginout");
        locallReceiver = new LoginOutBroadcastReceiver();
        // Registered only between onResume and onPause, so a logout broadcast reaches the screen
        // currently in the foreground and not those behind it.
        registerReceiver(locallReceiver, intentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(locallReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setWebDialog(WebView webView) {

    }

    public static boolean isMobileNumber(String mobileNums) {
        // 判断字符串是否符合手机号码格式（1开头的11位数字）
        String telRegex = "^1[0-9]{10}$";
        // Requires exactly eleven digits starting with 1, e.g. 13800000000 matches but a leading
        // +86 or spaces do not.
        return Pattern.compile(telRegex).matcher(mobileNums).matches();
    }

    /**
     * 获取指定月的天数
     *
     * @param year
     * @param month
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the 1-to-12 month argument is shifted down by one.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        // Rolling day 1 back by one wraps to the last day of the same month without changing the
        // month, e.g. month 4 gives 30 and a leap-year February gives 29.
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }


    /**
     * 广播退出登录
     */
    protected void loginOut() {
        Intent intent = new Intent("com.hh.shipmap.base.loginout");
        // Picked up by each LoginOutBroadcastReceiver registered in onResume.
        sendBroadcast(intent);
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg 目标App的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，某些应用商店可能会失败
     */
    public void launchAppDetail(Context context,String appPkg, String marketPkg) {
        try {
            // An empty target package ends the call without opening anything.
            if (TextUtils.isEmpty(appPkg))  return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no store package the system lets the user pick a store app; otherwise the
            // intent is pinned to that store.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // Needed because the passed context may not be an activity; any failure, such as no
            // store app installed, is caught and only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断目标应用是否已安装
     *
     * @param context 上下文
     * @param packagename 目标包名
     * @return {@code true} 已安装；{@code false} 未安装
     */
    public static boolean isAvilible(Context context, String packagename) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Every installed package name is logged under the tag "pn" while the list is built.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                Log.d("pn", packName);
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packagename);
    }

    protected void showLoadingDialog() {
        // The dialog is built in onCreate, so the check only matters for calls made before that.
        if (mZLoadingDialog != null) {
            mZLoadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
    }
    public void toCallPhone(final String phoneNum){
        XXPermissions.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call; unlike requestedPermission, this path does not check
                        // the privacy protocol.
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        startActivity(intent1);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        Toast.makeText(BaseActivity.this, "请前往设置打开拨打电话权限", Toast.LENGTH_SHORT).show();
                    }
                });

    }
        private void registWX(){
        // Creates and registers the API only once per process, since the instance is static.
        if (sIWXAPI == null) {

            sIWXAPI= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // 将应用的appid注册到微信
            sIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
            MainApp.sIWXAPI = sIWXAPI;
        }

    }
    @Override
    public Resources getResources() {//重置为默认配置
        // Resetting to a default configuration sets the font scale to 1, so the system font-size
        // setting does not enlarge the app's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity's plain startActivity calls also pass through here, so every start from this
        // screen is throttled.
        if (checkDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 500 毫秒内是否有同一页面跳转，无返回true，有返回false
     *
     * @param intent
     */
    protected boolean checkDoubleClick(Intent intent) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            name = intent.getAction();
        } else {
            // An intent with neither a component nor an action is always allowed and leaves the
            // stored tag unchanged.
            return true;
        }
        boolean flag;
        // Same target within 500 ms is blocked, e.g. first start at uptime 10,000 and a repeat at
        // 10,300 fails because 10,000 is at least 9,800, while a repeat at 10,600 passes.
        if (name.equals(this.mActivityJumpTag) && this.mClickTime >= SystemClock.uptimeMillis() - 500L) {
            flag = false;
        } else {
            flag = true;
        }

        // Tag and time are updated even when the start is blocked, so a steady stream of taps
        // keeps extending the blocked window.
        this.mActivityJumpTag = name;
        this.mClickTime = SystemClock.uptimeMillis();
        return flag;
    }

}
