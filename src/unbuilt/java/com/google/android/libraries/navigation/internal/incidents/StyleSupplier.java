/*
 * Holds three style handles, and its renderers are LegendStyleProvider instances built over this
 * object. combineStyles passes each handle to ResourceFutures.whenLoaded, joins the three results
 * with ax_2.d, and registers a StylesCallback bound to a fresh by, which it returns.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.yk.j_2;
import com.google.android.libraries.navigation.internal.zk.ac_2;
import com.google.android.libraries.navigation.internal.zk.ax_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.by;

public final class StyleSupplier implements LegendStyles {
    private static final j_2 logger = j_2.e("com.google.android.libraries.navigation.internal.cq.cb");
    /**
     * The three handles are public and final, so they are set once at construction.
     */
    public final ResourceHandle primary;
    public final ResourceHandle secondary;
    public final ResourceHandle tertiary;

    public StyleSupplier(ResourceHandle resourceHandle, ResourceHandle resourceHandle2, ResourceHandle resourceHandle3) {
        this.primary = resourceHandle;
        this.secondary = resourceHandle2;
        this.tertiary = resourceHandle3;
    }

    /**
     * The returned by is the same object given to StylesCallback, so the caller sees whatever that
     * callback stores in it.
     */
    public static bh_2 combineStyles(ResourceHandle resourceHandle, ResourceHandle resourceHandle2, ResourceHandle resourceHandle3) {
        bh_2 firstReady = ResourceFutures.whenLoaded(resourceHandle);
        bh_2 secondReady = ResourceFutures.whenLoaded(resourceHandle2);
        bh_2 thirdReady = ResourceFutures.whenLoaded(resourceHandle3);
        by result = new by();
        com.google.android.libraries.navigation.internal.xz.c_2.c(ax_2.d(firstReady, secondReady, thirdReady), new StylesCallback(result), ac_2.INSTANCE);
        return result;
    }

    @Override
    public final void applyTo(RendererFactory rendererFactory) {
        throw null;
    }

    @Override
    public final PolylineRenderer createRenderer(StyleParams styleParams) {
        // Only the renderer field of styleParams is read here.
        return new LegendStyleProvider(this, styleParams.renderer);
    }
}
