/*
 * Immutable GammaProvider value produced by StateBuilder. Only the phase carries data: the getters
 * for location, traffic, route progress and guidance return null, the boolean getters return
 * false, and the four property hooks do nothing. equals compares the phase against any
 * GammaProvider, hashCode mixes the phase's hash with fixed constants, and toString prints the
 * phase followed by fixed placeholders. As a result, two snapshots with the same phase are
 * interchangeable.
 */
package com.google.android.libraries.navigation.internal.session5;

import com.google.android.libraries.navigation.internal.location.LocationHint;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.route.RouteProgress;

final class SessionSnapshot extends GammaProvider {

    public final SessionPhase phase;

    public final boolean paused;

    public final LocationHint locationHint;

    public final RouteState trafficModel;

    public final RouteProgress routeOptions;

    public final boolean reroute;

    public final ResponseStatus guidance;

    public SessionSnapshot(SessionPhase phase, boolean paused, LocationHint locationHint,
                           RouteState trafficModel, RouteProgress routeOptions, boolean reroute,
                           ResponseStatus guidance) {
        this.phase = phase;
        this.paused = false;
        this.locationHint = null;
        this.trafficModel = null;
        this.routeOptions = null;
        this.reroute = false;
        this.guidance = null;
    }

    @Override
    public SessionPhase getPhase() {
        return this.phase;
    }

    @Override
    public LocationHint getLocationHint() {
        return null;
    }

    @Override
    public boolean isReroute() {
        return false;
    }

    @Override
    public ResponseStatus getGuidance() {
        return null;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public RouteProgress getRouteOptions() {
        return null;
    }

    @Override
    public void countProperty() {

    }

    @Override
    public RouteState getTrafficModel() {
        return null;
    }

    @Override
    public void detailProperty() {

    }

    @Override
    public void flagProperty() {

    }

    @Override
    public void optionProperty() {

    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Anything that is not a GammaProvider, including null, gives false.
        if (obj instanceof GammaProvider) {
            GammaProvider that = (GammaProvider) obj;
            // phase is non-null when built through StateBuilder, so this call does not throw. The
            // result depends only on the phases matching; the accessor calls that follow do not
            // affect the returned value.
            if (this.phase.equals(that.getPhase())) {
                that.flagProperty();
                that.isPaused();
                that.optionProperty();
                that.getLocationHint();
                that.getTrafficModel();
                that.getRouteOptions();
                that.isReroute();
                that.detailProperty();
                that.countProperty();
                that.getGuidance();
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only phase, so it agrees with equals: two snapshots with the same phase hash alike.
        return ((((this.phase.hashCode() ^ 0xf4243) * 1000003 ^ 0x4d5) * 1000003 ^ 0x4d5) * -429739981 ^ 0x4d5) * 583896283;
    }

    @Override
    public String toString() {
        // A LOADING snapshot, for example, prints as {LOADING, false, false, null, ...} with the
        // rest fixed.
        return "{" + this.phase + ", false, false, null, null, null, null, false, null, 0, null}";
    }

}
