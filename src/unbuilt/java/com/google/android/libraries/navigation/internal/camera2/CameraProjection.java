package com.google.android.libraries.navigation.internal.camera2;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint2D;
import com.google.android.libraries.geo.mapcore.api.model.IntPolygon;
import com.google.android.libraries.geo.mapcore.api.model.Quad;
import com.google.android.libraries.navigation.internal.bits.Matrix;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilderImpl;
import com.google.android.libraries.navigation.internal.camera.CameraPositionValue;
import com.google.android.libraries.navigation.internal.util.MathUtil;
import com.google.android.libraries.navigation.internal.pose.CameraPose;
import com.google.android.libraries.navigation.internal.pose.CameraPoseBuilder;
import com.google.android.libraries.navigation.internal.viewport.Viewport;
import com.google.android.libraries.navigation.internal.yg.as_2;

/**
 * Camera projection operations.
 *
 * <p>This class contains the implementation of operations that query the camera state and perform
 * various projection/unprojection computations.
 */
public final class CameraProjection {

    /** Inverse of log(2), used in log2 conversion */
    private static final float INV_LOG2 = (float) (1 / Math.log(2));

    /*
     * Computes the map scale for the given camera pose.
     */
    public static float computeScale(CameraPose pose, float vfov, int viewHeight, float density) {
        // Scale grows with the zoom-derived world size and with the focal length, so a narrower
        // field of view gives a larger scale at the same zoom.
        return zoomToScale(pose.zoom, viewHeight, density) * focalLength(vfov);
    }

    /**
     * Returns the focal length amount for a given vertical field of view (vfov) expressed in degrees.
     */
    public static float focalLength(float vfov) {
        // Half the view height over the tangent of half the vertical field of view, in units where
        // the view height is 1; a vfov of 90 degrees gives 0.5.
        return (float) (0.5 / Math.tan(vfov * 0.017453292519943295 * 0.5));
    }

    /**
     * Returns the current scale of the camera converted to pixel units.
     */
    public static float getScaleFactor(CameraState state) {
        return toPixelScale(state, state.getScale());
    }


    public static float scaleForDistance(
            float zoom, int viewHeight, float density, float metersDistance, float vfov) {
        // Dividing by distance times view height converts the zoom scale into units per meter at
        // that distance, per pixel of view height.
        return zoomToScale(zoom, viewHeight, density) * focalLength(vfov) / (metersDistance * viewHeight);
    }

    /*
     * Returns the ratio between the current scale and the scale at the given map position. Returns 1
     * when the camera is not tilted.
     */
    public static float getZoomRatio(CameraState state, IntPoint mapPos) {
        // An untilted camera has one scale everywhere, so the ratio is fixed at 1 and getScaleAt
        // is not called.
        return state.getPose().tilt == 0
                ? 1
                : state.getScale() / state.getScaleAt(mapPos, true);
    }

    /*
     * Conversion methods between camera coordinates: scale and zoom.
     */
    public static float zoomToScale(float zoom, int viewHeight, float density) {
        // Each zoom step halves the scale; zoom 30 is one unit per 256-density tile pixel. For
        // zoom 20, height 1024 and density 2, this is 1024 * 1024 / 512 = 2048.
        return (float) Math.pow(2, 30 - zoom) * (viewHeight / (density * 256));
    }
    public static float scaleToZoom(CameraState state, float scale, float density) {
        // Inverse of zoomToScale, but the view height term is replaced by the state's density; it
        // only round-trips where those factors agree.
        return 30 - MathUtil.log2(scale / density * (state.getDensity() * 256));
    }

