/*
 * Wraps the ConfigSource from which PictureDrawableFactory asks for its PictureCaches.
 */
package com.google.android.libraries.navigation.internal.picture;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;

public final class BitmapPoolProviderHolder {
    public final ConfigSource bitmapPoolProvider;
    public BitmapPoolProviderHolder(ConfigSource bitmapPoolProvider) {
        // Calling getClass throws NullPointerException for a null source.
        bitmapPoolProvider.getClass();
        this.bitmapPoolProvider = bitmapPoolProvider;
    }
}
