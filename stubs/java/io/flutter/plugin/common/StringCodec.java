/* Stand-in for StringCodec (io.flutter.plugin.common): the codec of String channels. */
package io.flutter.plugin.common;

public final class StringCodec implements MessageCodec<String> {
    public static final StringCodec INSTANCE = new StringCodec();

    private StringCodec() {
    }
}
