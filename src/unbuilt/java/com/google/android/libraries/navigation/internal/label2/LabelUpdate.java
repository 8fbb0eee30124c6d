/*
 * Pooled record that pairs a label source with a pending operation code until the controller's
 * pass consumes it or clearLabels discards it.
 */
package com.google.android.libraries.navigation.internal.label2;

final class LabelUpdate {
    LabelSource source;
    // 1 = add, 2 = remove, 3 = refresh
    int type;

    public LabelUpdate() {
        super();
    }

    /**
     * Clears both fields before the record goes back to the pool.
     */
    final void reset() {
        this.source = null;
        this.type = 0;
    }

    final void set(LabelSource source, int type) {
        this.source = source;
        this.type = type;
    }
}
