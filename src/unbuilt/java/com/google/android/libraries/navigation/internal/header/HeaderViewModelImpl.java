/*
 * Keeps the list of step cards in the navigation header in line with the current fragment state
 * and route. setFragmentState is the main entry point: it takes the route and current step from
 * the session, then either updates the existing cards in place, drops the first card when the
 * route has advanced by exactly one step, or rebuilds every card from the current step to the end
 * through rebuildItems. items holds all cards, and visibleItems is either that same list or its
 * first six entries. selectedItem is null or one of the visible cards, and it is found again by
 * step identity after each change. User swipes and taps arrive through onItemSelected and
 * onStepClicked, which pass the selection to the step controller and may speak the current
 * instruction.
 */
package com.google.android.libraries.navigation.internal.header;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.apps.gmm.base.views.viewpager.ItemSelectionListener;
import com.google.android.apps.gmm.base.views.viewpager.PageChangeSource;
import com.google.android.libraries.navigation.internal.announcement.VoiceInstruction;
import com.google.android.libraries.navigation.internal.audioprompt.PromptController;
import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.binding.BindingListener;
import com.google.android.libraries.navigation.internal.binding.BindingLookup;
import com.google.android.libraries.navigation.internal.binding.BoundNode;
import com.google.android.libraries.navigation.internal.binding.BoundView;
import com.google.android.libraries.navigation.internal.collect.ArrayImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.IterableHelpers;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.holders.ConstantHolder;
import com.google.android.libraries.navigation.internal.control.HeaderController;
import com.google.android.libraries.navigation.internal.events.NavigationEvents;
import com.google.android.libraries.navigation.internal.fragment.FragmentState;
import com.google.android.libraries.navigation.internal.guidance.GuidanceGenerator;
import com.google.android.libraries.navigation.internal.headerui.HeaderViewFactory;
import com.google.android.libraries.navigation.internal.spantext.MessageIdHelper;
import com.google.android.libraries.navigation.internal.layout.LayoutConfig;
import com.google.android.libraries.navigation.internal.navstate.NavigationMode;
import com.google.android.libraries.navigation.internal.navstate.NavigationState;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateBuilder;
import com.google.android.libraries.navigation.internal.paging.PageChangeDetails;
import com.google.android.libraries.navigation.internal.providers.ContextProvider;
import com.google.android.libraries.navigation.internal.route.RouteIcon;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.route.SaveIxriVioAdapter;
import com.google.android.libraries.navigation.internal.route.StepType;
import com.google.android.libraries.navigation.internal.routing.RouteResult;
import com.google.android.libraries.navigation.internal.cg.ServiceDependencies;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.stepper.BetaProvider;
import com.google.android.libraries.navigation.internal.stepper.IntentExtras;
import com.google.android.libraries.navigation.internal.stepper.LabelAdapter2;
import com.google.android.libraries.navigation.internal.timing.TimeSource;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;
import com.google.android.libraries.navigation.internal.viewmodel.HeaderStepData;
import com.google.android.libraries.navigation.internal.viewmodel.HeaderViewModel;
import com.google.android.libraries.navigation.internal.viewport.HeaderViewport;
import com.google.android.libraries.navigation.internal.views.ViewCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import tracing.TraceCloser;

/**
 * Plays three roles: the header view model read by bound views, the page selection listener
 * returned by getItemSelectionListener, and the HeaderStepData.Listener passed as this into every
 * card that rebuildItems builds.
 */
public class HeaderViewModelImpl implements HeaderViewModel, ItemSelectionListener, HeaderStepData.Listener {
    private FragmentState fragmentState;
    private int headerHeight;
    private boolean collapsed;
    private Runnable callback;
    private String title;
    public RouteResult currentRoute;
    /**
     * Compared by identity (==) with each card's step to decide whether the existing cards can be
     * kept.
     */
    private RouteLeg2 currentStep;
    /**
     * Either the same list object as items or a subList view of its first six entries, so it must
     * be reassigned whenever items is replaced or structurally changed.
     */
    private List visibleItems;
    private DirectionsHeaderViewModel selectedItem;
    private final HeaderDependencies components;
    private final ContextProvider routeProvider;
    private final ContextProvider rendererProvider;
    private final BindingListener listener;
    public final NavigationEvents fragmentEvents;
    private final ConstantHolder resourceProvider;
    public final HeaderController controller;
    private final HeaderController.Callback controllerCallback;

