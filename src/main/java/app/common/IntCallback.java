/*
 * Single-method callback interface that hands one int to its implementer.
 */
package app.common;

public interface IntCallback {
    void onResult(int value);
}
