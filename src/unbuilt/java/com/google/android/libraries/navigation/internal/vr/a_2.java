/*
 * Field-less class; vr.b_2 returns a new instance of it each time a() runs.
 */
package com.google.android.libraries.navigation.internal.vr;

import java.util.concurrent.atomic.AtomicInteger;

public final class a_2 {

        public a_2() {
      new AtomicInteger();
        }
}
