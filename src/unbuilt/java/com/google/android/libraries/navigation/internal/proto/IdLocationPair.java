/*
 * Immutable pairing of an integer index with an IntPoint position; both fields are set once in the
 * constructor.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

final class IdLocationPair {
   final int index;
   final IntPoint position;

   public IdLocationPair(int id, IntPoint point) {
      this.index = id;
      this.position = point;
   }
}
