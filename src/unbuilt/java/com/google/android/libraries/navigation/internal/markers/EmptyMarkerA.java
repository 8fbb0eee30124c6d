/*
 * Final marker type implementing BindingKey, with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.markers;

import com.google.android.libraries.navigation.internal.binding.BindingKey;

public final class EmptyMarkerA implements BindingKey {
}
