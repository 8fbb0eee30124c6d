/*
 * Dispatch hook with one method that takes no data and returns nothing.
 */
package com.google.android.libraries.navigation.internal.sessions;

public interface Dispatcher {
   void onDispatch();
}
