package com.google.android.libraries.navigation.internal.logging3;

/** An optional extension passed to a {@link Client}. */
public interface EventExtension {
}
