/*
 * Rebuilds an IntTriple from the safe-parcel form written by IntTriple.writeToParcel, reading
 * tagged fields until the object's end position.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.SafeParcelReader;

public final class IntTripleCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.readHeader(parcel);
      // Any of the three ids missing from the parcel leaves that field at 0.
      int sourceId = 0;
      int eventType = 0;
      int flags = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            sourceId = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            eventType = SafeParcelReader.readInt(parcel, header);
            break;
         case 3:
            flags = SafeParcelReader.readInt(parcel, header);
            break;
         default:
            // Unknown field ids are skipped, so a parcel with extra fields still reads.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Runs after the loop to check that reading did not go past the object's end.
      SafeParcelReader.ensureNoOverread(parcel, end);
      return new IntTriple(sourceId, eventType, flags);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IntTriple[size];
   }
}
