/*
 * Empty base class with no members; FreeNavStorageItemBuilder extends it.
 */
package com.google.android.libraries.navigation.internal.freenav;

public class FreeNavStorageItemBuilderBase {
}
