/*
 * Keyed recipe for a LayoutTransition that passes a null key to its base and leaves creation to
 * subclasses.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.animation.LayoutTransition;

public abstract class LayoutTransitionSpec extends KeyedSpec {
    public abstract LayoutTransition createTransition();

    protected LayoutTransitionSpec() {
        super(null);
    }
}
