/*
 * Passes AudioSettings.defaultInstance to the superclass constructor, so creating one first
 * triggers AudioSettings' static initializer.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link AudioSettings}.
 */
public final class AudioSettingsBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public AudioSettingsBuilder() {
        super(AudioSettings.defaultInstance);
    }
}
