/*
 * Application subclass that prepares process-wide services. A static block registers default
 * pull-to-refresh header and footer builders for SmartRefreshLayout, attachBaseContext installs
 * MultiDex, and onCreate initializes preferences, the local database, two downloaders and the
 * update checker. onCreate then sets up FlutterBoost and a Flutter event that opens a native
 * screen. The OCR token, a pre-warmed Flutter engine, the IWXAPI registration and the ZIMFacade
 * install live in the public initSDK and initRPVerify methods. onCreate calls neither, so those
 * services start only when other code calls them on this instance.
 */
package com.hh.shipmap.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alipay.face.api.ZIMFacade;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.downloader.PRDownloader;
import com.hh.shipmap.R;
import com.hh.shipmap.dao.DaoManager;
import com.hh.shipmap.ui.ai.AiServiceActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Map;

public class MainApp extends MultiDexApplication {
    /**
     * Set to this Application in attachBaseContext, so it is non-null before onCreate runs.
     */
    public Context mContext;
    /**
     * Shared by the whole process; stays null until initSDK reaches registWX, which creates it
     * once.
     */
    public static IWXAPI sIWXAPI;
    static {
        //设置全局默认的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The builders are registered in a static initializer, so they are in place when the
            // Application class loads. That is before any activity can inflate a
            // SmartRefreshLayout that has no header or footer of its own.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {

                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.transparent, R.color.color_333333);

                //返回一个下拉刷新头部
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done right after super.attachBaseContext so the secondary dex files are loadable before
        // onCreate runs.
        MultiDex.install(this);
        mContext=this;
    }
    /**
     * Null until initFlutter runs; holds the same engine that initFlutter places in
     * FlutterEngineCache.
     */
    public FlutterEngine flutterEngine;


    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences must be ready before initData, which saves the build channel through
        // PreferencesUtil.
        PreferencesUtil.getInstance().init(this);
        initData();

        FlutterBoost.instance().setup(this, new FlutterBoostDelegate() {
            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions options) {

            }

            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions options) {

                // Opens each Flutter page in a FlutterBoostActivity bound to a cached engine. The
                // engine is kept alive when the activity closes, and the page name and arguments
                // travel as url and urlParams.
                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                        .destroyEngineWithActivity(false)
                        .uniqueId(options.uniqueId())
                        .url(options.pageName())
                        .urlParams(options.arguments())
                        .build(FlutterBoost.instance().currentActivity());
                // Started from FlutterBoost's tracked current activity rather than the application
                // context, so no new-task flag is needed.
                FlutterBoost.instance().currentActivity().startActivity(intent);
            }
        }, new FlutterBoost.Callback() {
            @Override
            public void onStart(FlutterEngine engine) {

            }
        });
        // Runs after setup, since the listener is added to the FlutterBoost instance that setup
        // configures.
        initFlutterEvent();

    }

    private void initFlutterEvent() {
        // Any "toAI" event from Flutter opens AiServiceActivity with extra type 3; the event
        // arguments are ignored.
        FlutterBoost.instance().addEventListener("toAI", new EventListener() {
            @Override
            public void onEvent(String name, Map<String, Object> arguments) {
                Intent intent = new Intent(getApplicationContext(), AiServiceActivity.class);
                // Needed because startActivity is called here on the Application context, not on
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type",3);
                startActivity(intent);

            }
        });
    }

    //初始化数据库、OCR、Flutter引擎和微信SDK
    public void initSDK(){
        Log.e("myApplication", "initSDK: 初始化");
        DaoManager.getInstance().init(getBaseContext());
        initAccessTokenWithAkSk();
        initFlutter();
        registWX();
    }
    public void initRPVerify(){
        ZIMFacade.install(this);
    }
    private void registWX() {
        // The null check keeps registration to one per process even if initSDK is called again.
        if (sIWXAPI == null) {
            sIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            sIWXAPI.registerApp("YOUR_WX_APP_ID");
        }
    }

    private void initData() {
        DaoManager.getInstance().init(getBaseContext());
        FileDownloader.init(this);
        PRDownloader.initialize(this);

        //  升级相关
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setUiThemeType(307);
        AppUpdateUtils.init(this, updateConfig);

        // A missing or empty CHANNEL value is stored as an empty string.
        PreferencesUtil.getInstance().saveParam("channel", TextUtils.isEmpty(getChannel()) ? "" : getChannel());
    }


    /**
     * 以license文件方式初始化
     */
    public void initAccessTokenWithAkSk() {
        Log.e("initOCR", "c初始化");
        // Loads the token from the license asset file. The callback runs later and only logs the
        // token or the error, so callers get no result back.
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                Log.e("initOCR Success ", token);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("initOCR error", error.getMessage());
            }
        }, "aip-ocr.license", getApplicationContext());
    }

    private String getChannel() {
        try {
            // Reads the CHANNEL entry from the application's manifest meta-data. A
            // NameNotFoundException for this package is rethrown unchecked, which would abort
            // onCreate.
            ApplicationInfo applicationInfo= getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel=applicationInfo.metaData.getString("CHANNEL");
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Static helper that returns the given context's package name, unlike the inherited
     * no-argument getPackageName.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Builds a new engine, starts the default Dart entrypoint, and stores the engine in
     * FlutterEngineCache under the key "10000" so Flutter screens can attach to it by that id. A
     * second call replaces the cached entry with a fresh engine.
     */
    public void initFlutter(){
        flutterEngine = new FlutterEngine(this);
        flutterEngine.getDartExecutor()
                .executeDartEntrypoint(
                        DartExecutor.DartEntrypoint.createDefault()
                );
        FlutterEngineCache
                .getInstance()
                .put("10000", flutterEngine);
    }
}
