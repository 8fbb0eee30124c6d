// Stands in for actioncable-client-java's Subscriptions (library not served): the channels of one
// consumer; each is subscribed on the server as soon as the consumer is connected.
package com.hosopy.actioncable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subscriptions {

    private final Consumer consumer;
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    Subscriptions(Consumer consumer) {
        this.consumer = consumer;
    }

    public Subscription create(Channel channel) {
        Subscription subscription = new Subscription(channel);
        subscriptions.add(subscription);
        consumer.sendCommand(Command.subscribe(subscription.getIdentifier()));
        return subscription;
    }

    public void remove(Subscription subscription) {
        if (subscription != null && subscriptions.remove(subscription)) {
            consumer.sendCommand(Command.unsubscribe(subscription.getIdentifier()));
        }
    }

    public void remove(String channelName) {
        Subscription subscription = find(channelName);
        if (subscription != null) remove(subscription);
    }

    Subscription find(String channelName) {
        for (Subscription subscription : subscriptions) {
            if (subscription.getChannel().getName().equals(channelName)) return subscription;
        }
        return null;
    }

    Subscription findByIdentifier(String identifier) {
        // Compared as JSON, so the server may order or space the identifier's keys differently.
        JsonElement wanted = JsonParser.parseString(identifier);
        for (Subscription subscription : subscriptions) {
            if (JsonParser.parseString(subscription.getIdentifier()).equals(wanted)) return subscription;
        }
        return null;
    }

    List<Subscription> all() {
        return new ArrayList<>(subscriptions);
    }

    void resubscribeAll() {
        for (Subscription subscription : subscriptions) {
            consumer.sendCommand(Command.subscribe(subscription.getIdentifier()));
        }
    }
}
