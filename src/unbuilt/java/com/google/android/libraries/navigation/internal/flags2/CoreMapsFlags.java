/*
 * Two core map switches: a texture shader flag and an init flag.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface CoreMapsFlags {
    void evaluateAgmmAreaStyleTextureShader();

    boolean isMapcoreInitV3Enabled();
}
