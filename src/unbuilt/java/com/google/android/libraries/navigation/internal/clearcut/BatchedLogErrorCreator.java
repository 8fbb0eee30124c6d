/*
 * Rebuilds a BatchedLogErrorParcelable from a safe-parcel stream. It reads the object header, then
 * walks the field headers up to the end position that header gives. It keeps field 1 as a typed
 * list of BetaProvider and skips any other field id.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class BatchedLogErrorCreator
    implements Parcelable.Creator<BatchedLogErrorParcelable> {
  @Override
  public BatchedLogErrorParcelable createFromParcel(Parcel in) {
    ArrayList<BetaProvider> logErrors = null;

    int position = SafeParcelReader.readObjectHeader(in);
    while (in.dataPosition() < position) {
      int elementHeader = in.readInt();
      switch (SafeParcelReader.getFieldId(elementHeader)) {
        case 1:
          // Field id 1 matches the id that BatchedLogErrorParcelable.writeToParcel uses for its
          // logErrors list.
          logErrors = SafeParcelReader.createTypedList(in, elementHeader, BetaProvider.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, elementHeader);
      }
    }

    SafeParcelReader.ensureAtEnd(in, position);
    return new BatchedLogErrorParcelable(logErrors);
  }

  @Override
  public BatchedLogErrorParcelable[] newArray(int size) {
    return new BatchedLogErrorParcelable[size];
  }
}