    /*
     * Computes a quad on the ground in view corresponding to the corners of the camera. The quad
     * computed as though the view pixels being projected form a rectangle.
     *
     * @return null if this not possible
     */
    public static Quad computeGroundQuad(
            CameraState state, float left, float right, float top, float bottom, float[] scratchMat) {

        // Entries 0 to 3 hold the view-space input and 4 to 7 receive the unprojected output, so
        // at least 8 floats are needed.
        as_2.k(scratchMat.length >= 8);

        final IntPoint origin = state.getCameraOrigin();
        final int ox = origin.x;
        final int oy = origin.y;
        final int oz = origin.z;
        final int deltaX = state.getTargetX() - ox;
        final int deltaY = state.getTargetY() - oy;

        // The corners are unprojected in the order top-left, top-right, bottom-right, bottom-left,
        // changing one coordinate of scratchMat each time.
        IntPoint gwTopLeft, gwTopRight, gwBotRight, gwBotLeft; // gw are in "global world" coords

        scratchMat[0] = left;
        scratchMat[1] = top;
        scratchMat[2] = 1.0f;
        scratchMat[3] = 1.0f;
        Matrix.multiplyVector(scratchMat, 4, state.getInverseMatrix(), scratchMat);
        // Homogeneous divide; entries 4 to 6 are only meaningful after dividing by w.
        float invW = 1.0f / scratchMat[7];
        float x = scratchMat[4] * invW;
        float y = scratchMat[5] * invW;
        float z = scratchMat[6] * invW;

        // At or above the camera altitude the ray points at or above the horizon and never meets
        // the ground, so no quad exists.
        if (z / (float) oz >= 1.0) {
            return null;
        }

        // Stretches the offset from the camera origin until it reaches height 0; a point at half
        // the camera altitude gives f = 2.
        double f = 1.0 / (1.0 - z / (float) oz);
        gwTopLeft = new IntPoint((int) ((x + (double) deltaX) * f + ox), (int) ((y + (double) deltaY) * f + oy));

        // Only x changes here; y still holds top from the previous step.
        scratchMat[0] = right;
        Matrix.multiplyVector(scratchMat, 4, state.getInverseMatrix(), scratchMat);
        invW = 1.0f / scratchMat[7];
        x = scratchMat[4] * invW;
        y = scratchMat[5] * invW;
        z = scratchMat[6] * invW;

        if (z / (float) oz >= 1.0) {
            return null;
        }

        f = 1.0 / (1.0 - z / (float) oz);
        gwTopRight = new IntPoint((int) ((x + (double) deltaX) * f + ox), (int) ((y + (double) deltaY) * f + oy));

        // Only y changes here; x still holds right, giving the bottom-right corner.
        scratchMat[1] = bottom;
        Matrix.multiplyVector(scratchMat, 4, state.getInverseMatrix(), scratchMat);
        invW = 1.0f / scratchMat[7];
        x = scratchMat[4] * invW;
        y = scratchMat[5] * invW;
        z = scratchMat[6] * invW;

        if (z / (float) oz >= 1.0) {
            return null;
        }

        f = 1.0 / (1.0 - z / (float) oz);
        gwBotRight = new IntPoint((int) ((x + (double) deltaX) * f + ox), (int) ((y + (double) deltaY) * f + oy));

        // Only x changes back, giving the bottom-left corner with y still at bottom.
        scratchMat[0] = left;
        Matrix.multiplyVector(scratchMat, 4, state.getInverseMatrix(), scratchMat);
        invW = 1.0f / scratchMat[7];
        x = scratchMat[4] * invW;
        y = scratchMat[5] * invW;
        z = scratchMat[6] * invW;

        if (z / (float) oz >= 1.0) {
            return null;
        }

        f = 1.0 / (1.0 - z / (float) oz);
        gwBotLeft = new IntPoint((int) ((x + (double) deltaX) * f + ox), (int) ((y + (double) deltaY) * f + oy));

        return Quad.fromCorners(gwBotLeft, gwBotRight, gwTopLeft, gwTopRight);
    }

    /**
     * Returns the intersection of a ray coming from the camera through the given view coordinates and
     * the ground, or null if there is no such intersection.
     *
     * @return a new point, or null if there is no intersection
     */
    public static IntPoint screenToPoint(
            CameraState state, float viewX, float viewY, float[] scratchMat) {
        IntPoint out = new IntPoint();
        // A new point is returned on success, so callers may keep it without copying.
        return unprojectTo(state, viewX, viewY, out, scratchMat) ? out : null;
    }

