/* Stand-in for NavigationChannel (io.flutter.embedding.engine.systemchannels): keeps the route Dart starts on. */
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {
    private String initialRoute = "/";

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }

    public String getInitialRoute() {
        return initialRoute;
    }
}
