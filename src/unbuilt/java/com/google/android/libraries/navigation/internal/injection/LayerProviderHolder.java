/*
 * Holds one shared LayerProvider, created when this class is first initialized.
 */
package com.google.android.libraries.navigation.internal.injection;

final class LayerProviderHolder {
    public static final LayerProvider layerProvider;

    static {
        layerProvider = new LayerProvider();
    }
}
