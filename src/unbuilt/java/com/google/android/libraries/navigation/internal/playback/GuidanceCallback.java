/*
 * Forwards the playback callbacks for one guidance prompt to Timer2's event bus. Each event is
 * tagged with the route leg, indexes and instruction text captured when NavigationEventHandler
 * started the prompt.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.audioevent.NamedEvent;
import com.google.android.libraries.navigation.internal.audioevent.TimedEvent;
import com.google.android.libraries.navigation.internal.prompts.PlaybackListener;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;

final class GuidanceCallback implements PlaybackListener {
    final String instruction;
    final int legIndex;
    final RouteLeg2 route;
    final Timer2 session;
    final int stepIndex;

    /**
     * Argument order matters: i is stored as the step index and i2 as the leg index.
     */
    public GuidanceCallback(Timer2 timer2, RouteLeg2 route, int i, int i2, String instruction) {
        this.route = route;
        this.stepIndex = i;
        this.legIndex = i2;
        this.instruction = instruction;
        this.session = timer2;
    }

    @Override
    public final void onDelay(long j) {
        this.session.eventBus.post(new TimedEvent(j, this.route, this.stepIndex, this.legIndex, this.instruction));
    }

    @Override
    public final void onCode(int i) {
        // NamedEvent carries the code, route, leg index and text but, unlike TimedEvent, no step
        // index.
        this.session.eventBus.post(new NamedEvent(i, this.route, this.legIndex, this.instruction));
    }
}