    /**
     * Computes a {@link IntPolygon} containing the four corners of the camera on the ground.
     *
     * <p>{@code scratchMat} is an array of at least 8 floats used for intermediate computation.
     */
    public static IntPolygon computeCornerPoints(CameraState state, float[] scratchMat) {
        as_2.k(true);
         CameraPose pose = state.getPose();
         IntPolygon out = new IntPolygon(new
                 IntPoint[] {new IntPoint(), new IntPoint(), new IntPoint(), new IntPoint()});
        float t;
        if (pose.tilt == 0) {
            as_2.k(true);
            // With no tilt the edge angle is half the field of view from vertical.
            t = state.getPose().tilt + state.getFieldOfView() / 2;
            fillCornerPoints(state, t, out, scratchMat);
        } else {
            float tiltRadians = pose.tilt * DEGREES_TO_RADIANS;
            // Half a unit on the focal plane, expressed relative to the focal length.
            t = (float) 0.5 / state.getFocalLength();
            // Widens the tilt by the angle of half a unit on the focal plane.
            float tiltRadiansPlus = (float) Math.atan((t + Math.sin(tiltRadians)) / Math.cos(tiltRadians));
            // The widened angle is applied as an offset from the current tilt, in degrees.
            float tPlus = pose.tilt + (tiltRadiansPlus - tiltRadians) * RADIANS_TO_DEGREES;
            fillCornerPoints(state, tPlus, out, scratchMat);
        }
        return out;
    }

    /**
     * Applies a rotation operation to the input {@link CameraPose} and returns the rotated output.
     */
    public static CameraPose rotateAroundPoint(
            CameraState state, CameraPose out, float bearingDegrees, float viewX, float viewY) {
        // apply global rotation unraveled to local.
        float rotateFromLeft = state.getViewWidth()
                * out.pivot.getX();
        // The pivot is a fraction of the view size, so this is the pivot position in pixels.
        float rotateFromTop= state.getViewHeight()
                *out.pivot.getY();
        float rotateLeftAmount = viewX - rotateFromLeft;
        float rotateTopAmount = viewY - rotateFromTop;

        // Moving the pivot under the given view point, rotating, then moving back keeps that point
        // fixed on screen while the bearing changes.
        out = translateState(state, out, rotateLeftAmount, rotateTopAmount);
        CameraPoseBuilder rotate = new CameraPoseBuilder(out);
        rotate.bearing = bearingDegrees;
        // Constraints are applied before the rotated pose is stored in state, and the second
        // translation uses that stored pose.
        state.poseConstrainer.constrain(rotate);
         CameraPose pose = rotate.build();
        // The state is changed here as a side effect, not only the returned pose.
        state.setPose(pose);
        out = translateState(state, pose, -rotateLeftAmount, -rotateTopAmount);
        return out;
    }

    /**
     * Applies a translation operation to the input {@link CameraPose} and returns the translated
     * output.
     */
    public static CameraPose translateState(
            CameraState state, CameraPose out, float viewDx, float viewDy) {
        IntPoint xAxisW;
        IntPoint yAxisW;

        float scale =
                toPixelScale(
                        state,
                        computeScale(
                                out,
                                state.getFieldOfView(),
                                state.getViewHeight(),
                                state.getDensity()));

         CameraPose originalState = state.getPose();

        float tilt = originalState.tilt;
        // Compensates for the foreshortening of vertical movement under tilt.
        float focalAdjust = (float) Math.cos(tilt * 0.017453292519943295);
        // Screen y grows downward while the map y axis points up, hence the negation. At a tilt of
        // 60 degrees the cosine is 0.5, so vertical moves cover twice the ground.
        float scaleY = -viewDy * scale / focalAdjust;

        // The axes come from the state's current pose, not from out, so a pose with another
        // bearing is still translated along the current screen axes.
        xAxisW = originalState.xAxis().toIntPoint();
        yAxisW = originalState.yAxis().toIntPoint();

        IntPoint.scale(xAxisW, scale * viewDx, xAxisW);
        IntPoint.scale(yAxisW, scaleY, yAxisW);

        // Only x and y are translated; the target altitude is restored after the vector
        // arithmetic.
        int savedMapZ = out.target.z;
        // Translate the translation vector from view -> world coords.
        IntPoint translationVec = out.target.subtract(xAxisW);
        IntPoint.add(translationVec, yAxisW, translationVec);
        translationVec.z = savedMapZ;

        CameraPoseBuilder builder = new CameraPoseBuilder(out);
        builder.setTarget(translationVec);

        return builder.build();
    }

    /**
     * Projects {@code mapPos} onto the screen, where {@code out} is a float[] with size 8, which is
     * used as scratch space. The screen coordinates are written to the first two entries.
     */
    public static boolean projectPoint(CameraState state, IntPoint mapPos, float[] out) {
        return projectInternal(state, mapPos, out, true);
    }

