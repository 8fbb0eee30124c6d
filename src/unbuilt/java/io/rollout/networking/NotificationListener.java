/*
 * Opens a server-sent events stream on construction, to the push URL followed by "/" and the SDK
 * key. Each incoming event is dispatched to the listeners registered for that event name.
 * Listeners are kept per name in lists, each guarded by its own lock. A flag that callers can poll
 * records closure or failure of the stream, and close tears down both the stream and the client's
 * dispatcher.
 */
package io.rollout.networking;

import io.rollout.client.IEnvironment;
import io.rollout.client.Settings;
import io.rollout.logging.Logging;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.okhttp3.Request;
import io.rollout.sse.okhttp3.sse.EventSource;
import io.rollout.sse.okhttp3.sse.EventSourceListener;
import io.rollout.sse.okhttp3.sse.EventSources;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

public class NotificationListener {
    private final OkHttpClient client;
    private EventSource eventSource;
    /**
     * Set to true on close or failure and never reset in this class.
     */
    private boolean connectionClosed = false;

    /**
     * Lists are created through putIfAbsent, and each is changed only while synchronized on
     * itself.
     */
    private final ConcurrentHashMap<String, ArrayList<Listener>> listenersByEvent;

    public NotificationListener(final OkHttpClient client, IEnvironment environment, final Settings settings) {
        this.client = client;

        listenersByEvent = new ConcurrentHashMap<>();
        
        Request request = new Request.Builder()
                .get()
                .url(environment.getPushURL().toString() + "/" + settings.getRoxKey()).build();

        eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public final void onClosed(EventSource eventSource) {
                connectionClosed = true;
                Logging.getLogger().debug("Push updates connection closed");
                super.onClosed(eventSource);
            }

            @Override
            public final void onEvent(EventSource eventSource, String id, String eventName, String data) {
                // Events with no registered listeners are dropped.
                super.onEvent(eventSource, id, eventName, data);
                ArrayList<Listener> listeners = listenersByEvent.get(eventName);
                if (listeners != null) {
                    ArrayList<Listener> snapshot;
                    // The list is copied under the lock and the listeners are called outside it. A
                    // listener can therefore register further listeners without a
                    // ConcurrentModificationException, and no lock is held during callbacks.
                    synchronized (listeners) {
                        snapshot = new ArrayList<Listener>(listeners);
                    }
                    for(Listener l : snapshot){
                        l.onEvent();
                    }
                }
            }

            @Override
            public final void onFailure(EventSource eventSource, Throwable t, io.rollout.okhttp3.Response response) {
                connectionClosed = true;
                Logging.getLogger().error("Push updates connection failed", t);
                super.onFailure(eventSource, t, response);
            }

            @Override
            public final void onOpen(EventSource eventSource, io.rollout.okhttp3.Response response) {
                Logging.getLogger().debug("Push updates connection is on!");
                super.onOpen(eventSource, response);
            }
        });
    }

    public void close() {
        if (eventSource != null) {
            eventSource.cancel();
            // Shutting down the dispatcher's executor affects every asynchronous call made with
            // this client, not just the event stream.
            client.dispatcher().executorService().shutdown();
        }
    }

    public boolean isConnectionClosed() {
        return connectionClosed;
    }

    public void on(String eventName, Listener listener){
        // putIfAbsent keeps a single list when two threads register the first listener for a name
        // at once. The same listener added twice is called twice per event.
        if (!listenersByEvent.containsKey(eventName)) {
            listenersByEvent.putIfAbsent(eventName, new ArrayList<Listener>());
        }

        ArrayList<Listener> list = listenersByEvent.get(eventName);
        synchronized (list) {
            list.add(listener);
        }
    }

    public interface Listener{
        void onEvent();
    }
}
