/*
 * A marker type for layers that follow the Lifecycle2 callbacks.
 */
package com.google.android.libraries.navigation.internal.nz;

public interface Layer extends Lifecycle2 {
}
