/*
 * Pairs two label maps, one by id and one by key, keeping the references passed in.
 */
package com.google.android.libraries.navigation.internal.label2;

import java.util.Map;

final class LabelMaps {
   public final Map labelsById;
   public final Map labelsByKey;

   public LabelMaps(Map labelsById, Map labelsByKey) {
      this.labelsById = labelsById;
      this.labelsByKey = labelsByKey;
   }
}
