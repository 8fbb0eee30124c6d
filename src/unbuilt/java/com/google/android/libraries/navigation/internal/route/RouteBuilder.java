/*
 * Mutable accumulator for the fields of a RouteProgress. Its public fields are filled directly or
 * through the setters, and the second constructor copies every field from an existing
 * RouteProgress so that it can be edited. Both constructors first set steps and previousSteps to
 * the same empty list and ready to false; the copying constructor then overwrites them.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing.TripSummary;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

public final class RouteBuilder {
    public com.google.android.libraries.navigation.internal.holder.ProtoHolder detailsRef;
    public com.google.android.libraries.navigation.internal.holder.ProtoHolder summaryRef;
    public com.google.android.libraries.navigation.internal.holder.ProtoHolder descriptorRef;
    public Route route;
    public TravelMode metadata;
    public ImmutableList steps;
    public ImmutableList previousSteps;
    public long timestamp;
    public long durationMs;
    public int revision;
    public boolean ready;

    public RouteBuilder() {
        int i = ImmutableList.FLAGS;
        this.steps = EmptyImmutableList.EMPTY;
        // Both step lists share one empty instance until one of them is replaced.
        this.previousSteps = this.steps;
        this.ready = false;
    }

    public RouteBuilder(RouteProgress progress) {
        int i = ImmutableList.FLAGS;
        this.steps = EmptyImmutableList.EMPTY;
        this.previousSteps = this.steps;
        this.ready = false;
        // Only references are copied, so the builder shares the progress's route, lists and
        // holders.
        this.route = progress.route;
        this.metadata = progress.metadata;
        this.steps = progress.steps;
        this.previousSteps = progress.previousSteps;
        this.descriptorRef = progress.descriptorRef;
        this.summaryRef = progress.summaryRef;
        this.timestamp = progress.timestamp;
        this.detailsRef = progress.detailsRef;
        this.durationMs = progress.durationMs;
        this.revision = progress.revision;
        this.ready = progress.ready;
    }

    public final void setSummary(TripSummary summary) {
        this.summaryRef = new com.google.android.libraries.navigation.internal.holder.ProtoHolder(summary);
    }

    public final void setDetails(RouteState details) {
        // Unlike the summary and descriptor setters, details are wrapped through ProtoHolder.of
        // instead of the constructor.
        this.detailsRef = com.google.android.libraries.navigation.internal.holder.ProtoHolder.of(details);
    }

    public final void setDescriptor(GuidanceState descriptors) {
        this.descriptorRef = new com.google.android.libraries.navigation.internal.holder.ProtoHolder(descriptors);
    }

    public final void setSteps(ImmutableList steps) {
        // The size goes through ListSizeCheck.check before the assignment, so steps stays
        // unchanged if the check throws.
        ListSizeCheck.check(steps.size());
        this.steps = steps;
    }
}
