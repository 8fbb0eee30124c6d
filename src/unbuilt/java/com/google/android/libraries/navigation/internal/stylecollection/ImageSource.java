/*
 * Exposes a shared style snapshot and a style collection reference.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

public interface ImageSource extends StyleMarker {
  SharedStylesRef getSnapshot();
  StyleCollectionRef getSettings();
}
