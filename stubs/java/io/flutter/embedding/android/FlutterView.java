/* Stand-in for FlutterView (io.flutter.embedding.android): no renderer; shows the attached engine's route as text. */
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    public FlutterView(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        removeAllViews();
        TextView route = new TextView(getContext());
        route.setText(flutterEngine.getNavigationChannel().getInitialRoute());
        addView(route);
    }
}
