/*
 * Splash screen: it clears the launcher badge, requests page-record settings, and then either
 * shows a consent dialog or waits two seconds and opens MainActivity. The stored "isAgreeProtocol"
 * value picks the path, and only "2" skips the dialog. Presenter callbacks getPageRecordSet and
 * getSkinInfo write flags to PreferencesUtil, and a skin or advert reply may swap the splash
 * images before navigation. All delayed navigation is posted on the shared mHandler so that
 * onBackPressed can cancel it.
 */
package com.hh.shipmap.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.bean.PageRecordSetBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.ui.login.net.IWelComeContract;
import com.hh.shipmap.ui.login.net.WelComePresenter;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.weight.ProtocolDialog;

public class WelcomeActivity extends FragmentActivity implements  IWelComeContract.WelComeView {

    /**
     * Delay in milliseconds before leaving the splash. Both the already-agreed path and toMain use
     * it when the guide has been seen.
     */
    private static int TIME_OUT_GO = 2000;

    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    @BindView(R.id.iv_welcome_bg)
    ImageView ivWelcomeBg;
    private WelComePresenter mPresenter;
    /**
     * The single handler for every delayed jump to MainActivity, so one
     * removeCallbacksAndMessages(null) call cancels all of them.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // This must run after setContentView and the bind, because fitsSystemWindows reads the
        // first child of the content frame.
        fitsSystemWindows(this);
        fullScreen(this);

        // Passing 0 clears any unread-count badge on the launcher icon at startup.
        setBadgeNum(0, this);

        mPresenter = new WelComePresenter(this);
        // The page-record request is sent on both paths, before the consent check; its reply
        // arrives in getPageRecordSet.
        mPresenter.getPageRecordSet();

        String isAgreeProtocol= (String) PreferencesUtil.getInstance().getParam("isAgreeProtocol","");
        // A missing value shows the dialog again on the next launch, and so does "1" (saved when
        // case 4 is chosen).
        if (!TextUtils.equals("2",isAgreeProtocol)){
            ProtocolDialog dialog=new ProtocolDialog();
            dialog.show(getSupportFragmentManager(),"ProtocolDialog");
            // Codes 1 and 2 open ProtocolWebActivity with the matching "type" extra and leave the
            // dialog up. Codes 3 and 4 both dismiss it and continue through toMain, differing only
            // in the stored value. Any other code does nothing.
            dialog.setOnClickListener(n->{
                switch (n){
                    case 1:
                        Intent userAgreeIntent = new Intent(WelcomeActivity.this, ProtocolWebActivity.class);
                        userAgreeIntent.putExtra("type", 1);
                        startActivity(userAgreeIntent);
                        break;
                    case 2:
                        Intent secretIntent = new Intent(WelcomeActivity.this, ProtocolWebActivity.class);
                        secretIntent.putExtra("type", 2);
                        startActivity(secretIntent);
                        break;
                    case 3:
                        dialog.dismiss();
                        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
                        toMain();
                        break;
                    case 4:
                        dialog.dismiss();
                        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "1");
                        toMain();
                        break;
                }
            });
        }else {
            // The skin request is made only when consent was already stored. Its argument 3 is the
            // value getSkinInfo checks for a null reply.
            mPresenter.getSkinInfo(3);
            // Any skin or advert reply must arrive within these 2000 ms to be seen before the
            // splash finishes.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    WelcomeActivity.this.finish();
                }
            }, TIME_OUT_GO);
        }
    }

    /**
     * When "isGuide" is "1", MainActivity opens after TIME_OUT_GO. Otherwise GuideActivity opens
     * at once with no delay and the splash finishes.
     */
    private void toMain(){
        if (TextUtils.equals("1", (String) PreferencesUtil.getInstance().getParam("isGuide", ""))) {

            mHandler.postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    WelcomeActivity.this.finish();

                }
            }, TIME_OUT_GO);

        } else {
            startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
            finish();
        }
    }

    /**
     * 布局延伸到状态栏下，状态栏透明
     */
    public void fullScreen(Activity activity) {
        // From Lollipop on, the layout flags let content draw under a transparent status bar. On
        // KitKat a translucent status flag is used instead. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * 根布局适配系统窗口
     */
    public void fitsSystemWindows(Activity activity) {
        ViewGroup contentFrameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        // This is the root of the inflated layout. It is null if no layout has been set yet, and
        // the null check then skips all changes.
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(true);
            if (parentView instanceof DrawerLayout) {
                ((DrawerLayout) parentView).setClipToPadding(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
       // Removes pending navigation posts so MainActivity is not started after the user has backed
       // out of the splash.
       mHandler.removeCallbacksAndMessages(null);
       finish();
    }

    @Override
    public void onFailed(String str) {

    }

    /**
     * A null reply resets skin_type to "0" only when the request asked for type 3. For a type 3
     * reply with both flags equal to 1, the url text picks skins 1 to 5, and unknown text gives 0;
     * otherwise "0" is stored. For example, url "春节" with both flags 1 gives setSkin(5). A type 4
     * reply with both flags 1 loads the URL into the background image and hides the foreground.
     * Other types change nothing.
     */
    @Override
    public void getSkinInfo(SkinInfoBean bean, int skinType) {
        if (bean==null){
            if (skinType==3){
                PreferencesUtil.getInstance().saveParam("skin_type","0");
            }
        }else {
            if (bean.getType()==3){//皮肤 1:灰色主题;2:中秋节;3:国庆节;4:元旦节;5:春节
                if (bean.getEnableOpen()==1&&bean.getEnableTime()==1){
                    if (TextUtils.equals("灰色主题",bean.getUrl())){
                        setSkin(1);
                    }else if (TextUtils.equals("中秋节",bean.getUrl())){
                        setSkin(2);
                    }else if (TextUtils.equals("国庆节",bean.getUrl())){
                        setSkin(3);
                    }else if (TextUtils.equals("元旦节",bean.getUrl())){
                        setSkin(4);
                    }else if (TextUtils.equals("春节",bean.getUrl())){
                        setSkin(5);
                    }else {
                        setSkin(0);
                    }
                }else {
                    PreferencesUtil.getInstance().saveParam("skin_type","0");
                }
            }else if (bean.getType()==4){//广告
                if (bean.getEnableOpen()==1&&bean.getEnableTime()==1){
                    Glide.with(this).load(bean.getUrl()).into(ivWelcomeBg);
                    ivWelcomeBg.setVisibility(View.VISIBLE);
                    ivWelcome.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The type is stored as a string in "skin_type" and the foreground image is made visible.
     * Types 0 and 1 keep the layout's own images. Types 2 to 5 use drawables numbered one lower,
     * so type 3 loads bg2 and img2.
     */
    private void setSkin(int type){
        ivWelcome.setVisibility(View.VISIBLE);
        PreferencesUtil.getInstance().saveParam("skin_type",String.valueOf(type));

        switch (type){
            case 1:
                break;
            case 2:
                ivWelcomeBg.setImageResource(R.mipmap.skin_welcome_bg1);
                ivWelcome.setImageResource(R.mipmap.skin_welcome_img1);
                break;
            case 3:
                ivWelcomeBg.setImageResource(R.mipmap.skin_welcome_bg2);
                ivWelcome.setImageResource(R.mipmap.skin_welcome_img2);
                break;
            case 4:
                ivWelcomeBg.setImageResource(R.mipmap.skin_welcome_bg3);
                ivWelcome.setImageResource(R.mipmap.skin_welcome_img3);
                break;
            case 5:
                ivWelcomeBg.setImageResource(R.mipmap.skin_welcome_bg4);
                ivWelcome.setImageResource(R.mipmap.skin_welcome_img4);
                break;
        }
    }

    @Override
    public void getPageRecordSet(PageRecordSetBean bean) {
        if (bean!=null){
            Log.d("welcomeActivity","操作记录： "+bean.getVisitStatus()+"   日志： "+bean.getAlarmStatus());
            PreferencesUtil.getInstance().saveParam("key_visit_status",bean.getVisitStatus()==1? 1:0);
            PreferencesUtil.getInstance().saveParam("key_alarm_status",bean.getAlarmStatus()==1? 1:0);
        }else {
            PreferencesUtil.getInstance().saveParam("key_visit_status",0);
            PreferencesUtil.getInstance().saveParam("key_alarm_status",0);
        }
    }

    /**
     * Sends the count to a launcher badge provider through ContentResolver.call with the package,
     * class and "badgenumber" extras. Any exception is caught and printed, for example when the
     * provider is not installed, so startup continues.
     */
    public void setBadgeNum(int num, Context context) {
        try {
            Bundle localBundle = new Bundle();
            localBundle.putString("package", "com.hh.shipmap");
            localBundle.putString("class", "com.hh.shipmap.ui.login.WelcomeActivity");
            localBundle.putInt("badgenumber", num);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, localBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
