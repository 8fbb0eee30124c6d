/*
 * Completes a SettableFuture when style loading finishes. On success it builds a StyledPolyline
 * from the loaded StyleSet, using parameters drawn from the owning PolylineStyles. On failure it
 * logs and forwards the error to the future.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.ob.PathSampler;
import com.google.android.libraries.navigation.internal.concurrent.FutureListener;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;

public final class StyleLoadCallback implements FutureListener {
    final SettableFuture future;
    final PolylineStyles owner;

    public StyleLoadCallback(PolylineStyles ownerArg, SettableFuture futureArg) {
        this.future = futureArg;
        this.owner = ownerArg;
    }

    @Override
    public final void onFailure(Throwable exception) {
        // On failure this logs and completes the future with the error, so anyone waiting on it
        // finishes.
        LogUtil.log("A problem occurred while waiting for the PolylineStyles to become ready:", 'v');
        this.future.setException(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        // The success value must be a StyleSet; anything else throws here and leaves the future
        // unset.
        StyleSet styleSet = (StyleSet) result;
        // The renderer factory and path sampler come from the owner's providers when loading
        // completes, not when this callback is created.
        RendererFactory rendererFactory = (RendererFactory) this.owner.rendererFactoryProvider.get();
        PathSampler lineRenderer = (PathSampler) this.owner.pathSamplerProvider.get();
        StyleParams params = new StyleParams(this.owner.optionsFactory, lineRenderer, this.owner.detailAdapter, rendererFactory);
        StyledPolyline styledPolyline = styleSet.build(params);
        this.future.set(styledPolyline);
    }
}
