/*
 * Empty type with no fields or behavior; instances carry identity only.
 */
package com.google.android.libraries.navigation.internal.snapshots;

public final class Placeholder {
}
