/*
 * Starts a Flutter engine per route and caches it under that route name, so a later getEngine call
 * with the same name opens a FlutterActivity on the already running engine instead of starting a
 * new one.
 */
package com.hh.shipmap.ui.flutter;

import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class EngineManager {

    // 注册引擎
    public static void registerEngine(String routeName, Context context) {
        FlutterEngine flutterEngine = new FlutterEngine(context);
        //指定第一个路由
        flutterEngine.getNavigationChannel().setInitialRoute(routeName);
        // The initial route is set before the Dart entrypoint runs, because Dart reads it at
        // startup.
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put(routeName, flutterEngine);
    }

    // 获取缓存的引擎
    public static Intent getEngine(String routeName, Context context) {
        Intent intent = FlutterActivity.withCachedEngine(routeName).build(context);
        return intent;
    }
}
