/*
 * Manages the views layered over a navigation map: it reports the screen size and the map area not
 * covered by controls, places custom controls into containers looked up by state in the primary
 * layer, and binds an incident card into the top container when a target is set. A MapState drives
 * most of it: setMapState binds it to the primary layer and registers it, and refresh,
 * isInteractive and getInsets read it. primaryLayer must be set before setMapState, getInsets or
 * addCustomControl.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.navigation.CustomControlPosition;
import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.internal.animation.Defaults;
import com.google.android.libraries.navigation.internal.binding.LayoutBinding;
import com.google.android.libraries.navigation.internal.binding.LayoutManager;
import com.google.android.libraries.navigation.internal.binding.ListenerRegistry;
import com.google.android.libraries.navigation.internal.binding.MapStates;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.ViewFinder;
import com.google.android.libraries.navigation.internal.cards.CardLayoutFactory;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.events.EventHandler;
import com.google.android.libraries.navigation.internal.incident.IncidentCard;
import com.google.android.libraries.navigation.internal.incident.ProviderBundle;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.loading.ResourceLoader;
import com.google.android.libraries.navigation.internal.locale.LocaleUtils;
import com.google.android.libraries.navigation.internal.util.LogUtil;
import com.google.android.libraries.navigation.internal.mapui.MapControl;
import com.google.android.libraries.navigation.internal.prompts.PromptModel;
import com.google.android.libraries.navigation.internal.rendering.DebugLogger;
import com.google.android.libraries.navigation.internal.res.Dimens;
import com.google.android.libraries.navigation.internal.rpc.RpcInvoker;
import com.google.android.libraries.navigation.internal.rpc.TrafficIncidentCall;
import com.google.android.libraries.navigation.internal.session.SessionSource;
import com.google.android.libraries.navigation.internal.styling.StyleSheet;
import com.google.android.libraries.navigation.internal.targets.MapTarget;
import com.google.android.libraries.navigation.internal.targets.TrackedTarget;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.time.TimeSource;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Lays out the map controls and the custom controls of a {@link NavigationView}.
 */
public final class MapUiController implements MapControl {
  /**
   * Binding of the inflated incident card; it is non-null only while a target is shown, and it is
   * cleared before any new card is inflated.
   */
  public LayoutBinding overlayHolder;
  public ViewGroup topContainer;
  public ViewGroup bottomContainer;
  public View topView;
  public View bottomView;

  public final LayoutManager layoutManager;
  public final Context context;
  public final NavigationView navigationView;
  private final ProviderBundle dependencies;
  public MapState mapState;
  public LayoutBinding primaryLayer;
  public PromptModel cameraState;
  public LayoutBinding secondaryLayer;
  public CompassButtonView compassButton;
  /**
   * Created in the constructor; setMapState registers every new map state with it.
   */
  private final ListenerRegistry listenerSet;
  public final DebugLogger mapRenderer;
  /**
   * Target whose card is currently shown; clearTarget reads null here as nothing to clear.
   */
  public MapTarget target;
  public boolean compassEnabled;

  public MapUiController(
      Context context,
      LayoutManager layoutManager,
      NavigationView navigationView,
      DebugLogger mapRenderer,
      ProviderBundle dependencies) {
    listenerSet = new ListenerRegistry();
    this.context = context;
    this.layoutManager = layoutManager;
    this.navigationView = navigationView;
    this.mapRenderer = mapRenderer;
    this.dependencies = dependencies;
  }

  /** Returns the size of the map view in pixels, or 1x1 when no frame is available. */
  @Override
  public final Point getScreenSize() {
    FrameState frameState = mapRenderer.getFrameState();
    return frameState == null ? new Point(1, 1) : new Point(frameState.getWidth(), frameState.getHeight());
  }

  @Override
  public final void clearTarget() {
    // Returning early means mapState is not touched when no target is set.
    if (target == null) {
      return;
    }
    // The map state is deactivated first, then setTarget(null) clears the card and this target
    // field.
    mapState.setActive(false);
    setTarget(null);
  }

  /** Refresh the controls. */
  @Override
  public final void refresh() {
    MapStates.refresh(mapState);
  }

  @Override
  public final boolean isInteractive() {
    return mapState.isActive();
  }

