/*
 * Memberless class; PlaceholderMessageSupplier creates a new instance on each get.
 */
package com.google.android.libraries.navigation.internal.directions;

public final class PlaceholderMessage {}
