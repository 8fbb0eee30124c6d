/*
 * Drives a navigation camera from location updates, bearing flings and motion events, and writes
 * the resulting pose into each frame. updateFromState takes a location update, may replace its
 * point, bearing and speed with a recent fix, feeds the x, y, bearing and center curves held in
 * one shared CameraFrameComputer, and decides whether animation stays enabled. step then
 * recomputes the current pose on each tick while animating and enabled are both set, and
 * applyToFrame copies that pose, the heading, the smoothed bearing and values derived from zoom
 * and tilt into the frame. applyFling and applyMotion adjust the bearing model and the center
 * curve between updates, and every method that touches the frame computer is synchronized on this
 * object.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.geo.mapcore.api.model.aa_2;
import com.google.android.libraries.geo.mapcore.api.model.b_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.dg.j_2;
import com.google.android.libraries.navigation.internal.dg.m_2;
import com.google.android.libraries.navigation.internal.dg.o_2;
import com.google.android.libraries.navigation.internal.dg.y_2;
import com.google.android.libraries.navigation.internal.ea.e_2;
import com.google.android.libraries.navigation.internal.util.l_2;
import com.google.android.libraries.navigation.internal.camera2.t_2;
import com.google.android.libraries.navigation.internal.oq.d_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

/**
 * Navigation camera controller.
 */
