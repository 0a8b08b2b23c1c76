/* Stand-in for BinaryMessenger (io.flutter.plugin.common): the engine end that channels register with by name. */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, Object> channels = new HashMap<>();

    void register(String name, Object channel) {
        channels.put(name, channel);
    }

    /** Test side: the MethodChannel or BasicMessageChannel last made under this name, or null. */
    public Object channel(String name) {
        return channels.get(name);
    }
}
