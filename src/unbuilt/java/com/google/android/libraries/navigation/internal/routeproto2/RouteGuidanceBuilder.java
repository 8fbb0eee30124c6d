/*
 * Builder over RouteGuidance that reads and writes its steps list, adds to items, and sets or
 * merges meta. Each mutator follows one order: call x() when G() on the held message is false,
 * cast the held message, reject a null argument through getClass(), make the target list writable,
 * then write. setMeta also sets bit 22 of bitField0.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.commonproto.RouteOptions;
import com.google.android.libraries.navigation.internal.commonproto.RouteOptionsBuilder;

public final class RouteGuidanceBuilder extends bf_2 implements bh_2 {
    public RouteGuidanceBuilder() {
        super(RouteGuidance.DEFAULT_INSTANCE);
    }

    /**
     * Reads straight from the held message without the G()/x() step, and casts the element to
     * BonusAdapter.
     */
    public final BonusAdapter getStep(int index) {
        return (BonusAdapter) ((RouteGuidance) this.b).steps.get(index);
    }

    public final void addStep(BonusAdapter step) {
        if (!this.b.G()) {
            x();
        }
        RouteGuidance message = (RouteGuidance) this.b;
        RouteGuidance defaultInstance = RouteGuidance.DEFAULT_INSTANCE;
        // getClass() on a null step throws NullPointerException before the list is touched, so a
        // null never gets in.
        step.getClass();
        message.ensureStepsMutable();
        message.steps.add(step);
    }

    public final void addItem(RouteItem item) {
        if (!this.b.G()) {
            x();
        }
        RouteGuidance message = (RouteGuidance) this.b;
        RouteGuidance defaultInstance = RouteGuidance.DEFAULT_INSTANCE;
        item.getClass();
        cb_2 current = message.items;
        // Same copy-on-write step as ensureStepsMutable, done inline for items.
        if (!current.c()) {
            message.items = bk_2.y(current);
        }
        message.items.add(item);
    }

    public final void setMeta(RouteOptions meta) {
        if (!this.b.G()) {
            x();
        }
        RouteGuidance message = (RouteGuidance) this.b;
        RouteGuidance defaultInstance = RouteGuidance.DEFAULT_INSTANCE;
        // A null meta throws NullPointerException here, before the held value is read.
        meta.getClass();
        RouteOptions current = message.meta;
        // An already set, non-default value is merged with the new one.
        if (current != null) {
            bk_2 defaultMeta = RouteOptions.DEFAULT_INSTANCE;
            if (current != defaultMeta) {
                // The result of defaultMeta.r(current) is cast to RouteOptionsBuilder, z(meta) is
                // called on it, and its w() result replaces meta. When current is null or is the
                // default instance, meta is stored as given.
                RouteOptionsBuilder metaBuilder = (RouteOptionsBuilder) defaultMeta.r(current);
                metaBuilder.z(meta);
                meta = (RouteOptions) metaBuilder.w();
            }
        }
        message.meta = meta;
        // 4194304 is 1 << 22, so bit 22 of bitField0 is set whichever branch ran.
        message.bitField0 |= 4194304;
    }

    public final void setStep(int index, BonusAdapter step) {
        if (!this.b.G()) {
            x();
        }
        RouteGuidance message = (RouteGuidance) this.b;
        RouteGuidance defaultInstance = RouteGuidance.DEFAULT_INSTANCE;
        step.getClass();
        // ensureStepsMutable runs first so that set writes into the field's own list, after the
        // same null check as addStep.
        message.ensureStepsMutable();
        message.steps.set(index, step);
    }
}
