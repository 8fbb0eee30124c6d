/*
 * A no-argument value source that IdentityRetry may call twice.
 */
package com.google.android.libraries.navigation.internal.flags10;

public interface Loader {
    Object get();
}