  /** Returns the map area that is not covered by the controls. */
  public final Rect getInsets() {
    FrameState frameState = mapRenderer.getFrameState();
    // Without a frame, it returns a 1x1 rect at the origin and skips the control inset.
    if (frameState == null) {
      return new Rect(0, 0, 1, 1);
    }
    int inset = context.getResources().getDimensionPixelOffset(Dimens.CONTROL_INSET);
    int width = frameState.getWidth();
    int height = frameState.getHeight();
    int startInset;
    int endInset;
    // In right-to-left layouts the start and end insets swap, so the left edge always uses the
    // inset that belongs to the screen's left side.
    if (!LocaleUtils.isRtl(primaryLayer.getLayout())) {
      startInset = mapState.getStartInset();
      endInset = mapState.getEndInset();
    } else {
      startInset = mapState.getEndInset();
      endInset = mapState.getStartInset();
    }
    // The rect holds edges, not sizes: with width 1080, a start inset of 40 and an end inset of 60
    // in a left-to-right layout, left is 40 and right is 1080 - 60 = 1020.
    Rect insets = new Rect(
            startInset,
            mapState.getTopInset(),
            width - endInset,
            height - mapState.getBottomInset());
    // A shown top view can only push the top edge down to its bottom, never up.
    if (topView.isShown()) {
      insets.top = Math.max(insets.top, topView.getBottom());
    }

    // A bottom view whose top is 0 is skipped, because taking it would collapse the bottom edge to
    // 0.
    if (bottomView.isShown() && bottomView.getTop() != 0) {
      insets.bottom = Math.min(insets.bottom, bottomView.getTop());
    }
    // The bottom container counts only when a secondary layer exists, with the same zero-top
    // exclusion.
    if(secondaryLayer != null && bottomContainer.getTop() != 0){
      insets.bottom = Math.min(insets.bottom, bottomContainer.getTop());
    }
    // Every side shrinks by the CONTROL_INSET dimension: with an inset of 16, the rect (40, 100,
    // 1020, 1800) becomes (56, 116, 1004, 1784).
    insets.inset(inset, inset);
    return insets;
  }

  public final void setMapState(MapState state) {
    this.mapState = state;
    // The post happens only when the top view exists and the new state already has a target;
    // SubscriptionDetailAdapter then runs later from the top view's message queue.
    if (topView != null && this.mapState.getTarget() != null) {
      topView.post(new SubscriptionDetailAdapter(this));
    }
    // primaryLayer must already be set here; the state is bound to it before it is registered with
    // listenerSet.
    primaryLayer.bind(this.mapState);
    listenerSet.register(this.mapState);
  }

