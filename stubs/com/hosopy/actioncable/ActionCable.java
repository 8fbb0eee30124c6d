// Stands in for actioncable-client-java (com.hosopy.actioncable, not served by any registry): the
// calls the dispatcher uses, working over an okhttp WebSocket with the Action Cable protocol.
package com.hosopy.actioncable;

import java.net.URI;

public class ActionCable {

    public static Consumer createConsumer(URI uri) {
        return new Consumer(uri, new Consumer.Options());
    }

    public static Consumer createConsumer(URI uri, Consumer.Options options) {
        return new Consumer(uri, options);
    }
}
