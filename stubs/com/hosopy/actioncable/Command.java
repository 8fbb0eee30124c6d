// Stands in for actioncable-client-java's Command (library not served): one client frame.
package com.hosopy.actioncable;

import com.google.gson.JsonObject;

public class Command {

    private final String command;
    private final String identifier;
    private final JsonObject data;

    private Command(String command, String identifier, JsonObject data) {
        this.command = command;
        this.identifier = identifier;
        this.data = data;
    }

    public static Command subscribe(String identifier) {
        return new Command("subscribe", identifier, null);
    }

    public static Command unsubscribe(String identifier) {
        return new Command("unsubscribe", identifier, null);
    }

    public static Command message(String identifier, JsonObject data) {
        return new Command("message", identifier, data);
    }

    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("command", command);
        json.addProperty("identifier", identifier);
        // The protocol carries data as a JSON string, not a nested object.
        if (data != null) json.addProperty("data", data.toString());
        return json.toString();
    }
}
