/*
 * Deletes the app-private file named by gs_2.b[0], a dot and the context's package name, e.g.
 * "name.com.example.app".
 */
package com.google.android.libraries.navigation.internal.aal;

import android.content.Context;

public final class gl_2 implements Runnable {
    public final gs_2 a;

    public gl_2(gs_2 ds) {
        this.a = ds;
    }

    @Override
    public final void run() {
        int length = gs_2.b.length;
        String str = gs_2.b[0];
        Context context = this.a.r;
        context.deleteFile(str + "." + context.getPackageName());
    }
}
