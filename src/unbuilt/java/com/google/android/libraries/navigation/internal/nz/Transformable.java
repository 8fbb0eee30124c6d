/*
 * Lifecycle-managed content that accepts an opacity value and a ResourceHandle listener.
 */
package com.google.android.libraries.navigation.internal.nz;

public interface Transformable extends Lifecycle2 {
    void setOpacity(float opacity);

    void setListener(ResourceHandle handle);
}