    @Override // com.google.android.apps.gmm.base.views.viewpager.ItemSelectionListener
    public void onItemSelected(int i, PageChangeSource pageChangeSource, PageChangeDetails details) {
        if (this.stateMachine.isActive() && this.visibleItems.size() > i) {
            RouteLeg2 routeLeg = ((DirectionsHeaderViewModel) this.visibleItems.get(i)).getStep();
            List boundViews = new ArrayList();
            BindingLookup.collectViews(this, new ViewCollector(boundViews));
            Iterator iterator = boundViews.iterator();
            BoundNode boundNode = iterator.hasNext() ? (BoundView) iterator.next() : null;
            View view = null;
            if (boundNode != null) {
                view = boundNode.view;
            }
            if (view != null) {
                view.announceForAccessibility(((DirectionsHeaderViewModel) this.visibleItems.get(i)).getDescription());
            }
            // Only page changes that were not made programmatically are passed on as a step
            // selection.
            if (pageChangeSource != PageChangeSource.PROGRAMMATIC) {
                this.stepController.selectStep(routeLeg);
            }
            // When only part of the list is shown, reaching the last visible card signals the
            // state machine. Example: with 10 items and 6 visible, selecting index 5 gives 6 < 10
            // and 5 >= 5, so onEndReached fires; selecting index 4 does not.
            if (this.visibleItems.size() < this.items.size() && i >= this.visibleItems.size() - 1) {
                this.stateMachine.onEndReached();
            }
        }
    }

    @Override
    public ItemSelectionListener getItemSelectionListener() {
        return this;
    }

    @Override
    public HeaderStepData getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public Boolean isTitleVisible() {
        return Boolean.valueOf(this.title != null && this.fragmentState != null);
    }