    /**
     * Returns the projected point on the screen for a map position, writing the results into {@code
     * out}. {@code out} must be pre-allocated.
     */
    public static boolean projectToPoint(
            CameraState state, IntPoint mapPos, FloatPoint out, float[] clipPoint) {
        // out is set even when projection fails, in which case both coordinates are NaN.
        boolean result = projectPoint(state, mapPos, clipPoint);
        out.set(clipPoint[0], clipPoint[1]);
        return result;
    }

    /**
     * Projects the given world point to the camera's screen coordinates, ignoring its altitude.
     *
     * @param out array to store screen coordinates. It must have a length of 8.
     */
    public static boolean projectUnwrapped(CameraState state, IntPoint mapPos, float[] out) {
        // Wraps the x offset into [-2^29, 2^29) in a 2^30-wide world, so a point across the
        // antimeridian projects beside the target, not a world away.
        out[0] = ((mapPos.x - state.getTargetX() + (1 << 29)) & 0x3fffffff) - (1 << 29);
        out[1] = mapPos.y - state.getTargetY();

        float[] mat = state.getViewProjectionMatrix();
        // z is treated as 0, so the third column of the matrix is skipped; out[6] is not written.
        out[4] = mat[0] * out[0] + mat[4] * out[1] + mat[12];
        out[5] = mat[1] * out[0] + mat[5] * out[1] + mat[13];
        out[7] = mat[3] * out[0] + mat[7] * out[1] + mat[15];

        float invW = out[7];
        // A w of zero or less means the point is at or behind the camera plane; NaN marks the
        // screen position as unusable.
        if (invW <= 0) {
            out[0] = Float.NaN;
            out[1] = Float.NaN;
            return false;
        } else {
            invW = 1 / invW;
        }

        out[0] = out[4] * invW;
        out[1] = out[5] * invW;

        return true;
    }

    /**
     * Projects a map position to the screen without wrapping its x offset, writing the results into
     * {@code out}.
     *
     * @return true if the position is in front of the camera, false otherwise
     */
    public static boolean projectExact(CameraState state, IntPoint mapPos, float[] out) {
        return projectInternal(state, mapPos, out, false);
    }

    /**
     * Performs the unprojection to the provided {@link IntPoint}.
     *
     * @param state_ scratch buffer, its length must be at least 8
     * @return true if out contains a valid position, false e.g. if pixel belongs to the sky
     */
    public static boolean unprojectTo(
            CameraState state, float viewX, float viewY, IntPoint out, float[] state_) {
        as_2.k(true);

        state_[0] = viewX;
        state_[1] = viewY;
        state_[2] = 1;
        state_[3] = 1;
        Matrix.multiplyVector(state_, 4, state.getInverseMatrix(), state_);

        IntPoint cameraOrigin = state.getCameraOrigin();
        final int ox = cameraOrigin.x;
        final int oy = cameraOrigin.y;
        final int oz = cameraOrigin.z;
        final float invW = 1.0f / state_[7];
        final float x = state_[4] * invW;
        final float y = state_[5] * invW;
        final float z = state_[6] * invW;

        // Ratio between the unprojected height and the camera altitude; at 1 or above the ray does
        // not reach the ground.
        final double depth = z / oz;
        // NaN comes from a zero camera altitude or a degenerate matrix and is rejected like a sky
        // pixel.
        if (depth >= 1.0 || Double.isNaN(depth)) {
            return false;
        }

        // f scales the unprojected vector to the ground intersection point.
        final double f = 1.0 / (1.0 - depth);

        // The unprojected x and y are relative to the target, so the target is added back before
        // scaling about the camera origin.
        state.copyTargetTo(out);
        double x2 = (x + (double) out.x - ox) * f + ox;
        double y2 = ((double) y + out.y - oy) * f + oy;
        // The result is truncated toward zero, not rounded.
        out.set((int) x2, (int) y2);

        return true;
    }

