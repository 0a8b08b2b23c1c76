/*
 * Creates one shared Flutter engine, either on demand or when the calling thread's message queue
 * goes idle, and stores it in FlutterEngineCache under FLUTTER_ENGINE. That cache entry alone
 * decides whether initialization counts as finished. Creation registers the generated plugins,
 * hooks up the FlutterBridge channels and starts the default Dart entrypoint before caching, so
 * later lookups get a running engine with its channels already set.
 */
package com.hh.shipmap.ui.flutter;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * Flutter 辅助类
 */
public class FlutterHelper {

    // 单例
    private static volatile FlutterHelper instance;
    // 引擎 id
    public static final String FLUTTER_ENGINE = "flutter_engine";
    // 引擎初始化完成
    public static final String FLUTTER_ENGINE_INIT_FINISH = "flutter_engine_init_finish";

    private FlutterHelper() {
    }

    // 单例模式
    public static FlutterHelper getInstance() {
        if (instance == null) {
            synchronized (FlutterHelper.class) {
                if (instance == null) {
                    instance = new FlutterHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 预加载 flutter 引擎 当前线程空闲的时候预加载
     */
    public void preloadFlutterEngine(Context context) {
        // The idle handler returns true, so it stays registered and fires on every idle pass;
        // after the first run, the cache check makes each later call just look up the existing
        // engine.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                initFlutterEngine(context);
                return true;
            }
        });
    }

    /**
     * 初始化 flutter 引擎
     */
    public synchronized FlutterEngine initFlutterEngine(Context context) {
        // 有可能存在引擎未初始化但是并发调用了 init 方法，所以需要同步处理，避免覆盖问题
        if (!FlutterEngineCache.getInstance().contains(FLUTTER_ENGINE)) {
            // 这里必须要用全局上下文，否则页面销毁会发生泄露
            FlutterEngine flutterEngine = new FlutterEngine(context.getApplicationContext());
            System.out.println("flutterEngine:" + flutterEngine);
            // 原生与 flutter 通信-初始化插件
            GeneratedPluginRegistrant.registerWith(flutterEngine);
            // 初始化消息管道
            FlutterBridge.init(flutterEngine);
            // 将引擎启动并维护在Flutter引擎缓存中
            flutterEngine.getDartExecutor().executeDartEntrypoint(
                    DartExecutor.DartEntrypoint.createDefault());
            FlutterEngineCache.getInstance().put(FLUTTER_ENGINE, flutterEngine);
            return flutterEngine;
        } else {
            // Reached when the engine is already cached, so this returns that engine.
            return FlutterHelper.getInstance().getFlutterEngine();
        }
    }

    /**
     * Returns null, after printing a stack trace, when nothing is cached under FLUTTER_ENGINE yet.
     */
    public FlutterEngine getFlutterEngine() {
        if (isInitFinish()) {
            return FlutterEngineCache.getInstance().get(FLUTTER_ENGINE);
        } else {
            try {
                throw new Exception("请先初始化 FlutterEngine！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * flutter 引擎初始化是否完成
     */
    public boolean isInitFinish() {
        // True once initFlutterEngine has put the engine into the cache.
        return FlutterEngineCache.getInstance().get(FLUTTER_ENGINE) != null;
    }

}
