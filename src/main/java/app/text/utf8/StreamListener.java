/*
 * Adds stream-open notifications, which carry attributes, and stream-close notifications to
 * element callbacks.
 */
package app.text.utf8;

import java.util.Map;

public interface StreamListener extends ElementListener {
    void streamOpened(String elementQName, Map<String, String> attributes);
    void streamClosed();
}
