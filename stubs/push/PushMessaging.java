/*
 * Stand-in for the push backend, Firebase Cloud Messaging, which can't be had here: it makes this
 * device's token and hands it to whoever asks, and delivers a pushed message (its data fields) to
 * the handler the app registered. Nothing leaves this machine.
 */
package push;

import java.util.Map;
import java.util.UUID;

public final class PushMessaging {

    public interface TokenListener {
        void onToken(String token);
    }

    public interface MessageHandler {
        void onMessageReceived(Map<String, String> data);
    }

    private static String token;
    private static MessageHandler handler;

    private PushMessaging() {
    }

    public static synchronized void getToken(TokenListener listener) {
        // New per process here; an FCM token survives app restarts.
        if (token == null) token = UUID.randomUUID().toString();
        listener.onToken(token);
    }

    public static void setMessageHandler(MessageHandler messageHandler) {
        handler = messageHandler;
    }

    /** Delivers a pushed message to the app's handler; without one it is dropped. */
    public static void deliver(Map<String, String> data) {
        if (handler != null) handler.onMessageReceived(data);
    }
}
