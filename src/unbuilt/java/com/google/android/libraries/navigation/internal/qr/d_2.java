/*
 * Abstract f_2 variant for named styles, tagged 1 by b(). Its two factories build an eq_2 message
 * with c set to a style id and wrap that message in an a_2.
 */
package com.google.android.libraries.navigation.internal.qr;

import com.google.android.libraries.navigation.internal.messages5.ep_2;
import com.google.android.libraries.navigation.internal.messages5.eq_2;
import com.google.android.libraries.navigation.internal.messages5.ev_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public abstract class d_2 implements f_2 {
    /**
     * Any int id is accepted without a range check, and the result is always an a_2.
     */
    public static d_2 c(int styleId) {
        eq_2 defaultInstance = eq_2.a;
        bd_2 builder = (ep_2) defaultInstance.q();
        if (!builder.b.G()) {
            builder.x();
        }
        eq_2 message = (eq_2) builder.b;
        message.b |= 1;
        message.c = styleId;
        eq_2 namedStyle = (eq_2) builder.v();
        return new a_2(namedStyle);
    }

    public static d_2 d(ev_2 style) {
        eq_2 defaultInstance = eq_2.a;
        bd_2 builder = (ep_2) defaultInstance.q();
        if (!builder.b.G()) {
            builder.x();
        }
        // d differs from c only in taking the id from the style's BH field.
        int i = style.BH;
        eq_2 message = (eq_2) builder.b;
        message.b |= 1;
        message.c = i;
        eq_2 namedStyle = (eq_2) builder.v();
        return new a_2(namedStyle);
    }

    @Override // com.google.android.libraries.navigation.internal.qr.f_2
    public final int b() {
        return 1;
    }

    public abstract eq_2 a();
}
