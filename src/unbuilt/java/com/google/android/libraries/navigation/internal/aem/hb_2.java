/*
 * Subclass of bd_2 over hc_2.a whose c(int) appends to hc_2's list c and whose d(int) appends to
 * its list d.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class hb_2 extends bd_2 implements db_2 {

    public hb_2() {
        super(hc_2.a);
    }

    public final void c(int value) {
        // x() is called whenever b.G() is false, and b is cast only after that, so the append
        // lands on the object b holds afterwards.
        if(!this.b.G()) {
            this.x();
        }

        hc_2 message = (hc_2)this.b;
        hc_2 defaultInstance = hc_2.a;
        bs_2 list = message.c;
        // When c() is false the field is first replaced by bk_2.w(list), so h adds to the object
        // now stored in the field.
        if(!list.c()) {
            message.c = bk_2.w(list);
        }

        message.c.h(value);
    }

    public final void d(int value) {
        if(!this.b.G()) {
            this.x();
        }

        hc_2 message = (hc_2)this.b;
        hc_2 defaultInstance = hc_2.a;
        bs_2 list = message.d;
        if(!list.c()) {
            message.d = bk_2.w(list);
        }

        message.d.h(value);
    }
}
