/*
 * Empty final class with no members; MapLayerManager only stores an instance.
 */
package com.google.android.libraries.navigation.internal.maplayers;

public final class LayerMarker {
}
