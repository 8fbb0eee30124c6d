/*
 * Class with no fields; vq.c_2 creates a new instance on each call.
 */
package com.google.android.libraries.navigation.internal.vq;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class a_2 {

        public a_2() {
      new HashMap<>();
      new ArrayDeque<>();
        }
}
