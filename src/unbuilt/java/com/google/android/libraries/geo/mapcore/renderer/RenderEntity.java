/*
 * Draws a tile's stencil quad during a render pass. Consecutive RenderEntity passes share GL
 * setup: state is set only when the previous pass is not a RenderEntity and reset only when the
 * next one is not. Each visible entity writes its tile's encoded key into the stencil buffer by
 * drawing a unit quad scaled and translated onto its tile. A use count, raised by retain and
 * lowered by release, decides isInUse.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.opengl.GLES20;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.math.MatrixUtil;

/**
 * Encapsulates a renderer that will draw tile entities.
 */
public final class RenderEntity implements RenderPass {
    /**
     * The sentinel extent getExtent returns; every coordinate is Integer.MIN_VALUE, so it matches
     * no real tile.
     */
    private static final TileExtent EMPTY_EXTENT =
            new TileExtent(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

    private final EntityRenderer owner;
    private final int tileX;
    private final int tileY;
    private final int zoom;
    private final RenderFactory layerInfo;
    /**
     * The tile key from StencilPainter.encodeTile, used as the stencil reference value when this
     * tile's quad is drawn.
     */
    private final int sortKey;
    /**
     * Raised by retain and lowered by release; isInUse is true only while it is above zero.
     */
    private int useCount;
    /**
     * When false, setup and teardown still run so the shared batch stays consistent, but no quad
     * is drawn.
     */
    private boolean visible;

    public RenderEntity(
            EntityRenderer entityRenderer, int i, int i2, int i3, RenderFactory labelLayerInfo) {
        this.useCount = 0;
        this.visible = false;
        this.owner = entityRenderer;
        this.tileX = i;
        this.tileY = i2;
        this.zoom = i3;
        this.layerInfo = labelLayerInfo;
        this.sortKey = StencilPainter.encodeTile(i, i2, i3);
    }

    @Override
    public final void setVisible(boolean z) {
        this.visible = z;
    }

    @Override
    public final RenderOptions getBoundsState() {
        return RenderOptions.DEFAULT;
    }

    @Override
    public final TileExtent getExtent() {
        return EMPTY_EXTENT;
    }

    @Override
    public final void draw(RenderPass aRenderPass, RenderPass aRenderPass2, FrameState frameState) {
        // Without a callout painter, draw does nothing at all, including the setup and teardown.
        StencilPainter calloutPainter = this.owner.calloutPainter;
        if (calloutPainter != null) {
            if (!(aRenderPass instanceof RenderEntity)) {
                calloutPainter.glContext.useProgram(calloutPainter.programHandle);
                // GL_ZERO and GL_ONE keep the destination color unchanged, so the quad affects
                // only the stencil; depth func 519 (GL_ALWAYS) lets every fragment pass.
                calloutPainter.glContext.setBlendFunc(0, 1);
                calloutPainter.glContext.setDepthFunc(519);
                calloutPainter.glContext.setPolygonOffset(0.0f, 0.0f);
                calloutPainter.glContext.bindArrayBuffer(calloutPainter.vertexBuffer);
                calloutPainter.glContext.enableVertexAttribArray(0);
                int maxAttribs = GlCapabilities.get().maxVertexAttribs;
                // Every attribute except position 0 is turned off, so leftover arrays from earlier
                // passes are not read.
                for (int i = 1; i < maxAttribs; i++) {
                    calloutPainter.glContext.disableVertexAttribArray(i);
                }
                // Position is two tightly packed floats per vertex, read from the start of the
                // bound vertex buffer.
                GLES20.glVertexAttribPointer(
                        0, 2, GLES20.GL_FLOAT, false, 0, 0);
            }
            if (this.visible) {
                int i2 = this.tileX;
                int i3 = this.tileY;
                int i4 = this.zoom;
                int i5 = this.sortKey;
                // The stencil test always passes and compares this tile's key under mask 248.
                calloutPainter.glContext.setStencilFunc(true, 519, i5, 248);
                float[] mat = calloutPainter.matrix;
                LabelBounds bounds = (LabelBounds) frameState.labelBounds.get();
                Stop st = (Stop) FrameState.scratchStop.get();
                IntPoint point = st.point;
                // If no focus point can be found from the view center and camera, the camera
                // center is used, which makes offsetX zero.
                if (!FrameState.computeFocusPoint(bounds.width / 2.0f, bounds.height / 2.0f, bounds.centerX, bounds.centerY, bounds.tilt, bounds.bearing, bounds.cameraDistance, bounds.projection, point, st.workspace)) {
                    point.set(bounds.centerX, bounds.centerY);
                }
                // Scales and translates the unit quad onto the tile, relative to the camera center.
                int tileSize = 1073741824 >> i4;
                // World x spans -2^29 to 2^29; at zoom 2, tileSize is 2^28 and tile x=3 starts at
                // 3*2^28 - 2^29 = 2^28.
                int tileLeft = i2 * tileSize - 536870912;
                int halfTile = tileSize >> 1;
                int nextRow = i3 + 1;
                int pointX = point.x;
                int offsetX = pointX - bounds.centerX;
                int deltaX = tileLeft + halfTile - pointX;
                // Tile rows grow downward while world y grows upward, so the y offset uses the
                // tile's bottom edge, (y+1)*tileSize, negated and made relative to the camera.
                int offsetY = -(nextRow * tileSize - 536870912) - bounds.centerY;
                float scale = bounds.scale;
                float f = tileSize * scale;
                // The diagonal scales the unit quad to one tile in screen units; for example,
                // tileSize 2^28 at scale 2^-20 gives 256.
                mat[0] = f;
                mat[1] = 0.0f;
                mat[2] = 0.0f;
                mat[3] = 0.0f;
                mat[4] = 0.0f;
                mat[5] = f;
                mat[6] = 0.0f;
                mat[7] = 0.0f;
                mat[8] = 0.0f;
                mat[9] = 0.0f;
                mat[10] = f;
                mat[11] = 0.0f;
                // If wrapX returns deltaX unchanged, this reduces to (tileLeft - centerX)*scale,
                // the tile's left edge relative to the camera.
                mat[12] = (IntPoint.wrapX(deltaX) + (offsetX - halfTile)) * scale;
                mat[13] = offsetY * scale;
                mat[14] = 0.0f;
                mat[15] = 1.0f;
                // The viewProjection matrix is combined with the model matrix in place, and the
                // result is uploaded to the painter's matrix uniform.
                MatrixUtil.multiply(mat, bounds.viewProjectionMatrix, mat);
                GlContext.setUniformMatrix(calloutPainter.matrixUniform, calloutPainter.matrix);
                // Mode 5 (GL_TRIANGLE_STRIP) with 4 vertices draws the quad as two triangles.
                calloutPainter.glContext.drawArrays(5, 4);
            }
            // Only the last RenderEntity in a run restores GL defaults, so the next kind of pass
            // starts from a clean state.
            if (!(aRenderPass2 instanceof RenderEntity)) {
                calloutPainter.glContext.disableVertexAttribArray(0);
                calloutPainter.glContext.restoreDefaults();
            }
        }
    }

    @Override
    public final void update(long j) {
    }

    @Override
    public final Layer getLayer(int i) {
        throw null;
    }

    /**
     * The flag is ignored; each release undoes one retain.
     */
    @Override
    public final void release(boolean z) {
        this.useCount--;
    }

    @Override
    public final Texture getTexture() {
        return null;
    }

    @Override
    public final int getZoom() {
        return this.zoom;
    }

    @Override
    public final RenderFactory getLayerInfo() {
        return this.layerInfo;
    }

    /**
     * Always true, so a SortedRenderBin retains this entity on each collectVisible call and never
     * drops it there.
     */
    @Override
    public final boolean shouldRetain() {
        return true;
    }

    @Override
    public final boolean isInUse() {
        return this.useCount > 0;
    }

    @Override
    public final boolean shouldDraw() {
        return true;
    }

    @Override
    public final RenderPass2 getPass() {
        // The pass comes from the factory supplied at construction, not from the entity itself.
        return this.layerInfo.getPass();
    }

    @Override
    public final void updateSortKey() {
    }

    @Override
    public final void retain(GlContext glContext) {
        this.useCount++;
    }
}