    /**
     * Returns the projected point on screen for a map position.
     *
     * @param mapPos the point on the map to get corresponding coordinates for
     * @return the corresponding screen point or null if the position could not be projected (e.g., if
     *     the position is behind the observer). The caller is responsible for checking whether the
     *     position could be projected (so that adjustments can be made if desired)
     */
    public static int[] projectToPixels(CameraState state, IntPoint mapPos) {
        float[] out = new float[8];
        if (!projectPoint(state, mapPos, out)) {
            return null;
        }

        // Rounded to the nearest pixel; fractional positions are lost.
        return new int[] {Math.round(out[0]), Math.round(out[1])};
    }

    /**
     * Converts from scale in global map units to scale in pixels, dividing by the focal length and
     * the view height.
     *
     * @param scaleGlobal the scale in global map units
     * @return the scale in pixels
     */
    public static float toPixelScale(CameraState state, float scaleGlobal) {
        // For a focal length of 1.5 and a view height of 1000, a global scale of 3000 becomes 2
        // per pixel.
        return scaleGlobal / (state.getFocalLength() * state.getViewHeight());
    }

    /**
     * Adjusts the zoom of the viewport so that {@code targetSurfacePoint} falls inside {@code rect}.
     *
     * @param rect the area of the view that should contain the target.
     * @param sideOffset offset added to the top of {@code rect}.
     * @param initialPosZoom is the original zoom without taking into account offsets.
     * @param offsetsZoom is the zoom that takes into account offsets.
     * @return the adjusted viewport, or {@code requestVpt} if no adjustment was made.
     */
    public static Viewport adjustZoomToFit(
            Viewport requestVpt,
            CameraConstraints constraints,
            IntPoint targetSurfacePoint,
            Rect rect,
            int sideOffset,
            float initialPosZoom,
            float offsetsZoom,
            float initialPosZoomRounded) {
        // The right and bottom edges are inclusive pixel indices, hence the minus 1.
        Quad tileQuad =
                getTileQuad(
                        requestVpt,
                        rect.left,
                        rect.right - 1,
                        rect.top + sideOffset,
                        rect.bottom - 1);

        // At most 5 adjustment passes.
        for (int j = 0; j < 5 && tileQuad != null && !tileQuad.contains(targetSurfacePoint); j++) {

            IntPoint centerSurfacePoint =
                    IntPoint.copyOf(((CameraPositionValue) requestVpt.getPosition()).target);
            IntPoint2D screenTargetPos = requestVpt.toScreen(targetSurfacePoint);

            // The target cannot be projected, so the bottom edge gives a single zoom-out estimate,
            // which is returned without further passes.
            if (screenTargetPos == null) {
                // Zoom out by the ratio against the bottom edge of the quad.
                float ratio =
                        Math.abs(
                                computeLineRatio(
                                        tileQuad.bottomRight(),
                                        tileQuad.bottomLeft(),
                                        centerSurfacePoint,
                                        targetSurfacePoint));
                float requestZoom = ((CameraPositionValue) requestVpt.getPosition()).zoom;
                // A ratio of 4 means the target is twice past the edge twice over: log2 gives 2,
                // so the zoom drops by 2.
                float zoomDelta = (float) Math.log(ratio) * INV_LOG2;
                CameraPositionBuilder builder = new CameraPositionBuilderImpl(requestVpt.getPosition());
                builder.setZoom(requestZoom - zoomDelta);
                return requestVpt.withProjection(builder.buildNormalized());
            }

            // Compute the ratio of adjustment for corner target points.
            float pixelRatio = 1;

            if (screenTargetPos.x < rect.left) {
                float ratio =
                        computeLineRatio(
                                tileQuad.bottomLeft(), tileQuad.topLeft(), centerSurfacePoint, targetSurfacePoint);
                // For a horizontal miss the ratio against the side edge replaces the default of 1;
                // a vertical miss then takes the larger of the two.
                pixelRatio = ratio;
            } else if (screenTargetPos.x >= rect.right) {
                float ratio =
                        computeLineRatio(
                                tileQuad.bottomRight(), tileQuad.topRight(), centerSurfacePoint, targetSurfacePoint);
                pixelRatio = ratio;
            }

            if (screenTargetPos.y < rect.top + sideOffset) {
                float ratio =
                        computeLineRatio(
                                tileQuad.topRight(), tileQuad.topLeft(), centerSurfacePoint, targetSurfacePoint);
                pixelRatio = Math.max(pixelRatio, ratio);
            } else if (screenTargetPos.y >= rect.bottom) {
                float ratio =
                        computeLineRatio(
                                tileQuad.bottomRight(), tileQuad.bottomLeft(), centerSurfacePoint, targetSurfacePoint);
                pixelRatio = Math.max(pixelRatio, ratio);
            }

            // Stop once the adjustment is negligible and the tilt is allowed at the new zoom.
            float requestZoom = ((CameraPositionValue) requestVpt.getPosition()).zoom;
            float zoomDelta = (float) Math.log(pixelRatio) * INV_LOG2;
            float prevZoom = ((CameraPositionValue) requestVpt.getPosition()).zoom;
            float adjustedZoom = requestZoom - zoomDelta;
            // A zoom unchanged within 1e-6 with an allowed tilt cannot make progress, so further
            // passes are skipped.
            if (Math.abs(adjustedZoom - prevZoom) < 1.0e-6
                    && ((CameraPositionValue) requestVpt.getPosition()).tilt
                            <= constraints.tiltForZoom(adjustedZoom)) {
                break;
            }

            CameraPositionBuilder builder = new CameraPositionBuilderImpl(requestVpt.getPosition());
            builder.setZoom(adjustedZoom);
            // Tilt is lowered where the new zoom allows less; it is never raised.
            builder.setTilt(
                    Math.min(
                            constraints.tiltForZoom(adjustedZoom),
                            ((CameraPositionValue) requestVpt.getPosition()).tilt));
            requestVpt = requestVpt.withProjection(builder.buildNormalized());

            tileQuad = getTileQuad(requestVpt, rect.left, rect.right - 1, rect.top + sideOffset, rect.bottom - 1);
        }

        float adjustedZoom = ((CameraPositionValue) requestVpt.getPosition()).zoom;
        // The offset zoom is used when it falls on another whole zoom level but stays within
        // initialPosZoomRounded of the result, unless the result equals the unadjusted zoom.
        if ((Math.floor(adjustedZoom) != Math.floor(offsetsZoom))
                && Math.abs(adjustedZoom - offsetsZoom) < initialPosZoomRounded
                && adjustedZoom != initialPosZoom) {
            CameraPositionBuilder builder = new CameraPositionBuilderImpl(requestVpt.getPosition());
            builder.setZoom(offsetsZoom);
            return requestVpt.withProjection(builder.buildNormalized());
        }

        return requestVpt;
    }

