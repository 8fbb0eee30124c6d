/*
 * Empty class; StylesFactory hands out a new instance per get.
 */
package com.google.android.libraries.navigation.internal.styles;

public final class StylesMarker {
};
