package com.google.android.libraries.navigation.internal.enumformat;

/** Holds {@link #DEFAULT_FORMAT} and loads {@link EnumFormatTable} on initialization. */
public final class FormatConstants {
  private static final FormatConstants INSTANCE;
  public static final int DEFAULT_FORMAT;

  static {
    // This is assigned before EnumFormatTable is touched, so DEFAULT_FORMAT is already set if that
    // load reads it back during initialization.
    DEFAULT_FORMAT = 0;
    // Reading the field initializes EnumFormatTable.
    EnumFormatTable state = EnumFormatTable.INSTANCE;
    INSTANCE = new FormatConstants();
  }

  private FormatConstants() {}
}
