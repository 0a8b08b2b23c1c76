/* Stand-in for the generated GeneratedPluginRegistrant (io.flutter.plugins): this build has no Flutter plugins, so nothing registers. */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
