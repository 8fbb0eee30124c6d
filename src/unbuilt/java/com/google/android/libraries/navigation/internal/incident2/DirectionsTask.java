/*
 * Shows an incident callout prompt for an IncidentCalloutEvent. The constructor hands the event,
 * the context's resources, the executors and a fixed 3500 value to the base PromptController.
 * start fills the title, subtitle, body and image from the event before delegating to the base
 * start. PairedFetch may return an image at once, and it may also report a ready image later
 * through a listener that replaces it. The prompt has no detail rows and uses the default style.
 */
package com.google.android.libraries.navigation.internal.incident2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.audioprompt.PromptController2;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.binding.BindingHelper;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.ListeningScheduledExecutorService;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.sy.IncidentCalloutEvent;
import com.google.android.libraries.navigation.internal.holders.EmptyHolder;
import com.google.android.libraries.navigation.internal.ce.PairedFetch;
import com.google.android.libraries.navigation.internal.names.NameSet;
import com.google.android.libraries.navigation.internal.navview.RouteMarker;
import com.google.android.libraries.navigation.internal.prompt3.PromptController;
import com.google.android.libraries.navigation.internal.prompts.PromptDetails;
import com.google.android.libraries.navigation.internal.prompts.PromptStyle;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;
import com.google.android.libraries.navigation.internal.sessions.ListProvider;
import com.google.android.libraries.navigation.internal.speech.SpeechHelper;
import com.google.android.libraries.navigation.internal.trafficstyle.StyleListener;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer;

import java.util.List;
import java.util.concurrent.Executor;

public class DirectionsTask extends PromptController<IncidentCalloutEvent> {
    private final TrafficRenderer router;

    /**
     * Only router is kept here. contextProvider also supplies the Resources that the base class
     * reads strings from, and 3500L goes to the base controller unchanged.
     */
    public DirectionsTask(Context contextProvider, TrafficRenderer router, EventBus bus, ExperimentConfig config, PromptController2 directionsController, SpeechHelper styleComponent, Clock clock, EventDispatcher eventDispatcher, ListProvider incidentProvider, ListeningScheduledExecutorService uiExecutor, Executor scheduler, RouteMarker style, BindingHelper promptController, EmptyHolder event, IncidentCalloutEvent callout) {
        super(callout, contextProvider, bus, config, directionsController, styleComponent, contextProvider.getResources(), eventDispatcher, incidentProvider, uiExecutor, scheduler, 3500L, event);
        this.router = router;
    }

    @Override // com.google.android.libraries.navigation.internal.prompt3.PromptController
    public List<PromptDetails> getDetails() {
        return ImmutableList.of();
    }

    @Override // com.google.android.libraries.navigation.internal.prompt3.PromptController
    public void start() {
        // host.index is used as a string resource id, so Resources.getString throws if it is not a
        // valid id. The null check guards the title before it is stored.
        int index = ((IncidentCalloutEvent) host).index;
        String string = resources.getString(index);
        Preconditions.checkNotNull(string);
        this.title = string;
        this.subtitle = resources.getString(IncidentStringIds.incidentCalloutPromptReportedText);
        setBody(getLayout().getBody());
        // The callout NameSet must be present, so a null callout fails here before any drawable is
        // requested.
        NameSet entry = ((IncidentCalloutEvent) host).callout;
        Preconditions.checkNotNull(entry);
        String primary = entry.getPrimary();
        String secondary = entry.getSecondary();
        // The listener calls setDrawable again when a styled image becomes ready, so the prompt's
        // image can change after start has returned.
        DrawableSpec drawable = PairedFetch.create(primary, secondary, router, new StyleListener() {
            public void onStyleReady(DrawableSpec drawable) {
                setDrawable(drawable);
            }
        });
        // A null result is swapped for an empty drawable, so setDrawable always receives a value.
        if (drawable == null) {
            drawable = DrawableFactory.empty();
        }
        setDrawable(drawable);
        // The title, subtitle, body and drawable are all set before the base start runs.
        super.start();
    }

    @Override // com.google.android.libraries.navigation.internal.prompt3.PromptController
    public PromptStyle getStyle() {
        return PromptStyle.DEFAULT;
    }
}
