/*
 * Empty marker type; GestureHandler2 and MapEventHandler cast it to ControllerHolder to get at the
 * controller.
 */
package com.google.android.libraries.navigation.internal.ua;

public interface ControllerRef {
}
