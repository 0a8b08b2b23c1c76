/* Stand-in for StandardMessageCodec (io.flutter.plugin.common): the codec of Object channels. */
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
