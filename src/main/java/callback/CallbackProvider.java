/*
 * Gives out a ValueCallback that accepts a value of any type.
 */
package callback;

public interface CallbackProvider {
    ValueCallback<Object> getCallback();
}
