package com.google.android.libraries.navigation.internal.collectionbasis;

import com.google.android.libraries.navigation.internal.enumformat.FormatConstants;

/** Singleton whose construction loads {@link FormatConstants}. */
public final class ImageSetDefaults {

  public static final ImageSetDefaults INSTANCE = new ImageSetDefaults();

  private ImageSetDefaults() {
    // Reading the field initializes FormatConstants.
    int unused = FormatConstants.DEFAULT_FORMAT;
  }
}
