/*
 * Callbacks for being added to and removed from a renderer, plus posting tasks, registering a
 * change listener and showing.
 */
package com.google.android.libraries.navigation.internal.nz;

public interface Lifecycle2 extends Provider2 {
    void onAddedToRenderer();

    void onEnter();

    void post(Runnable task);

    void setChangeListener(ChangeListener listener);

    void onRemovedFromRenderer();

    void show();
}
