/*
 * Checked exception carrying no message or cause, because the constructor only calls super().
 */
package com.google.android.libraries.navigation.internal.vu;

public final class a_2 extends Exception {

        public a_2() {
                    super();              }
}
