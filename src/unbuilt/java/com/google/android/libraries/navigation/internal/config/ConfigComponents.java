/*
 * Pairs a writer node with an update listener for ProxyFactory's views.
 */
package com.google.android.libraries.navigation.internal.config;

public interface ConfigComponents {
    Node getWriter();

    ConfigListener getListener();
}
