/*
 * Sends each of the three event types that Timer2 registers to prompt work on the shared Timer2
 * target, choosing the branch by eventKind. Connectivity events speak the daSpeechLostGps string
 * as an ERROR prompt when connectivity drops. Guidance events start the main voice prompt, post a
 * LabelEvent and may publish a SpeechEvent. Approaching events build a list of upcoming prompts
 * and pass it to setPrompts. State that lasts between events lives in Timer2 (hadConnectivity) and
 * in RouteState (stepIndexes, handledSteps).
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.connectivity.ConnectivityEvent;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events.EventSink;
import com.google.android.libraries.navigation.internal.guidance2.StepAction;
import com.google.android.libraries.navigation.internal.guidanceevents.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent;
import com.google.android.libraries.navigation.internal.announcement.AnnouncementType;
import com.google.android.libraries.navigation.internal.announcement.SpeechSegment;
import com.google.android.libraries.navigation.internal.announcement.VoiceInstruction;
import com.google.android.libraries.navigation.internal.navstate.RoutePath;
import com.google.android.libraries.navigation.internal.audioevent.LabelEvent;
import com.google.android.libraries.navigation.internal.promptevents.SpeechEvent;
import com.google.android.libraries.navigation.internal.audioprompt.PromptController;
import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.promptstate.RouteState;
import com.google.android.libraries.navigation.internal.promptstate.RouteStepIterator;
import com.google.android.libraries.navigation.internal.route.BaseImmutableStyle;
import com.google.android.libraries.navigation.internal.route.LabelType;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.route.StepLabel;
import com.google.android.libraries.navigation.internal.route.Uxid;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.yg.ap_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationEventHandler extends EventHandler {
    // 0: approaching guidance, 1: guidance, otherwise connectivity.
    private final int eventKind;

    public NavigationEventHandler(int i, Class cls, Timer2 timer2, ThreadChecker threadChecker) {
        super(cls, timer2, threadChecker);
        this.eventKind = i;
    }

    @Override
    protected final void handle(Event2 event2) {
        int i = this.eventKind;
        if (i != 0) {
            SpeechSegment speechSegment = null;
            if (i != 1) {
                Timer2 timer2 = (Timer2) this.target;
                ConnectivityEvent connectivityEvent = (ConnectivityEvent) event2;
                // Speaks only on a true-to-false change: connected then disconnected prompts once,
                // and a second disconnected event finds hadConnectivity already false and stays
                // silent. Timer2 clears the flag on each session update, so a disconnected first
                // event is silent too.
                if (timer2.hadConnectivity && !connectivityEvent.connected) {
                    PromptController promptController = (PromptController) timer2.playerProvider.a();
                    RouteState routeState = timer2.getRouteState();
                    Uxid uxid = new Uxid(12);
                    AnnouncementType announcementType = AnnouncementType.ERROR;
                    promptController.startPrompt(new VoiceInstruction(announcementType, null, routeState.resources.getString(IncidentStringIds.daSpeechLostGps), uxid, null, -1), PromptOptions.CONNECTIVITY, null);
                }
                // The flag is recorded after the check so the comparison always uses the previous
                // event's state.
                timer2.hadConnectivity = connectivityEvent.connected;
                return;
            }
            Timer2 timer22 = (Timer2) this.target;
            GuidanceEvent guidanceEvent = (GuidanceEvent) event2;
            // The builder may return null. The null is still passed to startPrompt, and both text
            // and speechSegment then stay null.
            VoiceInstruction createGuidanceInstruction = timer22.getRouteState().createGuidanceInstruction(guidanceEvent.step, guidanceEvent.guidanceContext, guidanceEvent.guidanceDetail, guidanceEvent.path);
            // The RouteLeg2 returned by prepare() is shared by the playback callback and the
            // LabelEvent.
            RouteLeg2 route = guidanceEvent.step.prepare();
            int i2 = guidanceEvent.stepIndex;
            int i3 = guidanceEvent.legIndex;
            String text = createGuidanceInstruction == null ? null : createGuidanceInstruction.getText();
            if (createGuidanceInstruction != null) {
                speechSegment = createGuidanceInstruction.segment;
            }
            ((PromptController) timer22.playerProvider.a()).startPrompt(createGuidanceInstruction, PromptOptions.GUIDANCE, new GuidanceCallback(timer22, route, i2, i3, text));
            // The LabelEvent is posted whether or not an instruction was built, with null text
            // when none was.
            timer22.eventBus.post(new LabelEvent(route, text));
            if (speechSegment != null) {
                // The SpeechEvent is published only when the instruction has a speech segment. A
                // missing path is reported as the literal string "null".
                String str2 = "null";
                RoutePath routePath = guidanceEvent.path;
                if (routePath != null) {
                    str2 = routePath.getDisplayName();
                }
                ((EventSink) timer22.guidanceProvider.a()).publish(new SpeechEvent(speechSegment.text, speechSegment.voice.getVoiceId(), speechSegment.voice.apply(), i2, speechSegment.durationSeconds, speechSegment.voice.getLocale(), str2));
                return;
            }
            return;
        }
        Timer2 timer23 = (Timer2) this.target;
        ApproachingGuidanceEvent approachingGuidanceEvent = (ApproachingGuidanceEvent) event2;
        RouteState routeState2 = timer23.getRouteState();
        RouteStep routeStep = approachingGuidanceEvent.step;
        RoutePath routePath2 = approachingGuidanceEvent.path;
        long j = approachingGuidanceEvent.timestamp;
        int i4 = approachingGuidanceEvent.stepIndex;
        // Collects the approaching instruction first, when there is one, followed by any label
        // prompts. The list goes to setPrompts even if it is empty.
        ArrayList arrayList = new ArrayList();
        // The result's a and b are cast to BaseImmutableStyle and Double and passed on to
        // createApproachingInstruction.
        ap_2 resolveStyle = RouteState.resolveStyle(j, routeStep, routePath2, i4);
        BaseImmutableStyle baseImmutableStyle = (BaseImmutableStyle) resolveStyle.a;
        Double d = (Double) resolveStyle.b;
        VoiceInstruction createApproachingInstruction = routeState2.createApproachingInstruction(routeStep, baseImmutableStyle, d, i4);
        if (createApproachingInstruction != null) {
            // The step index is recorded only when an approaching instruction is produced.
            routeState2.stepIndexes.put(routeStep, i4);
            arrayList.add(createApproachingInstruction);
        }
        // Look ahead at up to 10 following steps for labels that are still pending.
        RouteStepIterator routeStepIterator = new RouteStepIterator(routeStep);
        // Discards the iterator's first element, so the scan begins with the element after it.
        routeStepIterator.next();
        int i5 = 0;
        // The counter advances for every visited step, handled or not, so at most 10 steps are
        // examined. For example, 3 already-handled steps leave 7 to scan.
        while (i5 < 10 && routeStepIterator.hasNext()) {
            RouteStep next = routeStepIterator.next();
            boolean z = false;
            if (!routeState2.handledSteps.contains(next)) {
                // PREPARE steps have prepare() called before their styles are read.
                if (next.action == StepAction.PREPARE) {
                    next.prepare();
                }
                Iterator it = next.getStyles().iterator();
                while (it.hasNext()) {
                    BaseImmutableStyle baseImmutableStyle2 = (BaseImmutableStyle) it.next();
                    StepLabel findLabel = RouteState.findLabel(baseImmutableStyle2.getKey());
                    // A style yields a prompt only if it is pending and its key maps to a label.
                    // apply() is then called on that style.
                    if (baseImmutableStyle2.isPending() && findLabel != null) {
                        arrayList.add(VoiceInstruction.create(next, findLabel.text, LabelType.fromKind(findLabel.source), findLabel.kind));
                        baseImmutableStyle2.apply();
                        z = true;
                    }
                }
                // A step joins handledSteps only if it produced at least one label prompt, so a
                // step with none is scanned again on later events.
                if (z) {
                    routeState2.handledSteps.add(next);
                }
            }
            i5++;
        }
        ((PromptController) timer23.playerProvider.a()).setPrompts(arrayList);
    }
}
