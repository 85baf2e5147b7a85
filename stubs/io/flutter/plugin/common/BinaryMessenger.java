// Stand-in for the Flutter embedding's messenger: it keeps the platform side's handlers by channel
// name and hands what the platform sends to whoever plays the Dart side. No codec: messages are
// plain Java objects.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A class here with plain Object messages, whereas Flutter's BinaryMessenger is an interface that
 * carries ByteBuffer messages.
 */
public class BinaryMessenger {
    /** A handler of the platform side: gets a message and a way to reply to it. */
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    /** Takes a reply, or what the platform sends to the Dart side. */
    public interface Reply {
        void reply(Object reply);
    }

    /** The Dart side: gets each message the platform sends on a channel. */
    public interface DartReceiver {
        void receive(String channel, Object message);
    }

    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private DartReceiver dartReceiver;

    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Sends from the platform to the Dart side. */
    public void send(String channel, Object message) {
        if (dartReceiver != null) {
            dartReceiver.receive(channel, message);
        }
    }

    public void setDartReceiver(DartReceiver receiver) {
        this.dartReceiver = receiver;
    }

    /** Sends from the Dart side to the platform; a channel with no handler replies null. */
    public void sendFromDart(String channel, Object message, Reply reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