    @Override
    public Boolean isFragmentCollapsed() {
        return Boolean.valueOf(this.fragmentState != null && this.fragmentState.collapsed);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public List<? extends HeaderStepData> getItems() {
        return this.items;
    }

    protected final IntentExtras stateMachine;
    protected final Context context;
    protected final BetaProvider stepController;

    private List items;

    public HeaderViewModelImpl(IntentExtras stateMachine,
                               BetaProvider stepController,
                               Context context,
                               HeaderDependencies headerDeps,
                               ExperimentConfig configSource,
                               ContextProvider<PromptController> routeProvider,
                               ContextProvider<GuidanceGenerator> rendererProvider,
                               Executor executor,
                               BindingListener listener,
                               SettingsStore settingsStore,
                               NavigationEvents fragmentEvents,
                               HeaderController controller) {
        // Both lists start as the shared empty list, so size and isEmpty checks work before the
        // first fragment state arrives. The callback starts as a no-op, so cards receive a
        // runnable that does nothing until setCallback supplies another.
        this.visibleItems = this.items = ArrayImmutableList.EMPTY;
        this.callback = new NoOpRunnable();
        this.stateMachine = stateMachine;
        this.stepController = stepController;
        this.context = context;
        this.components = headerDeps;
        this.routeProvider = routeProvider;
        this.rendererProvider = rendererProvider;
        this.listener = listener;
        this.fragmentEvents = fragmentEvents;
        this.resourceProvider = ConstantHolder.INSTANCE;
        this.controller = null;
        this.controllerCallback = null;
    }

    /**
     * Drops all cards, the selection and the current step, but keeps fragmentState, currentRoute
     * and title. The next setFragmentState therefore finds no cards and rebuilds them, and a
     * direct rebuildItems call starts at leg 0 because currentStep is null.
     */
    public void clear() {
        this.items = ArrayImmutableList.EMPTY;
        this.visibleItems = this.items;
        this.selectedItem = null;
        this.currentStep = null;
    }

    @Override
    public void onStepClicked(RouteLeg2 routeLeg) {
        if (this.stateMachine.isActive() && this.fragmentState != null) {
            // In step-inspection mode a tap leaves inspection. If the toggle is on, the inspected
            // and selected steps are cleared from the navigation state and the rebuilt fragment
            // state is applied; otherwise the saved navigation state is put back and restored. The
            // cast assumes the step controller is a LabelAdapter2.
            if (this.fragmentState.navState.mode == NavigationMode.INSPECT_STEP) {
                LabelAdapter2 app = (LabelAdapter2) this.stepController;
                if (app.inspectionToggle.isOn()) {
                    // Jump out of inspection mode.
                    NavigationStateBuilder builder = app.stateBuilder.navState.toBuilder();
                    builder.clearInspectedStep();
                    builder.clearSelectedStep();
                    NavigationState navState = builder.build();
                    ((FragmentState.Builder) app.stateBuilder).setNavState(navState);
                    app.fragmentState = ((FragmentState.Builder) app.stateBuilder).build();
                    app.applyState();
                } else {
                    ((FragmentState.Builder) app.stateBuilder).setNavState(app.savedNavState);
                    app.restoreState();
                }
            } else {
                this.stepController.selectStep(routeLeg);
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
                boolean isEnabled = accessibilityManager != null && accessibilityManager.isEnabled();
                // The instruction is spoken only when touch exploration is off, the tapped leg is
                // the same object as the current step, and a route is known.
                if (!(isEnabled && accessibilityManager.isTouchExplorationEnabled()) && routeLeg == this.currentStep && this.currentRoute != null) {
                    GuidanceGenerator generator = (GuidanceGenerator) this.rendererProvider.get();
                    RouteResult route = this.currentRoute;
                    RouteLeg2 step = route.currentStep;
                    VoiceInstruction instruction = null;
                    RouteStep firstStep = step == null ? null : (RouteStep) IterableHelpers.firstOrDefault(step.routeSteps, null);
                    int stepIndex = route.stepIndex;
                    // Generation needs a first RouteStep and a step index other than -1; otherwise
                    // instruction stays null and the icon fallback below runs.
                    if (firstStep != null && stepIndex != -1) {
                        instruction = generator.createInstruction(firstStep, route.route.routeToken, stepIndex, route.options);
                    }
                    if (instruction == null) {
                        // Fall back to the first selected icon of the step's primary part.
                        outerLoop:
                        {
                            if (step != null) {
                                RouteStep primaryStep = step.getPrimaryStep();

                                if (primaryStep != null) {
                                    Iterator iterator = primaryStep.getIcons().iterator();
                                    RouteIcon icon;

                                    do {
                                        if (!iterator.hasNext()) {
                                            break outerLoop;
                                        }
                                        icon = (RouteIcon) iterator.next();
                                    } while (!icon.isSelected());

                                    SaveIxriVioAdapter label = GuidanceGenerator.toLabel(icon.getValue());

                                    if (label != null) {
                                        instruction = VoiceInstruction.create(primaryStep, label.text, StepType.fromValue(label.kind), label.details);
                                    }
                                }
                            }
                        }
                    }
                    PromptController audioController = (PromptController) this.routeProvider.get();
                    audioController.announce(instruction, PromptOptions.PULL_GUIDANCE, null);
                }
            }
        }
    }

    /**
     * Replaces every card with one DirectionsHeaderViewModel per route leg, from the current
     * step's index to the last leg, or from leg 0 when there is no current step. It does nothing
     * while fragmentState or currentRoute is null. Each card gets fresh objects from every
     * provider in components, plus this model's callback, header collapsed flag and header height,
     * so changes to those three reach cards only through a rebuild. Example: a current step index
     * of 3 and 10 legs give cards for legs 3 to 9, seven in all.
     */
    public void rebuildItems() {
        List list;
        RouteLeg2 currentStep;
        if (!(this.fragmentState == null || this.currentRoute == null)) {
            List arrayList = new ArrayList();
            // Used to draw all the steps from here forwards.
            currentStep = this.currentStep;
            int i = currentStep == null ? 0 : currentStep.index;
            // Get path of whole route
            list = ImmutableList.copyOf(this.currentRoute.route.legs);
            HeaderStepData steplRef = null;
            List list2 = this.visibleItems;
            RouteLeg2 currentStep2 = this.currentStep;
            // The previous first visible card is kept only when a current step exists and cards
            // are showing. It is passed to the new first card (index == i), and every other card
            // gets null.
            if (list2 != null && currentStep2 != null) {
                if (!this.visibleItems.isEmpty()) {
                    steplRef = (HeaderStepData) this.visibleItems.get(0);
                }
            }
            for (int index = i; index < ((ArrayImmutableList) list).size; index++) {
                // Cards for each step.
                arrayList.add(new DirectionsHeaderViewModel(((HeaderViewFactory) this.components.headerViewProvider.get()), ((NavigationEvents) this.components.navigationEventsProvider.get()), ((LayoutConfig) this.components.layoutProvider.get()), ((IconSizes) this.components.accessibilityStateProvider.get()), ((HeaderStepData.LaneAction) this.components.headerItemListenerProvider.get()), ((HeaderStepData.EventAction) this.components.stateListenerProvider.get()), ((HeaderStepData.StateTransition) this.components.presenterProvider.get()), ((HeaderViewport) this.components.viewportProvider.get()), ((HeaderViewport.Style) this.components.headerStyleProvider.get()), ((TimeSource) this.components.timeProvider.get()), ((ExperimentConfig) this.components.executorProvider.get()), ((ServiceDependencies) this.components.logProvider.get()), this.context, (RouteLeg2) list.get(index), this.fragmentState, this, this.fragmentState.collapsed, index == i ? steplRef : null, null, this.callback, this.collapsed, false, this.headerHeight));
            }
            this.items = arrayList;
            // With limitItemCount set, at most six cards are visible: seven cards give a subList
            // view of the first six, and four cards stay four. The selection is cleared because
            // every old card has just been replaced.
            this.visibleItems = this.fragmentState.limitItemCount ? this.items.subList(0, Math.min(this.items.size(), 6)) : this.items;
            this.selectedItem = null;
        }
    }

    /**
     * The runnable is read when cards are built, so it reaches the cards created by a later
     * rebuildItems.
     */
    public void setCallback(Runnable runnable) {
        this.callback = runnable;
    }

    /**
     * A state without a session is ignored entirely, leaving the old state, route and cards in
     * place. The tracing span is ended on both the normal and the exceptional path; if ending it
     * fails, that failure is attached as suppressed to the original error.
     */
    public void setFragmentState(FragmentState fragmentState) {
        TraceSpan span = Tracer.beginSpan("HeaderViewModelImpl.setFragmentState");
        try {
            NavigationSession session = fragmentState.session;
            if (session != null) {
                FragmentState previousState = this.fragmentState;
                this.fragmentState = fragmentState;
                this.currentStep = (this.currentRoute = session.getRouteResult()).currentStep;
                if (MessageIdHelper.hasMessage(session)) {
                    int messageId = MessageIdHelper.getMessageId(session);
                    this.title = this.context.getString(messageId);
                } else {
                    this.title = null;
                }
                updateItems:
                {
                    // Cards are updated in place only when a previous state exists and the
                    // six-card limit setting has not changed; otherwise visibleItems could have
                    // the wrong length, so the path below runs instead.
                    if (previousState != null && fragmentState.limitItemCount == previousState.limitItemCount) {
                        // Without a current step, the route's first leg is used as the step the
                        // first card should show.
                        RouteLeg2 firstStep = this.currentStep;
                        if (firstStep == null) {
                            RouteResult route = this.currentRoute;
                            if (route != null) {
                                RouteLeg2[] legs = route.route.legs;
                                if (legs.length > 0) {
                                    firstStep = legs[0];
                                }
                            }
                        }
                        // The first card still shows the same step, so update the existing cards in place.
                        if (!this.visibleItems.isEmpty() && ((DirectionsHeaderViewModel) this.visibleItems.get(0)).getStep() == firstStep) {
                            if (!this.visibleItems.isEmpty()) {
                                ((DirectionsHeaderViewModel) this.visibleItems.get(0)).onFragmentStateUpdated(fragmentState);
                            }
                            // Collapse changes are pushed into each visible card here because this
                            // path keeps the existing cards instead of building new ones.
                            if (fragmentState.collapsed != previousState.collapsed) {
                                for (HeaderStepData item : (List<HeaderStepData>) this.visibleItems) {
                                    item.setCollapsed(fragmentState.collapsed);
                                }
                            }
                            break updateItems;
                        }
                    }
                    // The route advanced by one step: drop the first card instead of rebuilding all of them.
                    if (this.fragmentState != null && this.currentRoute != null && this.items.size() > 1 && ((DirectionsHeaderViewModel) this.items.get(1)).getStep() == this.currentStep) {
                        this.items.remove(0);
                        ((DirectionsHeaderViewModel) this.items.get(0)).onBecameFirst(this.fragmentState);
                        this.selectedItem = null;
                        List list;
                        if (this.fragmentState.limitItemCount) {
                            int min = Math.min(this.items.size(), 6);
                            list = this.items.subList(0, min);
                        } else {
                            list = this.items;
                        }
                        this.visibleItems = list;
                    } else {
                        // Any other case, such as a jump of two or more steps, rebuilds all cards.
                        rebuildItems();
                    }
                }
                FragmentState state = this.fragmentState;
                if (state != null) {
                    // The selection is looked up by step identity only when it is missing or
                    // stale. If no visible card shows the selected step, selectedItem keeps its
                    // current value, which may be null.
                    RouteLeg2 selectedStep = state.selectedStep;
                    DirectionsHeaderViewModel selected = this.selectedItem;
                    if (selected == null || selected.getStep() != selectedStep) {
                        for (Object item : this.visibleItems) {
                            if (((DirectionsHeaderViewModel) item).getStep() == selectedStep) {
                                this.selectedItem = (DirectionsHeaderViewModel) item;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if (span != null) {
                try {
                    TraceCloser.endSpan();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }
        if (span != null) {
            TraceCloser.endSpan();
        }
    }

    @Override
    public void setHeaderHeight(int i) {
        this.headerHeight = i;
    }

    @Override
    public void setCollapsed(boolean z) {
        // A repeated value is ignored. A real change rebuilds every card so each one receives the
        // new flag, then restores the selection from fragmentState.selectedStep because
        // rebuildItems cleared it. If rebuildItems did nothing because there is no state or route,
        // the old cards and selection stay.
        if (this.collapsed != z) {
            this.collapsed = z;
            rebuildItems();
            if (this.selectedItem == null && this.fragmentState != null) {
                for (Object item : this.visibleItems) {
                    if (((DirectionsHeaderViewModel) item).getStep() == this.fragmentState.selectedStep) {
                        this.selectedItem = (DirectionsHeaderViewModel) item;
                        break;
                    }
                }
            }
        }
    }
}
