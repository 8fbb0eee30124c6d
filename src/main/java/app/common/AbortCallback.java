/*
 * Single-method callback interface; onAborted takes no arguments and returns nothing.
 */
package app.common;

public interface AbortCallback {
    void onAborted();
}
