// Stands in for actioncable-client-java's Channel (library not served): a channel name plus
// parameters, sent as the JSON identifier string.
package com.hosopy.actioncable;

import com.google.gson.JsonObject;

public class Channel {

    private final JsonObject params = new JsonObject();

    public Channel(String channel) {
        params.addProperty("channel", channel);
    }

    public String getName() {
        return params.get("channel").getAsString();
    }

    public String toIdentifier() {
        return params.toString();
    }
}
