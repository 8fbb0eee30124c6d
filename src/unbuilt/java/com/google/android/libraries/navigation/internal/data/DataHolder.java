/*
 * Parcelable table of named columns whose rows are spread across CursorWindows, together with a
 * status code, an extras Bundle and a version. writeToParcel writes these under numbered field
 * ids, and DataHolderCreator reads them back and derives metadata and rowIndices. close releases
 * every window at most once, and finalize calls it if the holder was never closed.
 */
package com.google.android.libraries.navigation.internal.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.ParcelWriter;

import java.io.Closeable;

public final class DataHolder extends com.google.android.libraries.navigation.internal.parcel.ParcelableBase implements Closeable {

  public static final Parcelable.Creator<DataHolder> CREATOR = new DataHolderCreator();
  public final String[] columnNames;
  public final CursorWindow[] windows;
  /**
   * Maps each column name to its index; DataHolderCreator fills it in.
   */
  Bundle metadata;
  /**
   * The first overall row number of each window, filled in by DataHolderCreator.
   */
  int[] rowIndices;
  public final int statusCode;
  boolean closed;
  private final boolean ownsWindows;
  public final Bundle extras;
  final int version;

  static {
    new DefaultsHolder();
  }

  public DataHolder(
      int intVersionCode,
      String[] colNames,
      CursorWindow[] cursorWindows,
      int code,
      Bundle bundle) {
    this.closed = false;
    this.ownsWindows = true;
    this.version = intVersionCode;
    this.columnNames = colNames;
    this.windows = cursorWindows;
    this.statusCode = code;
    this.extras = bundle;
  }

  /**
   * Frees all resources associated with this {@link DataHolder} instance.
   */
  @Override
  public final void close() {
    // Holding the monitor makes the closed check and set atomic, so two concurrent calls close the
    // windows only once.
    synchronized (this) {
      if (this.closed) {
        return;
      }
      this.closed = true;
      int i = 0;
      while (true) {
        CursorWindow[] cursorWindowArr = this.windows;
        int length = cursorWindowArr.length;
        if (i >= length) {
          return;
        }
        cursorWindowArr[i].close();
        i++;
      }
    }
  }

  @Override
  protected final void finalize() throws Throwable {
    try {
      if (this.ownsWindows) {
        CursorWindow[] cursorWindowArr = this.windows;
        int length = cursorWindowArr.length;
        // Empty window arrays skip locking because there is nothing to close.
        if (length > 0) {
          boolean z;
          synchronized (this) {
            z = this.closed;
          }
          if (!z) {
            close();
          }
        }
      }
    } finally {
      // super.finalize runs even if closing throws.
      super.finalize();
    }
  }

  /**
   * Writes this {@link DataHolder} to a {@link Parcel}. When {@code flags} has bit 1 set, the
   * windows are closed afterwards.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Field ids 1 to 4 and 1000 must match the cases in DataHolderCreator.createFromParcel.
    int header = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeStringArray(parcel, 1, this.columnNames);
    ParcelWriter.writeTypedArray(parcel, 2, this.windows, flags);
    ParcelWriter.writeInt(parcel, 3, this.statusCode);
    ParcelWriter.writeBundle(parcel, 4, this.extras);
    ParcelWriter.writeInt(parcel, 1000, this.version);
    ParcelWriter.finishObjectHeader(parcel, header);
    // Bit 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which is set when the holder is written
    // as a returned value.
    if ((flags & 1) != 0) {
      close();
    }
  }

}
