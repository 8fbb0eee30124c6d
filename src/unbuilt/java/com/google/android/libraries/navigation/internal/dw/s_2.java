/*
 * Consumer that u_2 uses for a present viewport: it casts the value to qt.a_2 and passes it to the
 * controller's strategy through n().
 */
package com.google.android.libraries.navigation.internal.dw;

import java.util.function.Consumer;

public final class s_2 implements Consumer {
    public final u_2 a;

    public s_2(u_2 runnable) {
        this.a = runnable;
    }

    @Override
    public final void accept(Object obj) {
        com.google.android.libraries.navigation.internal.qt.a_2 viewport = (com.google.android.libraries.navigation.internal.qt.a_2) obj;
        this.a.a.q.n(viewport);
    }
}