public final class NavCameraController
        implements GetCurrentLocationComparedToBookmarks {
    /**
     * Time source for updates, flings and motion events; ZoomTiltState is built with the same
     * clock and drives the pulse in applyToFrame.
     */
    private final com.google.android.libraries.navigation.internal.nd.a_2 clock;
    /**
     * Declared as CameraState, but every use casts it to CameraFrameComputer, which holds the
     * curves, the timestamps and the current and target poses.
     */
    private final CameraState state = new CameraFrameComputer();
    private final TrackingState tracking;
    private final ZoomTiltState zoomParams;
    private final com.google.android.libraries.navigation.internal.nm.p_2 listener;

    /**
     * Rounded heading of the last location update, passed on to each frame.
     */
    private int heading = 0;

    /**
     * When enabled, step advances its filter and applyToFrame writes the filtered value in place
     * of the pose bearing.
     */
    private final HeadingSmoothing smoothing = new HeadingSmoothing();

    public NavCameraController(com.google.android.libraries.navigation.internal.nd.a_2 clock,
            com.google.android.libraries.navigation.internal.nm.p_2 cameraListener) {
        as_2.q(clock);
        this.clock = clock;
        this.tracking = new TrackingState();
        this.zoomParams = new ZoomTiltState(clock);
        this.listener = null;
    }

    /**
     * Acts only on a real change of state: the tracking listener is created the first time the
     * flag flips and is cleared whenever tracking is turned off.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        TrackingState t = tracking;
        if (t.enabled != enabled) {
            t.enabled = enabled;
            if (t.listener == null) {
                t.listener = new TrackingListener();
            }
            if (!t.enabled) {
                t.listener.clear();
            }
        }
    }

    @Override
    public final synchronized void applyToFrame(e_2 frame) {
        CameraPose currentFrame = ((CameraFrameComputer) state).currentFrame;
        frame.d(currentFrame.point, currentFrame.speed, 0, ((CameraFrameComputer) state).hasBearingCurves());

        currentFrame = ((CameraFrameComputer) state).currentFrame;
        // The flag is set when the summed magnitudes of acceleration and bearing rate exceed 1;
        // for example, accel 0.6 and bearingRate -0.5 give 1.1, so it is set.
        frame.e = Math.abs(currentFrame.accel) + Math.abs(currentFrame.bearingRate) > 1.0F;
        frame.d = currentFrame.bearing;
        frame.f = heading;

        final HeadingSmoothing h = smoothing;
        // With smoothing on, the filtered heading goes to frame.b and frame.d is zeroed,
        // overriding the pose bearing written just above.
        if (h.enabled) {
            frame.b = h.filter.value;
            frame.d = 0.0F;
        }

        ZoomTiltState zoomState = zoomParams;
        boolean debug = frame.c;

        // When frame.c is clear the multiplier is 0.8; when it is set the multiplier is 1.0.
        float densityMultiplier = true != debug
                ? 0.8F // Slow down by 20%
                : 1.0F;

        // Density scale at full tilt, interpolated over zoom 12..16
        float maxDensityScale = l_2.a(0.5F, 1.0F, 12.0F, 16.0F, zoomState.zoom);
        // Density scale without tilt, interpolated over zoom 12..16
        float zoomLevelDensityScale = l_2.a(0.4F, 0.65F, 12.0F, 16.0F, zoomState.zoom);
        // Blend between both over a tilt of 0..55 degrees
        zoomLevelDensityScale = l_2.a(zoomLevelDensityScale, maxDensityScale, 0.0F, 55.0F,
                zoomState.tilt);

        // The density written to the frame is the zoom-and-tilt blend scaled by the 0.8 or 1.0
        // multiplier.
        frame.m = densityMultiplier * zoomLevelDensityScale;

        // Pulse with a period of 2.5 seconds unless the frame flag is set
        if (!debug) {
            // The clock is taken modulo 2500 ms and mapped onto a full sine period, so frame.n
            // stays between 0.925 and 1.075; for example, at 625 ms the angle is pi/2, the sine is
            // 1 and n is 1.075, while at 0 or 1250 ms n is 0.925.
            frame.n =
                    (float)
                            (0.925 + 0.15 * Math.abs(
                                    Math.sin(
                                            (zoomState.clock.a() % 2500L)
                                                    * 2 * Math.PI
                                                    / 2500.0)));
        } else {
            frame.n = 1.0F;
        }
        frame.o = 1.0F;

        // The listener receives the frame and the tracked zoom only while tracking is enabled and
        // a listener exists.
        TrackingState t = tracking;
        if (t.enabled) {
            TrackingListener listener = t.listener;
            if (listener != null) {
                listener.apply(frame, t.zoom);
            }
        }
    }

    /**
     * Stops the animation and drops the x, y, bearing and route curves, so the next
     * updateFromState reseeds x and y from the location point; centerCurve is kept. lastEventTime
     * is pushed far into the past so that the next update passes its 3000 ms check.
     */
    @Override
    public final synchronized void reset() {
        // Cancel the current animation
        ((CameraFrameComputer) state).animating = false;
        ((CameraFrameComputer) state).xCurve = ((CameraFrameComputer) state).yCurve =
                ((CameraFrameComputer) state).bearingCurve =
                        ((CameraFrameComputer) state).curve = null;
        ((CameraFrameComputer) state).lastEventTime = -1L << 62;
    }

    /**
     * Clears the tracking listener if one exists and leaves the enabled flag unchanged.
     */
    @Override
    public final void close() {
        final TrackingListener listener = tracking.listener;
        if (listener != null) {
            listener.clear();
        }
    }

    @Override
    public final void setSmoothingEnabled(boolean enabled) {
        smoothing.enabled = enabled;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    /**
     * Stores zoom and tilt for the density blend in applyToFrame, and zoom for the tracking
     * listener.
     */
    @Override
    public final void setViewport(t_2 camera) {
        d_2 d2 = camera.u();
        zoomParams.zoom = d2.k;
        zoomParams.tilt = d2.l;
        tracking.zoom = camera.u().k;
    }

    @Override
    public final void onZoomChanged(float zoom) {
    }

    /**
     * Returns true only when the pose was recomputed, which requires both animating and enabled;
     * the heading filter advances whenever smoothing is on, even if no pose is computed.
     */
    @Override
    public final synchronized boolean step(long time) {
        if (smoothing.enabled) {
            smoothing.filter.advance(time);
        }
        CameraState s = state;
        if (((CameraFrameComputer) s).animating && ((CameraFrameComputer) s).enabled) {
            long startTime = time - ((CameraFrameComputer) s).timeStart;
            long endTime = time - ((CameraFrameComputer) s).timeEnd;

            b_2 b2a = ((CameraFrameComputer) s).bearingModel;
            double endSecs = endTime / 1000.0;
            // endTime counts from the last fling in applyFling; for example, 2500 ms after it
            // endSecs is 2.5 and the bearing model is dropped.
            if (b2a != null && endSecs > 2.0) {
                // Clear the bearing fling if it ended more than 2 seconds ago
                ((CameraFrameComputer) s).bearingModel = null;
            }
            double startSecs = startTime / 1000.0;
            double fade = ((CameraFrameComputer) s).computeFade(time);
            CameraPose currentFrame = ((CameraFrameComputer) s).currentFrame;
            ((CameraFrameComputer) s).computeFrame(time, startSecs, fade, endSecs, currentFrame);
            return true;
        }
        return false;
    }

    /**
     * The target is always passed to the filter, even with smoothing off, so the filter already
     * holds the latest target if smoothing is enabled later; the result only reports whether
     * smoothing is on.
     */
    @Override
    public final boolean smoothHeading(float target) {
        final HeadingSmoothing h = smoothing;
        h.filter.setTarget(target);
        return h.enabled;
    }

    /**
     * Configure the camera using the specified location data.
     */
    @Override
    public final synchronized boolean updateFromState(o_2 locationInfo) {
        // Heading is 0 when locationInfo.C() holds, otherwise the rounded locationInfo.d; for
        // example, 179.6 becomes 180.
        heading = locationInfo.C() ? 0 : Math.round(locationInfo.d);

        // Get the current time
        final long now = clock.a();
        CameraState state = this.state;
        final HeadingSmoothing smoothing = this.smoothing;
        // Sampled before anything changes: true while smoothing is on and the filter has not
        // reached its target, and it later forces animation on.
        final boolean headingChange =
                smoothing.enabled
                        && !smoothing.filter.isSettled();

        // initialized is set whenever o().d() holds and cleared by o().c() only once it was set;
        // applyFling refuses to start a fling while it is set.
        if (locationInfo.o().d()) {
            ((CameraFrameComputer) state).initialized = true;
        } else if (((CameraFrameComputer) state).initialized
                && locationInfo.o().c()) {
            ((CameraFrameComputer) state).initialized = false;
        }

        // Update the frame time
        final long dt = now - ((CameraFrameComputer) state).timeStart;
        ((CameraFrameComputer) state).timeStart = now;
        // timeStart now marks this update for step and applyMotion, and dt, measured from the
        // previous value, is the step the curves advance by. Point, facing, bearing and speed
        // start from the location and may be overridden by a fix.
        z_2 point = locationInfo.q();
        // The camera faces the bearing only when locationInfo.u() holds and either an animation is
        // already running or locationInfo.w() holds.
        boolean face =
                locationInfo.u()
                        && (((CameraFrameComputer) state).animating || locationInfo.w());
        double bearing = locationInfo.f();
        boolean hasSpeed = locationInfo.y();
        float locationSpeed = locationInfo.f;

        // A recent fix may take over the tracked point, bearing and speed.
        y_2 fix = locationInfo.o().L;
        // Starts true when the previous update left dirty clear; the branches below reassign it,
        // except when a recent fix with C() set meets neither C() sub-case, where this value is
        // kept.
        boolean updated =
                !((CameraFrameComputer) state).dirty;
        double speed;
        // A fix is used only if it is less than 1500 ms older than locationInfo.k(); for example,
        // k() 10000 and fix.c 8800 differ by 1200, so the fix is used.
        if (fix != null && locationInfo.k() - fix.c < 1500L) {
            z_2 newPoint = z_2.A(fix.d, fix.e);
            int flags = fix.b;

            // closeEnough needs bits 0x80 and 0x100 in the fix flags and fix.i below 50.
            boolean closeEnough =
                    (flags & 0x80) != 0
                            && (flags & 0x100) != 0
                            && fix.i < 50.0F;
            double fixBearing = fix.h;
            boolean fixHasSpeed = (flags & 0x20) != 0;
            speed = fix.g;
            double score = 1.0;
            // score stays 1 unless closeEnough holds and bit 8 is set. It then becomes the square
            // root of the product of two m_2.b terms: one fed the excess of point.l(newPoint) over
            // 10 with fix.f, the other the excess of aa_2.a of the two bearings over 35 with
            // fix.i, each excess floored at 0.
            if (closeEnough && (flags & 8) != 0) {
                score = Math.sqrt(
                        m_2.b(
                                Math.max(0.0F, point.l(newPoint) + -10.0F),
                                fix.f)
                                * m_2.b(
                                Math.max(
                                        0.0,
                                        aa_2.a(locationInfo.f(), (float) fixBearing) + -35.0F),
                                fix.i));
            }

            if (!locationInfo.o().d()) {
                if (locationInfo.C()) {
                    float currentSpeed;
                    // The fix is adopted when score is below 0.005, fix.f is below 20 and the
                    // location speed is nonzero and below 15; for example, score 0.003, fix.f 12
                    // and speed 8 set updated.
                    if (score < 0.005
                            && fix.f < 20.0F
                            && (currentSpeed = locationInfo.f) < 15.0F
                            && currentSpeed != 0.0F) {
                        updated = true;
                    } else if (fixHasSpeed
                            && speed > 5.5
                            && (score > 0.019 || fix.f > 40.0F)
                            || score > 0.2) {
                        // The fix is rejected when it has a speed above 5.5 together with either
                        // score above 0.019 or fix.f above 40, or whenever score exceeds 0.2;
                        // since && binds tighter than ||, a score of 0.3 rejects on its own.
                        updated = false;
                    }
                } else {
                    updated = true;
                }
            } else {
                updated = false;
            }

            // An adopted fix always supplies the speed flag, and also the bearing and facing when
            // closeEnough holds; a rejected fix falls back to the location speed.
            if (updated) {
                if (closeEnough) {
                    hasSpeed = fixHasSpeed;
                    bearing = fixBearing;
                    face = true;
                } else {
                    hasSpeed = fixHasSpeed;
                }
            } else {
                speed = locationSpeed;
            }
            // The fix point replaces the location point whenever the fix is recent, adopted or
            // not.
            point = newPoint;
        } else {
            speed = locationSpeed;
            // With no recent fix, updated is false, so dirty below depends only on whether a route
            // curve is present.
            updated = false;
        }

        // Reset curves if there's been no update for 3 seconds
        if (now - ((CameraFrameComputer) state).lastEventTime > 3000L) {
            // More than 3000 ms after lastEventTime, the bearing curve is dropped when not facing,
            // or created at the current bearing when facing and none exists. lastEventTime is
            // reset only when one of these changes something, so the check repeats on later
            // updates otherwise.
            if (!face) {
                // Don't run bearing curve.
                b_2 b2d = ((CameraFrameComputer) state).bearingCurve;
                ((CameraFrameComputer) state).bearingCurve = null;
                if (b2d != null) {
                    ((CameraFrameComputer) state).lastEventTime = now;
                }
            } else if (((CameraFrameComputer) state).bearingCurve == null) {
                // Enable bearing curve.
                b_2 b2c =
                        new b_2(bearing);
                ((CameraFrameComputer) state).bearingCurve = b2c;
                ((CameraFrameComputer) state).lastEventTime = now;
            }
        }

        // dt is in milliseconds; for example, 250 ms gives a step of 0.25 s for the curves.
        final double dtSeconds = dt / 1000.0;

        // The first update after construction or reset seeds the x and y curves at the point
        // without stepping them.
        if (((CameraFrameComputer) state).xCurve == null) {
            // Curves not initialized, reset them
            b_2 b2a =
                    new b_2(point.a);
            ((CameraFrameComputer) state).xCurve = b2a;
            b_2 b2b =
                    new b_2(point.b);
            ((CameraFrameComputer) state).yCurve = b2b;
        } else {
            double headingDeg;
            double speedMetersPerSec;

            b_2 b2 = ((CameraFrameComputer) state).bearingCurve;
            if (b2 != null) {
                // When not facing, the heading comes from the bearing curve evaluated dtSeconds
                // ahead, or 0 if there is no bearing curve.
                headingDeg = b2.e(dtSeconds);
            } else {
                headingDeg = 0.0;
            }

            if (face) {
                headingDeg = bearing;
            }

            // Derive the velocity from speed and heading.
            speedMetersPerSec = !hasSpeed || !face ? 0.0 : speed;
            // Velocity is zero unless there is both speed and facing. Speed is multiplied by
            // point.e(), and heading is measured from the y axis, so x takes the sine and y the
            // cosine; for example, heading 90 gives vx equal to the full scaled speed and vy near
            // 0.
            final double headingRad = Math.toRadians(headingDeg);
            final double ms = speedMetersPerSec * point.e();
            final double vx = ms * Math.sin(headingRad);
            final double vy = ms * Math.cos(headingRad);
            b_2 xCurve = ((CameraFrameComputer) state).xCurve;
            as_2.q(xCurve);
            // Each axis curve is given the elapsed step, the point shifted by that axis's velocity
            // component, and the component itself.
            xCurve.h(dtSeconds, point.a + vx, vx);
            b_2 yCurve = ((CameraFrameComputer) state).yCurve;
            as_2.q(yCurve);
            yCurve.h(dtSeconds, point.b + vy, vy);

            b_2 bearingCurve2 = ((CameraFrameComputer) state).bearingCurve;
            if (bearingCurve2 != null) {
                // The bearing curve is fed the chosen heading with 0 as its second value.
                bearingCurve2.g(dtSeconds, headingDeg, 0.0);
            }
        }

        // A route curve from o().z rebuilds the center model around the anchor's position on it.
        // Without one, lastHeadingTime is set negative, which makes applyMotion return false.
        j_2 curve = locationInfo.o().z;
        if (curve != null) {
            // Update the center model
            z_2 anchor = locationInfo.o().e;
            // The anchor falls back to the location point when o().e is null.
            if (anchor == null) {
                anchor = locationInfo.q();
            }
            final double scale = anchor.e();

            final double pos = curve.a(anchor);

            // speed2 is the location speed times the anchor scale, or 0 without speed. tiltValue
            // keeps the position, zoomValue the speed and bearingValue the scale, and applyMotion
            // reads them back.
            double speed2 = locationInfo.y() ? locationInfo.f * scale : 0.0;

            // Reset the center line model
            ((CameraFrameComputer) state).lastHeadingTime = now;
            ((CameraFrameComputer) state).tiltValue = pos;
            ((CameraFrameComputer) state).zoomValue = speed2;
            ((CameraFrameComputer) state).bearingValue = scale;
            j_2 prev;
            if (!locationInfo.o().l
                    && (prev = ((CameraFrameComputer) state).curve) != null) {
                // If o().l is clear and there was a previous curve, the old center position and
                // velocity, evaluated dtSeconds ahead, carry over: the position is mapped to a
                // point on the previous curve through prev.b with 100.0, then measured on the new
                // curve.
                b_2 k = ((CameraFrameComputer) state).centerCurve;
                final double lastPos = k.e(dtSeconds);
                final double lastV = k.c(dtSeconds);

                // Project the last position on the previous curve onto the new one
                z_2 scratch = new z_2();
                prev.b(lastPos, scratch, 100.0);

                k.i(curve.a(scratch),
                        lastV,
                        pos + speed2,
                        speed2);
            } else {
                // Otherwise the center starts fresh at pos, and the target drops to pos itself
                // when |speed2| is below the threshold times scale; the threshold is min(1, h())
                // when z() holds, else 1. For example, with scale 2 and threshold 1, speed2 1.5 is
                // below 2, so the target is pos.
                float targetSpeedThreshold = locationInfo.z() ? Math.min(1.0F, locationInfo.h()) : 1.0F;
                final double boundedTargetV;
                if (Math.abs(speed2) < targetSpeedThreshold * scale) {
                    boundedTargetV = 0.0;
                } else {
                    boundedTargetV = speed2;
                }
                ((CameraFrameComputer) state).centerCurve.i(pos, speed2,
                        pos + boundedTargetV, speed2);
            }
        } else {
            ((CameraFrameComputer) state).lastHeadingTime = -1000L;
        }
        ((CameraFrameComputer) state).curve = curve;

        // Record the overlay change time
        if (((CameraFrameComputer) state).animating) {
            // While animating, the fade time for the previous dirty state is stamped 1 ms before
            // now; then dirty is recomputed and the fade time for the new state is set to now.
            long elapsed = now - 1L;
            if (((CameraFrameComputer) state).dirty) {
                ((CameraFrameComputer) state).fadeInTime = elapsed;
            } else {
                ((CameraFrameComputer) state).fadeOutTime = elapsed;
            }
        }
        ((CameraFrameComputer) state).dirty = !updated && ((CameraFrameComputer) state).curve != null;

        // Update time when the overlay becomes visible or invisible
        if (((CameraFrameComputer) state).dirty) {
            ((CameraFrameComputer) state).fadeInTime = now;
        } else {
            ((CameraFrameComputer) state).fadeOutTime = now;
        }

        // Animation stays enabled while the heading filter is unsettled, while fade is strictly
        // between 1e-6 and 0.999999, or when there are no bearing curves. Otherwise it is enabled
        // only for a pending transition. The first update computes the current pose at zero
        // elapsed time before animating is set.
        final double fade = ((CameraFrameComputer) state).computeFade(now);
        if (!((CameraFrameComputer) state).animating) {
            // Compute initial frame.
            CameraPose currentFrame = ((CameraFrameComputer) state).currentFrame;
            ((CameraFrameComputer) state).computeFrame(now, 0.0, fade, 0.0, currentFrame);
        }
        ((CameraFrameComputer) state).animating = true;

        // Compute overall animation state
        if (headingChange) {
            ((CameraFrameComputer) state).enabled = true;
        } else if (fade > 1e-06 && fade < 0.999999) {
            // Overlay is fading, ensure we animate at least a single frame.
            ((CameraFrameComputer) state).enabled = true;
        } else if (((CameraFrameComputer) state).hasBearingCurves()) {
            // Compute an approximate future pose
            final CameraPose dst = ((CameraFrameComputer) state).targetFrame;
            ((CameraFrameComputer) state).computeFrame(now, 1.0, fade, 1.0, dst);
            // Check for a pending transition.
            z_2 a1 = dst.point;
            as_2.q(a1);
            z_2 a2 = ((CameraFrameComputer) state).currentFrame.point;
            as_2.q(a2);
            CameraPose current = ((CameraFrameComputer) state).currentFrame;
            // The target pose is computed one second ahead. A transition is a speed difference
            // above 5 by aa_2.a, or a point distance above 60 by a1.h(a2).
            float distance = a1.h(a2);
            boolean transition =
                    aa_2.a(dst.speed, current.speed) > 5.0F
                            || distance > 60.0F;
            ((CameraFrameComputer) state).enabled = transition;

            // With no transition, animation is disabled and all four curves are passed to
            // resetCurve.
            if (!transition) {
                CameraFrameComputer.resetCurve(((CameraFrameComputer) state).xCurve);
                CameraFrameComputer.resetCurve(((CameraFrameComputer) state).yCurve);
                CameraFrameComputer.resetCurve(((CameraFrameComputer) state).bearingCurve);
                CameraFrameComputer.resetCurve(((CameraFrameComputer) state).centerCurve);
            }
        } else {
            ((CameraFrameComputer) state).enabled = true;
        }

        // step requires this same flag before it recomputes a pose.
        return ((CameraFrameComputer) state).enabled;
    }

    /**
     * Same effect as setViewport, but zoom comes from field e and tilt from field c of the
     * holder's a() value.
     */
    @Override
    public final void setZoomState(com.google.android.libraries.navigation.internal.qt.a_2 viewportHolder) {
        float zoom = ((com.google.android.libraries.navigation.internal.oe.b_2) viewportHolder.a())
                .e;
        zoomParams.zoom = zoom;
        zoomParams.tilt = ((com.google.android.libraries.navigation.internal.oe.b_2) viewportHolder.a()).c;
        tracking.zoom = ((com.google.android.libraries.navigation.internal.oe.b_2) viewportHolder.a())
                .e;
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Update the bearing with the specified bearing fling. Returns false if no fling was active and
     * none is started.
     */
    public final synchronized boolean applyFling(com.google.android.libraries.navigation.internal.dd.a_2 fling) {
        final CameraState s = state;

        final long now = clock.a();

        // A fling counts only when fling.k() holds and the state is not initialized. An existing
        // bearing model with no fling is dropped and true is returned; no model and no fling
        // returns false.
        final boolean flinging = fling.k() && !((CameraFrameComputer) s).initialized;

        final boolean transfer = ((CameraFrameComputer) s).bearingModel != null;
        if (transfer) {
            if (!flinging) {
                ((CameraFrameComputer) s).bearingModel = null;
                return true;
            }
        } else if (!flinging) {
            return false;
        }

        // Start bearing fling
        b_2 b2 = ((CameraFrameComputer) s).bearingModel;
        // The bearing model is created from fling.d() only when none exists; later flings reuse
        // it.
        if (b2 == null) {
            b2 =
                    new b_2(
                            fling.d());
            ((CameraFrameComputer) s).bearingModel = b2;
        }
        // Set the target point
        long dt = now - ((CameraFrameComputer) s).timeEnd;
        // The model receives the seconds since the previous fling, fling.d() minus half of
        // fling.g(), and that half; for example, d() 90 and g() 20 give 80 and 10.
        float h2x2 = fling.g() / 2.0F;
        double flingValue = fling.d();
        b2.g(dt / 1000.0, flingValue
                - h2x2, h2x2);
        ((CameraFrameComputer) s).timeEnd = now;
        // timeEnd, just set, is the reference step uses to drop the model 2 seconds later.
        return true;
    }

    /**
     * Apply the specified motion event and reset the center line.
     */
    public final synchronized boolean applyMotion(com.google.android.libraries.navigation.internal.dm.p_2 motionParams) {
        final long now = clock.a();
        final CameraState state = this.state;
        final long lastTime = ((CameraFrameComputer) state).lastHeadingTime;
        final long elapsed = now - lastTime;
        // A negative lastHeadingTime means the last update had no route curve, so the motion is
        // ignored; it is also ignored more than 2 s after the last center update, or if the clock
        // went backward.
        if (lastTime < 0L) {
            return false;
        }
        double elapsedS = elapsed / 1000.0;
        if (elapsedS < 0.0 || elapsedS > 2.0) {
            return false;
        }

        // The motion velocity sets the new center speed.
        final float vn = motionParams.b;

        // bearingValue holds the scale stored by updateFromState, so vn times it gives the new
        // center speed.
        double scale = ((CameraFrameComputer) state).bearingValue;
        // The new center speed is the motion velocity scaled into point units.
        double speed = vn * scale;
        long started = ((CameraFrameComputer) state).timeStart;

        // Average of the previous and the new speed at center.
        double avg = (((CameraFrameComputer) state).zoomValue + speed) / 2.0;

        // ssd is the time since timeStart. The stored position advances by the mean of the old and
        // new speeds over the elapsed time; for example, zoomValue 4, speed 6 and 0.5 s add 2.5.
        double ssd = (now - started) / 1000.0;

        // Update the latest center line model
        double lastPos = ((CameraFrameComputer) state).tiltValue + avg
                * elapsedS;
        ((CameraFrameComputer) state).tiltValue = lastPos;
        ((CameraFrameComputer) state).lastHeadingTime = now;
        ((CameraFrameComputer) state).zoomValue = speed;

        b_2 k = ((CameraFrameComputer) state).centerCurve;
        // If the pending curve already ends close to the prediction, abort
        double pendPos = k.e(1.0);
        // extra is 1 s minus the time since timeStart; for example, 300 ms since timeStart gives
        // 0.7, and the prediction is lastPos plus 0.7 times speed.
        double extra =
                (started - now + 1000.0) / 1000.0;
        double lastPredictPos = extra * speed + lastPos;
        // If the center curve one second ahead lies within one scale unit of the prediction,
        // nothing changes and false is returned. Otherwise the curve is given ssd, lastPos + speed
        // and speed, and timeStart moves to now.
        if (Math.abs(pendPos - lastPredictPos) < scale) {
            return false;
        }
        // Create a new scroller for the transition
        k.h(ssd, lastPos + speed, speed);
        ((CameraFrameComputer) state).timeStart = now;
        return true;
    }
}
