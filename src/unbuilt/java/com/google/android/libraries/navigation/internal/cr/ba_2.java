/*
 * Abstract base whose subclasses supply a() and b(position). c() returns a() after a check whose
 * message concerns mixing V2 and V3 style properties.
 */
package com.google.android.libraries.navigation.internal.cr;

import com.google.android.libraries.navigation.internal.guidance2.ce_2;

public abstract class ba_2 {
    public final bb_2 c() {
        bb_2 style = a();
        com.google.android.libraries.navigation.internal.yg.as_2.l(true,
                "You cannot set V2 MapStyle properties when V3 Style properties are set.");
        return style;
    }

    public abstract bb_2 a();

    public abstract void b(ce_2 position);
}
