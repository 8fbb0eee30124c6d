/*
 * Holds a read-only list of BetaProvider log errors and writes it to a Parcel as a safe-parcel
 * object, with the list as field 1. BatchedLogErrorCreator reads that layout back. Equality and
 * hash code depend only on the list.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.libraries.navigation.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** SafeParcelable wrapper for a batch of log errors. */
public final class BatchedLogErrorParcelable extends AbstractSafeParcelable {

  public static final Parcelable.Creator<BatchedLogErrorParcelable> CREATOR =
      new BatchedLogErrorCreator();

  public final List<BetaProvider> logErrors;

  public BatchedLogErrorParcelable(List<BetaProvider> errors) {
    // The field is a read-only view over the caller's list, so later changes to the passed list
    // still show through it.
    logErrors = Collections.unmodifiableList(errors);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof BatchedLogErrorParcelable)) {
      return false;
    }

    BatchedLogErrorParcelable otherBatchedErrors = (BatchedLogErrorParcelable) obj;
    return logErrors.equals(otherBatchedErrors.logErrors);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {logErrors});
  }

  @Override
  public String toString() {
    return "BatchedLogErrorParcelable[LogErrors: " + logErrors + "]";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int position = SafeParcelWriter.beginObjectHeader(out);
    // The id 1 must stay in step with the case in BatchedLogErrorCreator, or the list is skipped
    // as an unknown field when read.
    SafeParcelWriter.writeTypedList(out, 1, logErrors);
    SafeParcelWriter.finishObjectHeader(out, position);
  }
}
