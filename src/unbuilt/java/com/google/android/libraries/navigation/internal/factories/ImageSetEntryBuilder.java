/*
 * Empty final class with no members, which cannot be subclassed.
 */
package com.google.android.libraries.navigation.internal.factories;

public final class ImageSetEntryBuilder {
}
