/*
 * Method-free interface implemented by HandlerImpl and returned by HandlerFactory.
 */
package com.google.android.libraries.navigation.internal.vj;

public interface Handler2 {
}