    /**
     * Returns the distance from the center to the target divided by the distance from the center to
     * where the line through the two quad points crosses the center-target ray.
     */
    private static float computeLineRatio(
            IntPoint tileQuadLine0p0,
            IntPoint tileQuadLine0p1,
            IntPoint centerSurfacePoint,
            IntPoint targetSurfacePoint) {
        // A normal to the quad edge; long keeps the products from overflowing int.
        long n_x = tileQuadLine0p0.y - tileQuadLine0p1.y;
        long n_y = tileQuadLine0p1.x - tileQuadLine0p0.x;
        int w_x = tileQuadLine0p0.x - centerSurfacePoint.x;
        int w_y = tileQuadLine0p0.y - centerSurfacePoint.y;
        int v_x = targetSurfacePoint.x - centerSurfacePoint.x;
        int v_y = targetSurfacePoint.y - centerSurfacePoint.y;
        // Both dot products are projected on the normal, giving how far along the center-target
        // ray the edge lies. An edge halfway to the target gives 0.5, so this returns 2.
        float f = (float) ((double) (w_x * n_x + w_y * n_y) / (v_x * n_x + v_y * n_y));
        // A target lying on the edge line gives 1, meaning no zoom change; a ray parallel to the
        // edge gives infinite f and 0 here.
        return 1.0f / f;
    }

