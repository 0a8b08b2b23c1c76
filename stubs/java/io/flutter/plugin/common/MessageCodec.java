/* Stand-in for MessageCodec (io.flutter.plugin.common): names the message type of a channel; nothing is encoded here. */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
