package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.checks.Preconditions;
import com.google.android.libraries.navigation.internal.styletable.PrimaryStyleTable;
import com.google.android.libraries.navigation.internal.styletable.SecondaryStyleTable;
import com.google.android.libraries.navigation.internal.styletable.StringField;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;
import com.google.android.libraries.navigation.internal.wire.MalformedDataException;
import com.google.android.libraries.navigation.internal.wire.ParserRegistry;
import com.google.android.libraries.navigation.internal.zoom.ZoomMode;
import java.util.Collections;

/**
 * Wraps a single style table, either a primary or a secondary one depending on the zoom mode, and
 * maps between named style indices and global style IDs.
 */
final class LazyMultiZoomStyleTable {
  /** Primary table, or null when the secondary table is used. */
  public final PrimaryStyleTable primaryTable;

  /** Secondary table, or null when the primary table is used. */
  public final SecondaryStyleTable secondaryTable;

  /** Bytes of the string field read from the loaded table. */
  public final byte[] tableBytes;

  /** The serialized table passed to the constructor. */
  public final byte[] data;

  /** Creates a lazy multi-zoom style table with the given byte array and zoom mode. */
  public LazyMultiZoomStyleTable(byte[] data, ZoomMode zoomMode) {
    TraceSpan span = Tracer.beginSpan("LazyMultiZoomStyleTable.<init>");
    try {
      this.data = data;
      PrimaryStyleTable primaryTable = null;
      SecondaryStyleTable secondaryTable = null;

      // Chooses by ordinal, so reordering ZoomMode constants changes which table is loaded;
      // ordinals other than 0, 1 and 2 load neither table and fail the check below.
      switch (zoomMode.ordinal()) {
        case 0:
          primaryTable = new PrimaryStyleTable(ParserRegistry.getDefault());
          primaryTable.load(data, data.length);
          break;
        case 1:
        case 2:
          secondaryTable = new SecondaryStyleTable(ParserRegistry.getDefault());
          secondaryTable.load(data, data.length);
          break;
      }

      // Exactly one table must be loaded; the checks further on rely on primaryTable being null
      // only when secondaryTable is set.
      if (primaryTable == null) {
        Preconditions.checkNotNull(secondaryTable);
      }

      this.primaryTable = primaryTable;

      this.secondaryTable = secondaryTable;
      // Reads the table's string field (field 0 of a primary table, field 2 of a secondary one).
      if (this.primaryTable != null) {
        // The StringField is created once and then reused, so each read overwrites the table's
        // cached value.
        if (this.primaryTable.cachedString == null) {
          this.primaryTable.cachedString = new StringField();
        }
        StringField field;
        // When field 0 is absent, a zero-length view is used, so tableBytes ends up as an empty
        // array rather than null.
        if (!this.primaryTable.fields.isPresent(0)) {
          this.primaryTable.cachedString.set(this.primaryTable.buffer, 0, 0);
          field = this.primaryTable.cachedString;
        } else {
          this.primaryTable.cachedString.set(
              this.primaryTable.buffer,
              this.primaryTable.fields.offsetOf(0),
              this.primaryTable.fields.lengthOf(0));
          field = this.primaryTable.cachedString;
        }
        // getBytes() uses the platform default charset, so the bytes can differ between platforms
        // for non-ASCII text.
        this.tableBytes = field.toString().getBytes();
      } else {
        Preconditions.checkNotNull(this.secondaryTable);
        if (this.secondaryTable.cachedString == null) {
          this.secondaryTable.cachedString = new StringField();
        }
        StringField field;
        // A secondary table keeps its string in field 2, not field 0; an absent field gives empty
        // bytes.
        if (!this.secondaryTable.fields.isPresent(2)) {
          this.secondaryTable.cachedString.set(this.secondaryTable.buffer, 0, 0);
          field = this.secondaryTable.cachedString;
        } else {
          this.secondaryTable.cachedString.set(
              this.secondaryTable.buffer,
              this.secondaryTable.fields.offsetOf(2),
              this.secondaryTable.fields.lengthOf(2));
          field = this.secondaryTable.cachedString;
        }
        this.tableBytes = field.toString().getBytes();
      }
    } catch (Throwable e) {
      if (span != null) {
        try {
          span.close();
        } catch (Throwable e2) {
          e.addSuppressed(e2);
        }
      }
      throw e;
    }
    if (span != null) {
      span.close();
    }
  }

  /** Returns the global style ID for the given named style index, or -1 if not found. */
  public final synchronized int getGlobalStyleId(long namedStyleIndex) {
    int result = -1;
    TraceSpan span = Tracer.beginSpan("getGlobalStyleIdForNamedStyleIndex");
    try {
      // The secondary table takes precedence; only one of the two is ever non-null after
      // construction.
      if (this.secondaryTable != null) {
        ElementList table =
            new ElementList(this.secondaryTable);
        // Binary search requires the entries to be sorted by named style index, and the long index
        // is truncated to int, so values above Integer.MAX_VALUE wrap.
        int index = Collections.binarySearch(table, (int) namedStyleIndex);
        if (index >= 0) {
          try {
            result = this.secondaryTable.entryAt(index).globalStyleId;
          } catch (MalformedDataException e) {
            /* Drop through return -1 on exception */
          }
        }
      } else if (this.primaryTable != null) {
        IntEntryList table = new IntEntryList(this.primaryTable);
        int index = Collections.binarySearch(table, (int) namedStyleIndex);
        if (index >= 0) {
          try {
            result = this.primaryTable.entryAt(index).globalStyleId;
          } catch (MalformedDataException e) {
            /* Drop through return -1 on exception */
          }
        }
      }
    } catch (Throwable e) {
      if (span != null) {
        try {
          span.close();
        } catch (Throwable e2) {
          e.addSuppressed(e2);
        }
      }
      throw e;
    }
    if (span != null) {
      span.close();
    }
    return result;
  }

  /**
   * Returns the index of the style table entry that includes the specified global id, or -1 if not
   * found.
   */
  public final int indexOf(long globalId) {
    // Unlike getGlobalStyleId, this method is not synchronized.
    if (secondaryTable != null) {
      ElementIdList table = new ElementIdList(secondaryTable);
      int index = Collections.binarySearch(table, globalId);
      // Confirms the exact match at the found index before returning it; any negative search
      // result returns -1.
      if (index >= 0 && secondaryTable.globalIdAt(index) == globalId) {
        return index;
      }
    } else if (primaryTable != null) {
      LongEntryList table = new LongEntryList(primaryTable);
      int index = Collections.binarySearch(table, globalId);
      if (index >= 0 && primaryTable.globalIdAt(index) == globalId) {
        return index;
      }
    }
    return -1;
  }
}
