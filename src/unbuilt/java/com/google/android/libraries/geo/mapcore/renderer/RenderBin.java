/*
 * Sets the contract for a container of render passes: adding and removing them, reporting changes,
 * forwarding per-frame updates, invalidating all of them, and collecting entries against a GL
 * context.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import java.util.List;

public interface RenderBin {
    /**
     * In SortedRenderBin, this retains each entry that wants to stay and returns the rest after
     * removing them.
     */
    List collectVisible(GlContext glContext);

    void add(RenderPass renderPass);

    void onEntityChanged(RenderPass renderPass);

    void invalidateAll();

    void updateAll(long j);

    boolean remove(RenderPass renderPass);
}
