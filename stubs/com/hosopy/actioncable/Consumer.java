// Stands in for actioncable-client-java's Consumer (library not served): one Action Cable
// connection over an okhttp WebSocket. It subscribes its channels after the server's welcome,
// hands channel messages to their subscriptions, answers pings when asked to (pingPong), drops a
// connection that stays silent longer than the stale threshold and reconnects when asked to
// (reconnection).
package com.hosopy.actioncable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class Consumer {

    public static class Options {
        public Map<String, String> headers = new HashMap<>();
        public boolean reconnection = false;
        public int reconnectionDelay = 3;
        public boolean pingPong = false;
    }

    private final URI uri;
    private final Options options;
    private final Subscriptions subscriptions = new Subscriptions(this);
    private final OkHttpClient client = new OkHttpClient();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "actioncable-consumer");
        t.setDaemon(true);
        return t;
    });

    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private volatile boolean connecting;
    private volatile boolean closedByClient;
    private volatile long lastMessageAt;
    private volatile int staleThresholdSeconds = 0;
    private ScheduledFuture<?> staleCheck;

    Consumer(URI uri, Options options) {
        this.uri = uri;
        this.options = options;
    }

    public Subscriptions getSubscriptions() {
        return subscriptions;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void setStaleThresholdInSecond(int seconds) {
        staleThresholdSeconds = seconds;
    }

    public boolean hasSubscription(String channelName) {
        return subscriptions.find(channelName) != null;
    }

    public synchronized void connect() {
        if (connected || connecting) return;
        closedByClient = false;
        connecting = true;
        Request.Builder request = new Request.Builder().url(httpUrl());
        for (Map.Entry<String, String> header : options.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        webSocket = client.newWebSocket(request.build(), new Listener());
    }

    public synchronized void disconnect() {
        closedByClient = true;
        WebSocket socket = webSocket;
        if (socket != null) socket.close(1000, null);
        onClosed();
    }

    public void unsubscribeAndDisconnect() {
        for (Subscription subscription : subscriptions.all()) {
            subscriptions.remove(subscription);
        }
        disconnect();
    }

    public boolean send(Command command) {
        return sendCommand(command);
    }

    boolean sendCommand(Command command) {
        WebSocket socket = webSocket;
        return connected && socket != null && socket.send(command.toJson());
    }

    // okhttp takes http(s) URLs for WebSocket requests.
    private String httpUrl() {
        String url = uri.toString();
        if (url.startsWith("ws:")) return "http:" + url.substring(3);
        if (url.startsWith("wss:")) return "https:" + url.substring(4);
        return url;
    }

    private synchronized void onClosed() {
        boolean wasConnected = connected;
        connected = false;
        connecting = false;
        webSocket = null;
        if (staleCheck != null) staleCheck.cancel(false);
        if (wasConnected) {
            for (Subscription subscription : subscriptions.all()) subscription.notifyDisconnected();
        }
        if (!closedByClient && options.reconnection) {
            timer.schedule(this::connect, options.reconnectionDelay, TimeUnit.SECONDS);
        }
    }

    private void startStaleCheck() {
        if (staleThresholdSeconds <= 0) return;
        staleCheck = timer.scheduleWithFixedDelay(() -> {
            WebSocket socket = webSocket;
            if (socket != null && System.currentTimeMillis() - lastMessageAt > staleThresholdSeconds * 1000L) {
                socket.cancel();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private void handle(String text) {
        lastMessageAt = System.currentTimeMillis();
        JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
        String type = frame.has("type") ? frame.get("type").getAsString() : null;
        String identifier = frame.has("identifier") ? frame.get("identifier").getAsString() : null;
        Subscription subscription = identifier == null ? null : subscriptions.findByIdentifier(identifier);
        if ("ping".equals(type)) {
            if (options.pingPong) {
                WebSocket socket = webSocket;
                if (socket != null) socket.send("{\"command\":\"pong\"}");
            }
        } else if ("welcome".equals(type)) {
            connected = true;
            connecting = false;
            startStaleCheck();
            subscriptions.resubscribeAll();
        } else if ("disconnect".equals(type)) {
            WebSocket socket = webSocket;
            if (socket != null) socket.close(1000, null);
        } else if ("confirm_subscription".equals(type)) {
            if (subscription != null) subscription.notifyConnected();
        } else if ("reject_subscription".equals(type)) {
            if (subscription != null) {
                subscriptions.remove(subscription);
                subscription.notifyRejected();
            }
        } else if (subscription != null && frame.has("message")) {
            JsonElement message = frame.get("message");
            subscription.notifyReceived(message);
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            lastMessageAt = System.currentTimeMillis();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            handle(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (webSocket == Consumer.this.webSocket) Consumer.this.onClosed();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (webSocket != Consumer.this.webSocket) return;
            ActionCableException error = new ActionCableException(t);
            for (Subscription subscription : subscriptions.all()) subscription.notifyFailed(error);
            Consumer.this.onClosed();
        }
    }
}
