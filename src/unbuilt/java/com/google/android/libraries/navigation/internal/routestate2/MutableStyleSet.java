/*
 * Mutable holder of five style handles, with the same field names as StyleSet but public non-final
 * fields that callers set directly.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public final class MutableStyleSet extends ConfirmationRequirement {
    public ResourceHandle secondaryLayers;
    public ResourceHandle primaryLayers;
    public ResourceHandle tertiaryLayers;
    public ResourceHandle quaternaryLayers;
    public ResourceHandle quinaryLayers;
}
