/*
 * Combines two dd_2 bindings into one: a reads each through a fresh cg_2 over the same context,
 * and b always returns false.
 */
package com.google.android.libraries.navigation.internal.z;

import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class a_2 implements dd_2 {
    public final dd_2 a;
    public final dd_2 b;

    public a_2(dd_2 first, dd_2 second) {
        this.a = first;
        this.b = second;
    }

    // True when the first binding holds and the second does not.
    @Override
    public final Object a(cs_2 context) {
        // Since && short-circuits, the second binding is read only when the first is true;
        // otherwise the result is false at once.
        return new cg_2(this.a).a(context) && !new cg_2(this.b).a(context);
    }

    @Override
    public final boolean b() {
        return false;
    }
}
