/*
 * Stateless class whose instances carry nothing but their own identity.
 */
package com.google.android.libraries.navigation.internal.notification;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
