/*
 * Contract pairing attaching a view of type T with detaching.
 */
package app.base;

public interface ViewLifecycle<T> {

    void detach();

    void attach(T view);
}
