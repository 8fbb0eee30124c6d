/*
 * Each new instance stores a freshly generated random UUID string in the public, mutable field a.
 */
package com.google.android.libraries.navigation.internal.vt;

import java.util.UUID;

public final class a_2 {

        public String a = 
      UUID.randomUUID().toString();

        public a_2() {
        }
}
