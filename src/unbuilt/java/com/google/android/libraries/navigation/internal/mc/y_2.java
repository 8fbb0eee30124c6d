/*
 * Rebuilds an x_2 from a Parcel as a Parcelable.Creator. It reads one int header per field until
 * the data position reaches the end bound, keeps each recognised field in a local, then passes all
 * six values to the x_2 constructor. Any field that never appears keeps its default of null, zero
 * or false.
 */
package com.google.android.libraries.navigation.internal.mc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class y_2 implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      // The returned position bounds the loop below, and reading stops once dataPosition reaches
      // it.
      int end = com.google.android.libraries.navigation.internal.lf.c_2.g(parcel);
      String text = null;
      int secondValue = 0;
      int optInState = 0;
      boolean firstFlag = false;
      ArrayList list = null;
      boolean secondFlag = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The id taken from the header picks the field: ids 2 and 5 are read with e, 3 and 7 with
         // s.
         switch(com.google.android.libraries.navigation.internal.lf.c_2.d(header)) {
         case 2:
            optInState = com.google.android.libraries.navigation.internal.lf.c_2.e(parcel, header);
            break;
         case 3:
            firstFlag = com.google.android.libraries.navigation.internal.lf.c_2.s(parcel, header);
            break;
         case 4:
            list = com.google.android.libraries.navigation.internal.lf.c_2.o(parcel, header);
            break;
         case 5:
            secondValue = com.google.android.libraries.navigation.internal.lf.c_2.e(parcel, header);
            break;
         case 6:
            text = com.google.android.libraries.navigation.internal.lf.c_2.n(parcel, header);
            break;
         case 7:
            secondFlag = com.google.android.libraries.navigation.internal.lf.c_2.s(parcel, header);
            break;
         // Ids not listed above are handed to r with their header instead of being stored.
         default:
            com.google.android.libraries.navigation.internal.lf.c_2.r(parcel, header);
         }
      }

      com.google.android.libraries.navigation.internal.lf.c_2.q(parcel, end);
      // Argument order differs from read order: the value for id 2 comes first, then ids 3, 4, 5,
      // 6 and 7.
      return new x_2(optInState, firstFlag, list, secondValue, text, secondFlag);
   }

   /**
    * Parcelable needs this array factory, and its entries start as null.
    */
   public final Object[] newArray(int size) {
      return new x_2[size];
   }
}
