/*
 * Subclass of bd_2 over hj_2.a that reads and changes two lists on the hj_2 it holds: d, read back
 * as ka_2, and i, read back as hc_2. The getters c and d read from b directly. Each mutator first
 * calls x() when b.G() is false and only then casts b. Entries are appended directly (g), built
 * from a jt_2 (f), set at an index (h), or appended to i (e).
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.guidance2.jt_2;
import com.google.android.libraries.navigation.internal.guidance2.ka_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class hd_2 extends bd_2 implements db_2 {

    public hd_2() {
        super(hj_2.a);
    }

    public final ka_2 c(int index) {
        // Reads b without the G()/x() step the mutators use, so it sees whatever hj_2 b holds at
        // that moment.
        return (ka_2)((hj_2)this.b).d.get(index);
    }

    public final hc_2 d(int index) {
        return (hc_2)((hj_2)this.b).i.get(index);
    }

    public final void e(hc_2 block) {
        if(!this.b.G()) {
            this.x();
        }

        hj_2 message = (hj_2)this.b;
        hj_2 defaultInstance = hj_2.a;
        // getClass() on a null block throws NullPointerException before i is touched. After that,
        // i is replaced with bk_2.y(list) when c() is false, and the block goes on the end.
        block.getClass();
        cb_2 list = message.i;
        if(!list.c()) {
            message.i = bk_2.y(list);
        }

        message.i.add(block);
    }

    public final void f(jt_2 builder) {
        if(!this.b.G()) {
            this.x();
        }

        hj_2 message = (hj_2)this.b;
        // v() on the given jt_2 runs before the null check and its result is cast to ka_2.
        // message.e() is called before each change to d, here and in g and h.
        ka_2 built = (ka_2)builder.v();
        hj_2 defaultInstance = hj_2.a;
        built.getClass();
        message.e();
        message.d.add(built);
    }

    public final void g(ka_2 entry) {
        if(!this.b.G()) {
            this.x();
        }

        hj_2 message = (hj_2)this.b;
        hj_2 defaultInstance = hj_2.a;
        entry.getClass();
        message.e();
        message.d.add(entry);
    }

    public final void h(int index, ka_2 entry) {
        if(!this.b.G()) {
            this.x();
        }

        hj_2 message = (hj_2)this.b;
        hj_2 defaultInstance = hj_2.a;
        entry.getClass();
        message.e();
        message.d.set(index, entry);
    }
}
