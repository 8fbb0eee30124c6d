/*
 * Looks up three legend styles from the renderer factory: primary route, inactive primary route
 * and secondary route. It packs their handles into a BalanceRowBinding in that order. The
 * provider's get is called once per lookup, not once per get.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class LegendStyleSupplier implements Supplier2 {
    public final ContextProvider provider;

    public LegendStyleSupplier(ContextProvider supplier) {
        this.provider = supplier;
    }

    @Override
    public final Object get() {
        ContextProvider supplier = this.provider;
        ResourceHandle handle1 = ((RendererFactory) supplier.get()).getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE);
        ResourceHandle handle2 = ((RendererFactory) supplier.get()).getStyle(LatLng2.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE);
        ResourceHandle handle3 = ((RendererFactory) supplier.get()).getStyle(LatLng2.LEGEND_STYLE_SECONDARY_ROUTE);
        // Argument order decides which handle is which: primary, then inactive, then secondary.
        return BalanceRowBinding.create(
                handle1, handle2, handle3
        );
    }
}
