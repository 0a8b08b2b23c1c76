/*
 * Wires a Flutter engine to two named channels and makes one shared instance the handler for both.
 * init must run before send, because send goes through the static message channel that init
 * creates. Each init replaces that channel, so sends reach the engine most recently passed to
 * init. Every method channel it creates is also kept in a static list.
 */
package com.hh.shipmap.ui.flutter;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.List;

public class FlutterBridge implements MethodChannel.MethodCallHandler, BasicMessageChannel.MessageHandler<Object> {

    // 通道名称
    private static final String FLUTTER_MESSAGE_CHANNEL = "message_channel";
    private static final String FLUTTER_SEARCH_DATA_CHANNEL = "searchflutterfragment/searchscandata";
    // 单例对象
    private static volatile FlutterBridge instance;
    // 全局通道集合
    private static List<MethodChannel> mMethodChannels = new ArrayList<>();
    /**
     * Null until init runs, and replaced on every init call.
     */
    public static BasicMessageChannel<Object> mChannel;

    // 私有构造方法
    private FlutterBridge() {

    }

    // 单例获取
    public static FlutterBridge getInstance() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // keep two threads from each creating an instance.
        if (instance == null) {
            synchronized (FlutterBridge.class) {
                if (instance == null) {
                    instance = new FlutterBridge();
                }
            }
        }
        return instance;
    }

    // 建立连接
    public static FlutterBridge init(FlutterEngine flutterEngine) {
        MethodChannel methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), FLUTTER_MESSAGE_CHANNEL);
        // 设置代理对象
        methodChannel.setMethodCallHandler(FlutterBridge.getInstance());
        mChannel = new BasicMessageChannel<>(flutterEngine.getDartExecutor().getBinaryMessenger(), FLUTTER_SEARCH_DATA_CHANNEL, StandardMessageCodec.INSTANCE);
        //处理来自flutter的消息
        mChannel.setMessageHandler(FlutterBridge.getInstance());
        // 全局保存
        mMethodChannels.add(methodChannel);
        return FlutterBridge.getInstance();
    }

    /**
     * 发送数据
     *
     * @param arguments  参数
     * @param reply      回调
     */
    public static <T> void send(T arguments, BasicMessageChannel.Reply<Object> reply) {


        // The arguments are encoded with StandardMessageCodec, and reply receives the Dart side's
        // answer.
        mChannel.send(arguments, reply);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {

    }
}
