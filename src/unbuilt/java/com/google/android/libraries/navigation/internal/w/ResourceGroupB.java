/*
 * Declares an empty final class that holds no resource ids.
 */
package com.google.android.libraries.navigation.internal.w;

public final class ResourceGroupB {

}
