/*
 * Single-call interface that returns a dj_2 for an aaq.d_2, a boolean flag and the Executor the
 * implementer is handed.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.proto.dj_2;

import java.util.concurrent.Executor;

public interface ag_2 {
    dj_2 a(com.google.android.libraries.navigation.internal.aaq.d_2 location, boolean forceIfIdle, Executor executor);
}
