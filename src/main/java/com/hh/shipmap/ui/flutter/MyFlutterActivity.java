/*
 * Hosts a Flutter screen that talks to native code over a string message channel and reports how
 * long the page stayed open. configureFlutterEngine builds the channel, and onCreate then uses it
 * to push the stored token. Dart messages can open city selection or close the page, and the
 * chosen city is sent back as a JSON Event. On destroy, the page's random id and open duration go
 * to the page record presenter when the visit flag is 1.
 */
package com.hh.shipmap.ui.flutter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.ui.other.CityChooseActivity;
import com.hh.shipmap.util.PreferencesUtil;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StringCodec;

import java.util.UUID;

public class MyFlutterActivity extends FlutterActivity implements IPageRecordContract.IPageRecordView {
    private static String CHANNEL_NAME = "com.hh.shipmap/base_channel";
    private static String METHOD_NAME = "METHOD_NAME";

    /**
     * Built in configureFlutterEngine, and null before that callback runs.
     */
    private BasicMessageChannel<String> messageChannel = null;
    private FlutterEngine flutterEngine;
    private BinaryMessenger binaryMessenger;

    private long openPageTime; //页面打开时间
    private String mFunId = ""; //页面功能上报信息
    private IPageRecordContract.IPageRecordPresenter presenter;   //Presenter

    private FlutterView flutterView;
    private FrameLayout rlFlutter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PageRecordPresenter(this);
        // The random id and start time identify this page visit and measure its duration for the
        // report in onDestroy.
        mFunId = UUID.randomUUID().toString();
        openPageTime = System.currentTimeMillis();

        //测试与flutter的通讯信道
        Event e = new Event("token", (String) PreferencesUtil.getInstance().getParam(
                "token", ""));
        // messageChannel is already set here, because FlutterActivity calls configureFlutterEngine
        // while super.onCreate attaches the engine.
        messageChannel.send(new Gson().toJson(e));
    }

    /**
     * Starts a second engine on route page_navi, separate from the activity's own engine, and
     * renders it in a FlutterView sized to fill rlFlutter.
     */
    private void addFlutterView() {
        flutterEngine = new FlutterEngine(this);
        binaryMessenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        flutterEngine.getNavigationChannel().setInitialRoute("page_navi");
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());

        flutterView = new FlutterView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        flutterView.setBackgroundColor(getResources().getColor(R.color.skin_main_color));
        rlFlutter.addView(flutterView, params);
        flutterView.attachToFlutterEngine(flutterEngine);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        StringCodec stringCodec = StringCodec.INSTANCE;
        messageChannel = new BasicMessageChannel<>(messenger, CHANNEL_NAME, stringCodec);
        // Lets up to 5 messages sent on this channel wait in a buffer until a Dart handler is
        // registered.
        messageChannel.resizeChannelBuffer(5);
        messageChannel.setMessageHandler(new BasicMessageChannel.MessageHandler<String>() {
            @Override
            public void onMessage(String message, BasicMessageChannel.Reply reply) {
                System.out.println("onMessage," + message);
                // Every message is acknowledged before it is dispatched, including messages that
                // match no case.
                reply.reply("收到dart数据：接受成功");

                switch (message){
                    // Request code 1000 ties the result back to onActivityResult.
                    case "获取城市":
                        Intent intent1 = new Intent(MyFlutterActivity.this, CityChooseActivity.class);
                        startActivityForResult(intent1,1000);
                        break;

                    case "finishPage": //关闭页面
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000){
            String city = "";
            // Result code 1002 carries the chosen city; any other result sends an Event with an
            // empty city.
            if (resultCode == 1002){
                String name = data.getStringExtra("city");

                // An empty name gives the default city literal. A name ending in the doubled
                // suffix loses one character, e.g. "X市市" becomes "X市". "全国" leaves city empty, and
                // any other name is sent as is.
                if (TextUtils.isEmpty(name)) {
                    city = "杭州市";
                } else if (!TextUtils.isEmpty(name) && name.endsWith("市市")) {
                    city = name.substring(0, name.length() - 1);
                } else if (!TextUtils.equals(name, "全国")) {
                    city = name;
                }

                Event e = new Event("city", city);
                messageChannel.send(new Gson().toJson(e));
            } else {
                Event e = new Event("city", city);
                messageChannel.send(new Gson().toJson(e));
            }
        }
    }

    @Override
    protected void onDestroy() {
        useRecordReport();
        super.onDestroy();
    }

    /**
     * 页面使用记录上报
     */
    private void useRecordReport() {
        // 访客人数统计 是否需要上报
        Integer visitStatus = (Integer) PreferencesUtil.getInstance().getParam(
                "key_visit_status", 0);

        // Reported only when the stored visit status is exactly 1; the default 0 skips it.
        // Duration is milliseconds since onCreate, e.g. opened at 1000 and closed at 6000 gives
        // 5000.
        if (visitStatus == 1) {
            Long openTime = System.currentTimeMillis() - openPageTime;
            PageRecordPostBean postBean = new PageRecordPostBean();
            postBean.setUuid(mFunId);
            postBean.setAppVersion(AppUtils.getVersionName(this));
            postBean.setClassName(getClass().getName());
            postBean.setDuration(openTime);
            postBean.setUrl("");

            presenter.pageRecordReport(postBean); //页面使用情况上报
        }
    }
}
