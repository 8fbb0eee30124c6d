package com.google.android.libraries.navigation.internal.ul;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.um.c$c;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.concurrent.Executor;

public class e_2<T extends com.google.android.libraries.navigation.internal.sy.s_2> extends s_2<T>
        implements com.google.android.libraries.navigation.internal.um.a_2 {
    /**
     * Options last passed to g; null until then, and replaced on each later call.
     */
    private c$b w;

    protected e_2(com.google.android.libraries.navigation.internal.sy.s_2 event, Context context,
            com.google.android.libraries.navigation.internal.ja.e_2 eventBus,
            com.google.android.libraries.navigation.internal.gn.h_2 config,
            com.google.android.libraries.navigation.internal.sa.d_2 promptController,
            com.google.android.libraries.navigation.internal.sc.h_2 scheduler, Resources resources,
            com.google.android.libraries.navigation.internal.mg.b_2 clock,
            com.google.android.libraries.navigation.internal.ju.n_2 dispatcher,
            com.google.android.libraries.navigation.internal.ju.h_2 eventSink, bl_2 executor2, Executor executor,
            com.google.android.libraries.navigation.internal.uj.m_2 routeMarker, long timeout,
            com.google.android.libraries.navigation.internal.cp.a_2 emptyHolder) {
        super(event, context, eventBus, config, promptController, scheduler, resources, dispatcher, eventSink,
                executor2, executor, timeout, emptyHolder);
    }

    @Override
    public c$b e() {
        return w;
    }

    @Override
    public c$c f() {
        return c$c.PROMPT_WITH_CHOICE;
    }

    protected final void g(c$b options) {
        I(options);
        this.w = options;
    }
}
