/*
 * A stateless singleton with a private constructor, exposed as ActionCallback.NO_OP.
 */
package com.google.android.libraries.navigation.internal.actions;

public final class NoopCallback {
    static final NoopCallback INSTANCE = new NoopCallback();

    private NoopCallback() {
    }
}
