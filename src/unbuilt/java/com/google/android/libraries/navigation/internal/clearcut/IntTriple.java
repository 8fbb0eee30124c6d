/*
 * Value object holding three ints that travels across a Parcel in the safe-parcel format.
 * writeToParcel stores them under field ids 1, 2 and 3, and IntTripleCreator reads the same ids
 * back into the same fields.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.AbstractSafeParcelable;
import com.google.android.libraries.navigation.internal.parcel.SafeParcelWriter;

public final class IntTriple extends AbstractSafeParcelable {
   public static final Parcelable.Creator<IntTriple> CREATOR = new IntTripleCreator();
   public final int sourceId;
   public final int eventType;
   public final int flags;

   public IntTriple(int sourceId, int eventType, int flags) {
      this.sourceId = sourceId;
      this.eventType = eventType;
      this.flags = flags;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int writeFlags) {
      int sourceId = this.sourceId;
      // The position returned here must be handed to finishObjectHeader once all fields are
      // written, closing the object this call opened.
      int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, sourceId);
      SafeParcelWriter.writeInt(parcel, 2, this.eventType);
      SafeParcelWriter.writeInt(parcel, 3, this.flags);
      SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
   }
}
