/*
 * Pool that lets the controller reuse LabelUpdate records across source changes; it creates a new
 * one when needed.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.common.ObjectPool;

final class LabelUpdatePool extends ObjectPool {
    public LabelUpdatePool() {
        super(10, "LabelSourceOp");
    }

    @Override
    protected final Object create() {
        return new LabelUpdate();
    }
}