  public final void addCustomControl(View view, CustomControlPosition position) {
    // A view that already has a parent is rejected with a logged error, while a null view is
    // allowed and takes the animated path below.
    if (view != null && view.getParent() != null) {
      LogUtil.logWtf("Error: Custom control already has a parent view.");
      return;
    }
    int translationSign;
    StateHolder state = null;
    // The switch uses the position's ordinal: 0 and 1 pick the bottom start and bottom end states
    // and slide with sign 1, and 2 picks the secondary header state and slides with sign -1.
    switch (position.ordinal()) {
    case 0:
      translationSign = 1;
      state = ControlStates.BOTTOM_START_STATE;
      break;
    case 1:
      translationSign = 1;
      state = ControlStates.BOTTOM_END_STATE;
      break;
    case 2:
      // In landscape, ordinal 2 returns before the layout manager is reset or any container is
      // touched.
      if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // The secondary header is not shown in landscape mode.
        return;
      }
      translationSign = -1;
      state = ControlStates.SECONDARY_HEADER_STATE;
      break;
    default:
      translationSign = 1;
    }
    layoutManager.reset();
    ViewGroup customControlContainer = (ViewGroup)ViewFinder.find(primaryLayer.getLayout(), state);
    // Returns silently when the primary layer has no container for the state.
    if (customControlContainer == null) {
      return;
    }
    if (view == null) {
      // The container slides over 330 ms by its own height plus the top view's height: heights of
      // 120 and 80 give a translationY of 200 for sign 1 and -200 for sign -1. topView must be
      // non-null on this path.
      customControlContainer
        .animate()
        .setInterpolator(Defaults.INTERPOLATOR)
        .setDuration(330L)
        .translationY(
          translationSign
            * (customControlContainer.getMeasuredHeight() + topView.getMeasuredHeight()))
        .setListener(new GroupAnimationListener(this, customControlContainer, position))
        .start();
    } else {
      customControlContainer.removeAllViews();
      customControlContainer.addView(view);
      if (position == CustomControlPosition.SECONDARY_HEADER) {
        // mapState must be set by now, because the header is marked visible in it.
        Preconditions.checkNotNull(mapState);
        mapState.setHeaderVisible(Boolean.TRUE);
      }
      // A visible container becomes INVISIBLE, which keeps its layout space, and GroupPostAction
      // is queued on it with the slide sign.
      if (customControlContainer.getVisibility() == View.VISIBLE) {
        customControlContainer.setVisibility(View.INVISIBLE);
        customControlContainer.post(new GroupPostAction(this, customControlContainer, translationSign));
      }
    }
  }

  public final void setTarget(MapTarget data) {
    // Any current card binding is cleared and the top container emptied first, so setTarget(null)
    // just removes the card.
    if (overlayHolder != null) {
      overlayHolder.clear();
      overlayHolder = null;
      topContainer.removeAllViews();
    }
    if (data != null) {
      // Inflates a card layout into topContainer; data must be a TrackedTarget whose id goes to
      // the TargetCallback, or the cast throws ClassCastException.
      overlayHolder = layoutManager.getBuilder().inflate(new CardLayoutFactory(), topContainer);
      long placeListId = ((TrackedTarget) data).id;
      TargetCallback callback = new TargetCallback(this, placeListId);
      Context layoutContext = context;
      // Every dependency is fetched in order; all but the last three must be non-null.
      StyleSheet styleSheet =
          Objects.requireNonNull((StyleSheet) dependencies.styleSheetProvider.get());
      ContextProvider firstContext =
          Objects.requireNonNull((ContextProvider) dependencies.firstContextProvider.get());
      ContextProvider secondContext =
          Objects.requireNonNull((ContextProvider) dependencies.secondContextProvider.get());
      ContextProvider thirdContext =
          Objects.requireNonNull((ContextProvider) dependencies.thirdContextProvider.get());
      // The event handler is only checked for null and is not passed to the card.
      Objects.requireNonNull((EventHandler) dependencies.eventHandlerProvider.get());
      EventDispatcher eventDispatcher =
          Objects.requireNonNull((EventDispatcher) dependencies.eventDispatcherProvider.get());
      SessionSource sessionSource =
          Objects.requireNonNull((SessionSource) dependencies.sessionSourceProvider.get());
      TrafficIncidentCall trafficIncidentCall =
          Objects.requireNonNull(
              (TrafficIncidentCall) dependencies.trafficIncidentCallProvider.get());
      RpcInvoker rpcInvoker =
          Objects.requireNonNull((RpcInvoker) dependencies.rpcInvokerProvider.get());
      ListenerRegistry listenerRegistry =
          Objects.requireNonNull((ListenerRegistry) dependencies.listenerRegistryProvider.get());
      Executor executor = Objects.requireNonNull((Executor) dependencies.executorProvider.get());
      ExperimentConfig experimentConfig =
          Objects.requireNonNull((ExperimentConfig) dependencies.experimentConfigProvider.get());
      TimeSource timeSource = (TimeSource) dependencies.timeSourceProvider.get();
      ResourceLoader resourceLoader = (ResourceLoader) dependencies.resourceLoaderProvider.get();
      Clock clock = (Clock) dependencies.clockProvider.get();
      Objects.requireNonNull(layoutContext);
      IncidentCard model =
          new IncidentCard(
              styleSheet,
              firstContext,
              secondContext,
              thirdContext,
              eventDispatcher,
              sessionSource,
              trafficIncidentCall,
              rpcInvoker,
              listenerRegistry,
              executor,
              experimentConfig,
              timeSource,
              resourceLoader,
              clock,
              callback,
              layoutContext,
              data);
      overlayHolder.bind(model);
    }
    // target is assigned last in both branches, so after setTarget(null) clearTarget finds nothing
    // to clear.
    target = data;
  }

}
