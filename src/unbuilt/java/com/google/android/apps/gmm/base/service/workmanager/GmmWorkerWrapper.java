/*
 * Worker subclass whose startWork and onStopped both throw NullPointerException and whose
 * constructor passes null arguments to its superclass.
 */
package com.google.android.apps.gmm.base.service.workmanager;

import androidx.work.s_2;

import com.google.common.util.concurrent.d_2;

public class GmmWorkerWrapper extends s_2 {
    public final d_2<s_2.a_2> startWork() {
        throw null;
    }

    @Override
    public final void onStopped() {
        throw null;
    }

    protected GmmWorkerWrapper() {
        super(null, null);
    }
}
