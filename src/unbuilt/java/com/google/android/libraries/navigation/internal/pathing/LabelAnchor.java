/*
 * Empty abstract base, used as the anchor field type in label layouts and options.
 */
package com.google.android.libraries.navigation.internal.pathing;

public abstract class LabelAnchor {}
