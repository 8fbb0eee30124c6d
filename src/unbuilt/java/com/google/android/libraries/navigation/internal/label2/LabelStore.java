/*
 * Owns the iq_2 table, built with argument 16, that LabelSet.getIndex queries.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.afm.iq_2;

final class LabelStore {
   public final iq_2 table = new iq_2(16);

   public LabelStore() {
   }
}
