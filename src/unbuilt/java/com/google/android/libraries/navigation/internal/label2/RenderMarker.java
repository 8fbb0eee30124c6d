/*
 * Empty marker interface with no methods; implementing it adds only the type.
 */
package com.google.android.libraries.navigation.internal.label2;

public interface RenderMarker {
}
