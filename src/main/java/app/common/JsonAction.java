package app.common;

import org.json.JSONException;

/**
 * Action that may throw JSONException.
 */
public interface JsonAction {
    /**
     * Lets callers pass JSON work that may throw a checked JSONException.
     */
    void execute() throws JSONException;
}
