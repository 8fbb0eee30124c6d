/*
 * Rebuilds a DataHolder from a Parcel written by DataHolder.writeToParcel. It reads id-tagged
 * fields until the object's end, then checks the end position. It then derives two lookups: the
 * index of each column name, and the first overall row number of each CursorWindow.
 */
package com.google.android.libraries.navigation.internal.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.ParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
      return new DataHolder[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Returns the end position of this object in the parcel, which bounds the read loop below.
        int end = ParcelReader.validateObjectHeader(in);
        String[] columnNames = null;
        CursorWindow[] windowArr = null;
        // Fields that are absent from the parcel stay null or 0.
        Bundle extras = null;
        int version = 0;
        int statusCode = 0;

        // Note on contents:
        //      2 -- windows
        //      4 -- extras
        //      3 -- status
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (ParcelReader.getFieldId(header)) {
                 case 1:
                     columnNames = ParcelReader.createStringArray(in, header);
                     break;
                 case 2:
                     windowArr = (CursorWindow[]) ParcelReader.createTypedArray(in, header, CursorWindow.CREATOR);
                     break;
                 case 3:
                     statusCode = ParcelReader.readInt(in, header);
                     break;
                 case 4:
                     extras = ParcelReader.createBundle(in, header);
                     break;
                 case 1000:
                     version = ParcelReader.readInt(in, header);
                     break;
                 default:
                     // Unknown ids are skipped, so a parcel with extra fields still reads.
                     ParcelReader.skipUnknownField(in, header);
                     break;
            }
        }

        // Confirms that the loop stopped exactly at the object's end position.
        ParcelReader.ensureAtEnd(in, end);
        DataHolder holder = new DataHolder(version, columnNames, windowArr, statusCode, extras);
        holder.metadata = new Bundle();
        int column = 0;
        while(true) {
            String[] names = holder.columnNames;
            if (column >= names.length) {
                break;
            }
            // Bundle.putInt replaces an existing key, so a repeated column name keeps its last
            // index.
            holder.metadata.putInt(names[column], column);
            column++;
        }
        holder.rowIndices = new int[holder.windows.length];
        int row = 0;
        int window = 0;
        while(true) {
            CursorWindow[] windows = holder.windows;
            if (window >= windows.length) {
                return holder;
            }
            holder.rowIndices[window] = row;
            int start = windows[window].getStartPosition();
            // Rows already counted past the window's start are not added again. For example,
            // window 0 has start 0 and 10 rows, giving row 10. Window 1 has start 8 and 5 rows, so
            // rowIndices[1] is 10 and row becomes 10 + 5 - 2 = 13.
            row += holder.windows[window].getNumRows() - (row - start);
            window++;
        }

    }
}
