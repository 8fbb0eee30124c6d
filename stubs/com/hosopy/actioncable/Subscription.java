// Stands in for actioncable-client-java's Subscription (library not served): one channel of a
// consumer with its callbacks.
package com.hosopy.actioncable;

import com.google.gson.JsonElement;

public class Subscription {

    public interface ConnectedCallback { void call(); }
    public interface DisconnectedCallback { void call(); }
    public interface RejectedCallback { void call(); }
    public interface ReceivedCallback { void call(JsonElement data); }
    public interface FailedCallback { void call(ActionCableException e); }

    private final Channel channel;
    private ConnectedCallback onConnected;
    private DisconnectedCallback onDisconnected;
    private RejectedCallback onRejected;
    private ReceivedCallback onReceived;
    private FailedCallback onFailed;

    Subscription(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getIdentifier() {
        return channel.toIdentifier();
    }

    public Subscription onConnected(ConnectedCallback callback) { onConnected = callback; return this; }
    public Subscription onDisconnected(DisconnectedCallback callback) { onDisconnected = callback; return this; }
    public Subscription onRejected(RejectedCallback callback) { onRejected = callback; return this; }
    public Subscription onReceived(ReceivedCallback callback) { onReceived = callback; return this; }
    public Subscription onFailed(FailedCallback callback) { onFailed = callback; return this; }

    void notifyConnected() { if (onConnected != null) onConnected.call(); }
    void notifyDisconnected() { if (onDisconnected != null) onDisconnected.call(); }
    void notifyRejected() { if (onRejected != null) onRejected.call(); }
    void notifyReceived(JsonElement data) { if (onReceived != null) onReceived.call(data); }
    void notifyFailed(ActionCableException e) { if (onFailed != null) onFailed.call(e); }
}
