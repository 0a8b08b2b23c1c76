/* Stand-in for BasicMessageChannel (io.flutter.plugin.common): records what native sends; a test plays the Dart side with receive. */
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class BasicMessageChannel<T> {
    /** Messages native sent to Dart on this channel, oldest first. */
    public final List<T> sent = new ArrayList<>();
    private MessageHandler<T> handler;
    private final Deque<Object[]> pending = new ArrayDeque<>();
    private int bufferSize = 1;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        messenger.register(name, this);
    }

    public void send(T message) {
        send(message, null);
    }

    /** No Dart code runs here, so no handler answers: the reply gets null, as Flutter gives when Dart has none. */
    public void send(T message, Reply<T> callback) {
        sent.add(message);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.reply(null));
        }
    }

    /** Delivers the messages Dart sent while no handler was set, oldest first. */
    @SuppressWarnings("unchecked")
    public void setMessageHandler(MessageHandler<T> handler) {
        this.handler = handler;
        while (handler != null && !pending.isEmpty()) {
            Object[] m = pending.poll();
            handler.onMessage((T) m[0], (Reply<T>) m[1]);
        }
    }

    public void resizeChannelBuffer(int newSize) {
        bufferSize = newSize;
    }

    /** Test side: Dart sends message on this channel; the native handler answers through reply. With no handler
     *  the message waits in a buffer of resizeChannelBuffer's size (default 1), the oldest dropped first. */
    public void receive(T message, Reply<T> reply) {
        if (handler != null) {
            handler.onMessage(message, reply);
            return;
        }
        pending.add(new Object[]{message, reply});
        while (pending.size() > bufferSize) {
            pending.poll();
        }
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