    /**
     * Projects a map position to the screen, writing the results into {@code out}.
     *
     * @param nrZeroX whether the x offset to the target wraps around the world
     * @return true if the position is in front of the camera, false otherwise
     */
    private static boolean projectInternal(
            CameraState state,
            IntPoint mapPos,
            float[] out,
            boolean nrZeroX) {
        as_2.k(true);

        out[0] = nrZeroX
                ? ((mapPos.x - state.getTargetX() + (1 << 29)) & 0x3fffffff) - (1 << 29)
                : mapPos.x - state.getTargetX();
        out[1] = mapPos.y - state.getTargetY();
        // Unlike projectUnwrapped, altitude is included through the third matrix column.
        out[2] = mapPos.z;

        float[] mat = state.getViewProjectionMatrix();
        out[4] = mat[0] * out[0] + mat[4] * out[1] + mat[8] * out[2] + mat[12];
        out[5] = mat[1] * out[0] + mat[5] * out[1] + mat[9] * out[2] + mat[13];
        out[7] = mat[3] * out[0] + mat[7] * out[1] + mat[11] * out[2] + mat[15];

        float invW = out[7];
        if (invW <= 0) {
            out[0] = Float.NaN;
            out[1] = Float.NaN;
            return false;
        } else {
            invW = 1 / invW;
        }

        out[0] = out[4] * invW;
        out[1] = out[5] * invW;
        return true;
    }

    /**
     * Returns the {@link Quad} on the ground under the given screen rectangle, or null if one of its
     * corners cannot be unprojected.
     */
    private static Quad getTileQuad(
            Viewport requestVpt, float left, float right, float top, float bottom) {
        IntPoint2D topLeftW = requestVpt.fromScreen(left, top);
        IntPoint2D topRightW = requestVpt.fromScreen(right, top);
        IntPoint2D beforeW = requestVpt.fromScreen(right, bottom);
        IntPoint2D bottomLeftW = requestVpt.fromScreen(left, bottom);

        if (topLeftW == null || topRightW == null || beforeW == null || bottomLeftW == null) {
            return null;
        }
        return Quad.fromCorners(
                bottomLeftW.toIntPoint(), beforeW.toIntPoint(), topLeftW.toIntPoint(), topRightW.toIntPoint());
    }

        private static final float DEGREES_TO_RADIANS = (float) (Math.PI / 180.0);

    private static final float RADIANS_TO_DEGREES = (float) (180.0 / Math.PI);

    private static void fillCornerPoints(
            CameraState state, float tilt, IntPolygon pool, float[] scratchMat) {
        // Tilt limit in degrees used when the camera altitude is at or above the limit.
        final float maxTiltAbs = 80;
        // Despite its name this holds the camera altitude, not an angle.
        float globalTiltAngle = state.getCameraOrigin().z;
        float maxTilt =
                globalTiltAngle < CameraLimits.HORIZON_ALTITUDE_LIMIT
                        ? (float) Math.acos(globalTiltAngle / 262144.0F) * RADIANS_TO_DEGREES
                        : maxTiltAbs;
        float cURentlyTilt = state.getPose().tilt;

        float offsetFromGroundAngle = Math.min(tilt, maxTilt) - cURentlyTilt;
        final float offsetFromGroundRad = offsetFromGroundAngle * DEGREES_TO_RADIANS;
        int adjustedWidth = state.getViewWidth();
        int adjustedHeight = state.getViewHeight();
        final float tanOffsetGround = (float) Math.tan(offsetFromGroundRad);
        final float floatScreenHeight = adjustedHeight;
        // Pixel row of the far edge, measured from the view center; ceil keeps it on the ground
        // side of the horizon.
        final float horizonPixelYOffset =
                (float)
                        Math.ceil(
                                adjustedHeight * 0.5 - state.getFocalLength() * floatScreenHeight * tanOffsetGround);
        // Corners are filled bottom-left, bottom-right, top-right, top-left into pool slots 0 to
        // 3.
        boolean hasCorner3 = unprojectTo(state, 0, floatScreenHeight, pool.getPoint(0), scratchMat);
        boolean hasCorner2 =
                unprojectTo(state, adjustedWidth, floatScreenHeight, pool.getPoint(1), scratchMat);
        boolean hasCorner1 =
                unprojectTo(state, adjustedWidth, horizonPixelYOffset, pool.getPoint(2), scratchMat);
        boolean hasCorner0 = unprojectTo(state,/*sx=*/0, horizonPixelYOffset, pool.getPoint(3), scratchMat);
        if (hasCorner3 && hasCorner2 && hasCorner1 && hasCorner0) {
            pool.pointsChanged();
        } else {
            // If any corner is in the sky the whole polygon is zeroed, so callers never see a mix
            // of old and new points.
            pool.getPoint(0).set(0, 0);
            pool.getPoint(1).set(0, 0);
            pool.getPoint(2).set(0, 0);
            pool.getPoint(3).set(0, 0);
            pool.pointsChanged();
        }
    }
}
