/* Stand-in for EventListener (com.idlefish.flutterboost): native listener of events Flutter sends. */
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
