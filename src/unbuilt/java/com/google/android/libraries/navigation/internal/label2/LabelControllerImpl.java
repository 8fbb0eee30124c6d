/*
 * Coordinates background label passes for a map renderer. Label source changes arrive as pooled
 * LabelUpdate records queued under updateLock, and each change calls requestUpdate, which marks
 * the LabelPassTracker as started and wakes the session's runner. A render session exists only
 * once both attach has bound a renderer and onGLContextChanged has marked the GL context ready;
 * whichever of the two runs second builds it through createRenderPass. Camera movement reaches
 * onViewportChanged through a runnable registered with the renderer and is filtered before it
 * triggers a pass. clearLabels stops the runner and releases the pass on a context change or on
 * shutdown.
 */
package com.google.android.libraries.navigation.internal.label2;

import android.os.SystemClock;

import com.google.android.libraries.geo.mapcore.renderer.EntityRenderer;
import com.google.android.libraries.navigation.internal.nz.Callback;
import com.google.android.libraries.navigation.internal.nz.Constants;
import com.google.android.libraries.navigation.internal.nz.Finishable;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.SegmentLookup;
import com.google.android.libraries.navigation.internal.nz.Updater;
import com.google.android.libraries.navigation.internal.base.AbsentRef;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.OptionalRef;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.camera2.ViewportState;
import com.google.android.libraries.navigation.internal.collect.FrozenList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.common.FrameTimer;
import com.google.android.libraries.navigation.internal.common.ObjectPool;
import com.google.android.libraries.navigation.internal.concurrent.MainThreadExecutor;
import com.google.android.libraries.navigation.internal.concurrent.TaskExecutor;
import com.google.android.libraries.navigation.internal.counters.CounterHolder;
import com.google.android.libraries.navigation.internal.counters.ScopedCounter;
import com.google.android.libraries.navigation.internal.events.MapEvent;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;
import com.google.android.libraries.navigation.internal.pd2.LabelStore;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.logs.ThrottledLog;
import com.google.android.libraries.navigation.internal.observable.CombinedEvent;
import com.google.android.libraries.navigation.internal.observable.Event;
import com.google.android.libraries.navigation.internal.observable.MutableValue;
import com.google.android.libraries.navigation.internal.registry.LabelRegistry;
import com.google.android.libraries.navigation.internal.settings.LabelSettings;
import com.google.android.libraries.navigation.internal.ki.TileStat;
import com.google.android.libraries.navigation.internal.stats.StatsRegistry;
import com.google.android.libraries.navigation.internal.style.LabelStyle;
import com.google.android.libraries.navigation.internal.theme.LabelTheme;
import com.google.android.libraries.navigation.internal.proto.TileResultCache;
import com.google.android.libraries.navigation.internal.timing.RenderTimer;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;
import com.google.android.libraries.navigation.internal.viewgeom.ViewBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import tracing.TraceCloser;

public class LabelControllerImpl implements RenderSurface {

    public static final Logger LOGGER;
    private final boolean legacyMode;
    /**
     * Holds the live LabelRenderSession, or null before createRenderPass and after clearLabels; it
     * is atomic so requestUpdate and clearLabels can read it without the instance monitor.
     */
    public final AtomicReference renderSession;
    private final OptionalRef absentLookup;
    private final LabelStore labelStore;
    private final TileResultCache tileResultCache;
    private final PickHandler pickHandler;
    private final LabelCallbacks labelCallbacks;
    private final FrameTimer frameTimer;
    private final StatsRegistry fullListener;
    private final InstanceProvider configSource;
    public final LabelSettings settings;
    private final TaskExecutor backgroundExecutor;
    private final Executor mainExecutor;
    public final RenderTimer renderTimer;
    private final LabelDataProvider labelDataProvider;
    public final LabelRenderState primaryState;
    /**
     * Volatile because isLabelingComplete and resumeUpdates read it outside the instance monitor.
     */
    public volatile boolean acceptingUpdates;
    /**
     * While true, requestUpdate returns at once, so queued changes wait for a later request.
     */
    private final AtomicBoolean paused;

    private final MutableValue sourceFlag;
    private final MutableValue renderBusy;
    /**
     * renderReady is combined with passReady in getReadyEvent; the pass context receives
     * renderReady and renderBusy, and passReady is driven by passTracker.
     */
    private final MutableValue renderReady;

    private final MutableValue passReady;
    public final LabelRenderState secondaryState;
    public final CounterHolder counters;

    /**
     * Guarded by updateLock; clearLabels may swap in a new list that holds only the updates it
     * kept.
     */
    public ArrayList pendingUpdates;
    public ArrayList spareUpdates;

    public final ObjectPool updatePool;

    /**
     * Guarded by the instance monitor in clearLabels, which detaches sources before removing them.
     */
    public final ArrayList labelSources;
    private final TileCoordinator tileCoordinator;
    private final RendererFactory rendererFactory;

    public final Object updateLock;
    public final LabelPassTracker passTracker;
    private final LabelUpdateDispatcher updateDispatcher;

    /**
     * Set to true on every clearLabels call.
     */
    public boolean needsRefresh;
    private final boolean enableTracing;

    /**
     * Set in onGLContextChanged and cleared in clearLabels; createRenderPass does nothing while it
     * is false.
     */
    private boolean glReady;

    /**
     * Guarded by its own monitor rather than by this, as is callbackListeners.
     */
    public final List finishableListeners;

    public final List callbackListeners;

    public final LabelRegistry labelRegistry;

    /**
     * Assigned only by the first attach call and never replaced afterwards.
     */
    private RendererBinding binding;

    /**
     * Built lazily by getReadyEvent and reused on later calls.
     */
    private Event cachedEvent;

    public final LabelTracker labelTracker;

    /**
     * The two most recent view bounds seen while accepting updates; onViewportChanged uses them to
     * detect a view that has just stopped moving.
     */
    ViewBounds prevViewport;
    ViewBounds lastViewport;

    static {
        LOGGER = Logger.forName("com.google.android.libraries.navigation.internal.pk.bq");
    }

    /**
     * Settings are read once here, so the dispatcher options stay fixed for the controller's life,
     * while createRenderPass rereads the legacy flag for each new pass.
     */
    public LabelControllerImpl(
            LabelStore labelStore,
            TileResultCache tileResultCache,
            PickHandler pickHandler,
            LabelCallbacks labelCallbacks,
            FrameTimer frameTimer,
            StatsRegistry fullListener,
            InstanceProvider configSource,
            TaskExecutor backgroundExecutor,
            Executor mainExecutor,
            LabelRegistry labelRegistry,
            InstanceProvider dataConfigSource,
            RenderTimer renderTimerSource,
            ThrottledLog throttledLog,
            boolean alternateStyle,
            RendererFactory rendererFactory,
            boolean enableTracing,
            boolean requireIdle,
            TileCoordinator tileCoordinator) {
        super();
        this.renderReady = new MutableValue(Boolean.FALSE);
        this.passReady = new MutableValue(Boolean.FALSE);
        this.renderBusy = new MutableValue(Boolean.FALSE);
        this.updateLock = new Object();
        this.pendingUpdates = new ArrayList();
        this.spareUpdates = new ArrayList();
        this.primaryState = new LabelRenderState();
        this.secondaryState = new LabelRenderState();
        this.labelTracker = new LabelTracker();
        this.updatePool = new LabelUpdatePool();
        this.labelSources = new ArrayList();
        this.acceptingUpdates = true;
        this.paused = new AtomicBoolean();
        this.renderSession = new AtomicReference();
        this.glReady = false;
        this.finishableListeners = new ArrayList();
        this.callbackListeners = new ArrayList();
        this.absentLookup = AbsentRef.INSTANCE;
        this.legacyMode = false;
        this.labelStore = labelStore;
        this.tileResultCache = tileResultCache;
        this.pickHandler = pickHandler;
        this.labelCallbacks = labelCallbacks;
        this.frameTimer = frameTimer;
        this.fullListener = fullListener;
        this.configSource = configSource;
        LabelSettings labelSettings = (LabelSettings) configSource.get();
        this.settings = labelSettings;
        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = mainExecutor;
        this.renderTimer = renderTimerSource;
        this.labelRegistry = labelRegistry;
        this.labelDataProvider = new LabelDataProvider(labelRegistry, configSource, dataConfigSource, throttledLog);
        this.sourceFlag = new MutableValue(Constants.INSTANCE);
        this.rendererFactory = rendererFactory;
        this.updateDispatcher = new LabelUpdateDispatcher(labelSettings.getDispatchOptions(), fullListener);
        this.enableTracing = enableTracing;
        this.passTracker = new LabelPassTracker(passReady, requireIdle);
        this.counters = (CounterHolder) fullListener.getCounters(TileStat.LABELS);
        this.tileCoordinator = tileCoordinator;
        // Both states start with the same style, chosen by alternateStyle.
        this.secondaryState.style = alternateStyle ? LabelStyle.ALTERNATE : LabelStyle.STANDARD;
        this.primaryState.style = alternateStyle ? LabelStyle.ALTERNATE : LabelStyle.STANDARD;
        LabelRenderState secondary = this.secondaryState;
        CounterHolder counterHolder = this.counters;
        // Each state gets its own counter session from the LABELS counters, so discarding the
        // primary counter in requestUpdate leaves the secondary one untouched.
        secondary.frameCounter = counterHolder.newSession();
        LabelRenderState primary = this.primaryState;
        primary.frameCounter = counterHolder.newSession();
    }

    /**
     * Stops the running pass and waits for it, then drops the GL-bound label sources
     * (or all of them, shutting the background executor down when the context is not being replaced).
     */
    private final void clearLabels(boolean contextChanged) {
        // The latch opens once the runner has ended, so the pass's resources are not released
        // while it is still running.
        CountDownLatch latch = new CountDownLatch(1);
        LabelRenderSession session = (LabelRenderSession) this.renderSession.get();
        if (session != null) {
            Runnable runnable = latch::countDown;
            Executor executor = this.backgroundExecutor;
            LabelPassRunner runner = session.runner;
            // If the runner was never submitted, there is no running future to wait for, so the
            // count-down is posted to the background executor instead.
            if (runner.started) {
                runner.future.addListener(runnable, executor);
            } else {
                executor.execute(runnable);
            }
            // The completion listener is registered before stop is requested; await then blocks
            // until it fires.
            session.runner.stop();
            try {
                latch.await();
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and teardown continues without waiting
                // further.
                Thread.currentThread().interrupt();
            }
        } else {
            session = null;
        }
        synchronized (this) {
            // A context change drops only the state that depends on the GL context; other sources
            // and their queued changes survive into the new session.
            if (contextChanged) {
                synchronized (this.updateLock) {
                    // Queued updates for GL-dependent sources are reset and returned to the pool,
                    // and the rest are kept in their original order.
                    ArrayList remaining = new ArrayList<>();
                    for (LabelUpdate update : (ArrayList<LabelUpdate>) this.pendingUpdates) {
                        if (!update.source.dependsOnGlContext()) {
                            remaining.add(update);
                            continue;
                        }
                        update.reset();
                        this.updatePool.release(update);
                    }
                    this.pendingUpdates = remaining;
                }
                // Detached sources are collected first and removed in one removeAll call, so the
                // list is not changed while it is being indexed.
                ListBuilder builder = new ListBuilder();
                int size = this.labelSources.size();
                for (int i = 0; i < size; i++) {
                    LabelSource source = (LabelSource) this.labelSources.get(i);
                    if (source.dependsOnGlContext()) {
                        ((LabelSource) this.labelSources.get(i)).detach(this);
                        builder.add(source);
                    }
                }
                FrozenList removed = builder.build();
                this.labelSources.removeAll(removed);
            } else {
                // A full shutdown detaches every source and empties the list.
                int size = this.labelSources.size();
                for (int i = 0; i < size; i++) {
                    ((LabelSource) this.labelSources.get(i)).detach(this);
                }
                this.labelSources.clear();
            }
            this.needsRefresh = true;
            if (session != null) {
                RendererBinding currentBinding = this.binding;
                if (currentBinding != null) {
                    // The session's viewport runnable is removed from the renderer before the pass
                    // is torn down, so it stops calling onViewportChanged.
                    currentBinding.renderer.disposeSurfaceBased(session.viewportRunnable);
                }
                RenderPass pass = session.pass;
                ((LabelRenderPass) pass).entityRenderer.release();
                ((LabelRenderPass) pass).labelCache.clear();
                ((LabelRenderPass) pass).placement.reset();
                ((LabelRenderPass) pass).passContext.dispose();
                ((LabelRenderPass) pass).labelCallbacks.clear();
                this.updateDispatcher.reset();
                this.renderSession.set(null);
            }
            // With glReady false, createRenderPass refuses to build a pass until
            // onGLContextChanged runs again.
            this.glReady = false;
        }
        // The background executor is shut down only on a full shutdown, and only after both locks
        // are released.
        if (!contextChanged) {
            this.backgroundExecutor.shutdown();
        }
    }

    /**
     * Returns true, and stores a copy of the camera's viewport, when the camera has a viewport and
     * no viewport is stored yet or its cached bounds or rect differ; a camera without a viewport
     * always yields false.
     */
    private final synchronized boolean updateViewport(CameraState cameraState) {
        ViewportState viewport = cameraState.viewport;
        if (viewport != null) {
            ViewportState current = this.primaryState.viewportState;
            if (current == null || !viewport.getCachedBounds().equals(current.getCachedBounds())
                    || !viewport.getCachedRect().equals(current.getCachedRect())) {
                this.primaryState.viewportState = viewport.copy();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onMapEvent(MapEvent event) {
        // Only active events that carry a pick controller trigger a pass.
        if (event.isActive() && event.getPickController() != null) {
            this.requestUpdate();
        }
    }

    @Override
    public final synchronized Event getReadyEvent() {
        // The combined event watches both pass readiness and render readiness and delivers on the
        // main-thread executor; building it under the monitor ensures every caller receives the
        // same instance.
        if (this.cachedEvent == null) {
            MutableValue passValue = this.passReady;
            MutableValue renderValue = this.renderReady;
            this.cachedEvent = new CombinedEvent(new ReadyStateCombiner(passValue.observable, renderValue.observable),
                    MainThreadExecutor.INSTANCE, renderValue.observable, passValue.observable);
        }

        return this.cachedEvent;
    }

    @Override
    public final synchronized LabelTheme getTheme() {
        return this.primaryState.theme;
    }

    @Override
    public final void addFinishableListener(Finishable listener) {
        synchronized (this.finishableListeners) {
            // The contains check makes a repeated registration a no-op.
            if (!this.finishableListeners.contains(listener)) {
                this.finishableListeners.add(listener);
            }
        }
    }

    @Override
    public final void addCallbackListener(Callback listener) {
        synchronized (this.callbackListeners) {
            if (!this.callbackListeners.contains(listener)) {
                this.callbackListeners.add(listener);
            }
        }
    }

    @Override
    public final synchronized void addUpdater(Updater listener) {
        // Runs under the instance monitor, the same monitor clearLabels holds when it resets the
        // dispatcher.
        this.updateDispatcher.updaters.add(listener);
    }

    @Override
    public final void addLabelSource(LabelSource source) {
        // Only an add record is queued here; labelSources itself is not touched, and requestUpdate
        // runs after updateLock is released.
        synchronized (this.updateLock) {
            ArrayList updates = this.pendingUpdates;
            LabelUpdate update = (LabelUpdate) this.updatePool.acquire();
            update.set(source, 1);
            updates.add(update);
        }

        this.requestUpdate();
    }

    @Override
    public final synchronized void markDirty() {
        // No pass is requested here, so the flag is picked up by the next pass that something else
        // requests.
        this.primaryState.dirty = true;
    }

    @Override
    public final synchronized void setSegmentLookup(SegmentLookup segmentLookup) {
        LabelRenderState state = this.primaryState;
        // The comparison is by reference, so setting the same instance again requests nothing.
        if (state.segmentLookup != segmentLookup) {
            state.segmentLookup = segmentLookup;
            this.requestUpdate();
        }
    }

    @Override
    public final void shutdown() {
        // Detaches every source, discards the session and shuts the background executor down.
        this.clearLabels(false);
    }

    @Override
    public final void onGLContextChanged() {
        // The span is closed on both the normal and the failing path; if closing it fails during a
        // throw, that failure is attached as suppressed to the original exception.
        TraceSpan span = Tracer.beginSpan("LabelControllerImpl.onGLContextChanged");
        try {
            // The old session is fully released before glReady is set and a new pass is built
            // under the monitor.
            this.clearLabels(true);
            synchronized (this) {
                this.glReady = true;
                this.createRenderPass();
            }
        } catch (Throwable e) {
            if (span != null) {
                try {
                    TraceCloser.closeCurrent();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }
        if (span != null) {
            TraceCloser.closeCurrent();
        }
    }

    @Override
    public final void refreshLabelSource(LabelSource source) {
        synchronized (this.updateLock) {
            ArrayList updates = this.pendingUpdates;
            LabelUpdate update = (LabelUpdate) this.updatePool.acquire();
            update.set(source, 3);
            updates.add(update);
        }

        this.requestUpdate();
    }

    @Override
    public final void runAfterLabelPass(Runnable listener, Executor executor) {
        // The decision is made under the tracker's lock. A started pass queues the listener in
        // nextListeners; with no pass started but finished set, it goes to pendingListeners;
        // otherwise it runs at once.
        LabelPassTracker tracker = this.passTracker;
        boolean runNow;
        synchronized (tracker) {
            boolean started = tracker.started;
            runNow = false;
            if (!started) {
                if (!tracker.finished) {
                    runNow = true;
                } else {
                    tracker.pendingListeners.add(new ExecutorTask(listener, executor));
                }
            } else {
                tracker.nextListeners.add(new ExecutorTask(listener, executor));
            }
        }

        if (runNow) {
            // Runs outside the tracker's lock, so the listener never executes while that lock is
            // held.
            executor.execute(listener);
        }
    }

    @Override
    public final void removeFinishableListener(Finishable listener) {
        synchronized (this.finishableListeners) {
            this.finishableListeners.remove(listener);
        }
    }

    @Override
    public final void removeCallbackListener(Callback listener) {
        synchronized (this.callbackListeners) {
            this.callbackListeners.remove(listener);
        }
    }

    @Override
    public final void removeLabelSource(LabelSource source) {
        synchronized (this.updateLock) {
            ArrayList updates = this.pendingUpdates;
            LabelUpdate update = (LabelUpdate) this.updatePool.acquire();
            update.set(source, 2);
            updates.add(update);
        }

        this.requestUpdate();
    }

    @Override
    public final void replaceLabelSource(LabelSource removedSource, LabelSource addedSource) {
        synchronized (this.updateLock) {
            // Either source may be null. Removal is queued before addition within one hold of
            // updateLock, so no other operation lands between them, and a pass is requested even
            // when both are null.
            if (removedSource != null) {
                ArrayList updates = this.pendingUpdates;
                LabelUpdate update = (LabelUpdate) this.updatePool.acquire();
                update.set(removedSource, 2);
                updates.add(update);
            }
            if (addedSource != null) {
                ArrayList updates = this.pendingUpdates;
                LabelUpdate update = (LabelUpdate) this.updatePool.acquire();
                update.set(addedSource, 1);
                updates.add(update);
            }
        }

        this.requestUpdate();
    }

    @Override
    public final void requestUpdate() {
        // Nothing is marked started while paused; setPaused(false) does not request a pass by
        // itself.
        if (this.paused.get()) {
            return;
        }

        // The tracker is marked started even when there is no live session, so it stays non-idle
        // until a pass finishes.
        this.passTracker.startPass();
        LabelRenderSession session = (LabelRenderSession) this.renderSession.get();
        // Only a runner whose future has not completed is asked to run.
        if (session != null && !session.runner.future.isDone()) {
            boolean updateRequested = ((LabelRenderPass) session.pass).updateRequested;
            synchronized (this) {
                // The primary frame counter is discarded and the request time recorded under the
                // instance monitor, which setters already hold when they call here; Java monitors
                // are reentrant.
                ScopedCounter counter = this.primaryState.frameCounter;
                Checks.checkNotNull(counter);
                counter.discard();
                this.primaryState.lastUpdateTime = SystemClock.elapsedRealtime();
            }

            session.runner.requestRun();
        }
    }

    @Override
    public final synchronized void setTheme(LabelTheme theme) {
        LabelRenderState state = this.primaryState;
        if (state.theme != theme) {
            state.theme = theme;
            this.requestUpdate();
        }
    }

    @Override
    public final void setPaused(boolean z) {
        // Clearing the pause does not itself request a pass.
        this.paused.set(z);
    }

    @Override
    public final synchronized void setStyle(LabelStyle style) {
        LabelRenderState state = this.primaryState;
        if (state.style != style) {
            state.style = style;
            this.requestUpdate();
        }
    }

    @Override
    public final synchronized void attach(EntityRenderer entityRenderer, CameraState cameraState) {
        // Later attach calls are ignored, because binding is never cleared.
        if (this.binding != null) {
            return;
        }

        this.binding = new RendererBinding(entityRenderer, cameraState);
        ViewportState viewport = cameraState.viewport;
        if (viewport != null) {
            // Registers a ViewportListener that holds this controller on the camera's viewport.
            viewport.setListener(new ViewportListener(this));
        }

        // Builds the pass now only if the GL context is already ready; otherwise
        // onGLContextChanged builds it later.
        this.createRenderPass();
    }

    @Override
    public final boolean isLabelingComplete() {
        // When updates are not accepted or the controller is paused, no pass can be requested, so
        // labeling counts as complete.
        if (this.acceptingUpdates && (!this.paused.get())) {
            synchronized (this) {
                if (this.binding == null) {
                    return false;
                }
                else if (!this.glReady) {
                    return false;
                }
                else {
                    LabelRenderSession session = (LabelRenderSession) this.renderSession.get();
                    // With a binding set and glReady true, createRenderPass has already stored a
                    // session under this monitor, so a null here breaks that invariant.
                    Checks.checkNotNull(session);
                    if (!((LabelRenderPass) session.pass).placement.isSettled()) {
                        return false;
                    }
                }
            }

            // The tracker is read under its own lock, after the instance monitor is released.
            return this.passTracker.isIdle();
        }

        return true;
    }

    @Override
    public final void resumeUpdates() {
        // Only the change from not accepting to accepting requests a pass.
        if (!this.acceptingUpdates) {
            this.acceptingUpdates = true;
            this.requestUpdate();
        }
    }

    /**
     * Precondition: the caller holds the instance monitor, as attach and onGLContextChanged do;
     * the method returns without effect until both a binding and a ready GL context exist.
     */
    private final void createRenderPass() {
        RendererBinding currentBinding = this.binding;
        if (currentBinding == null || !this.glReady) {
            return;
        }

        EntityRenderer renderer = this.binding.renderer;
        InstanceProvider provider = this.configSource;
        LabelEntityRenderer labelEntityRenderer = new LabelEntityRenderer(renderer, provider);
        StatsRegistry stats = this.fullListener;
        RendererBinding boundRenderer = this.binding;
        CameraState camera = boundRenderer.camera;
        EntityRenderer boundEntityRenderer = boundRenderer.renderer;
        TileResultCache resultCache = this.tileResultCache;
        PickHandler picks = this.pickHandler;
        LabelUpdateDispatcher dispatcher = this.updateDispatcher;
        RenderTimer timer = this.renderTimer;
        this.configSource.get();
        MutableValue ready = this.renderReady;
        // The legacy flag is read from the current settings each time a pass is built.
        boolean legacyMode = ((LabelSettings) this.configSource.get()).isLegacyLabelingEnabled();
        TileCoordinator coordinator = this.tileCoordinator;
        MutableValue busy = this.renderBusy;
        LabelPassContext passContext = new LabelPassContext(stats, camera, boundEntityRenderer, resultCache, picks, dispatcher, timer, ready, legacyMode, coordinator, busy);
        RendererBinding latestBinding = this.binding;
        if (latestBinding != null) {
            // The new pass context is installed as the renderer's labeling behavior.
            latestBinding.renderer.labelingBehavior = passContext;
        }

        LabelCallbacks callbacks = this.labelCallbacks;
        LabelStore store = this.labelStore;
        FrameTimer timerForCache = this.frameTimer;
        LabelCache labelCache = new LabelCache(timerForCache);
        FrameTimer timerForPickIndex = this.frameTimer;
        LabelPickIndex pickIndex = new LabelPickIndex(timerForPickIndex);
        TileResultCache passResultCache = this.tileResultCache;
        LabelUpdateDispatcher passDispatcher = this.updateDispatcher;
        InstanceProvider passConfig = this.configSource;
        LabelDataProvider dataProvider = this.labelDataProvider;
        ViewRectFactory viewRectFactory = new ViewRectFactory();
        MutableValue flag = this.sourceFlag;
        LabelStyle style = this.primaryState.style;
        LabelRenderPass renderPass = new LabelRenderPass(passContext, labelEntityRenderer, callbacks, store, labelCache, pickIndex, passResultCache, passDispatcher, passConfig, dataProvider, viewRectFactory, flag, style);
        // The pass is created inactive, with placement disabled.
        renderPass.active = false;
        renderPass.placement.enabled = false;
        TaskExecutor executorService = this.backgroundExecutor;
        Executor executor = this.mainExecutor;
        LabelPassRunner runner = new LabelPassRunner(this, renderPass, executorService, executor);
        // Camera values are copied into primaryState here, so the first onViewportChanged compares
        // against them.
        this.primaryState.viewRect = currentBinding.camera.getViewBounds();
        this.primaryState.tileBucket = currentBinding.camera.getTileBucket();
        this.primaryState.rotationBucket = currentBinding.camera.getRotationBucket();
        this.primaryState.scaleFactor = currentBinding.camera.getScaleFactor();
        ViewportState viewport = currentBinding.camera.viewport;
        if (viewport != null) {
            this.primaryState.viewportState = viewport.copy();
        }

        CameraState boundCamera = currentBinding.camera;
        // The session keeps its own CameraState built from the bound camera.
        CameraState cameraCopy = new CameraState(boundCamera);
        Runnable runnable = this::onViewportChanged;
        LabelRenderSession session = new LabelRenderSession(cameraCopy, renderPass, runner, runnable);
        this.renderSession.set(session);
        // The registered runnable calls onViewportChanged; clearLabels removes it again with
        // disposeSurfaceBased.
        this.binding.renderer.addViewportRunnable(session.viewportRunnable);
        LabelPassRunner sessionRunner = session.runner;
        TaskExecutor runnerExecutor = sessionRunner.executor;
        // started is set only after the future is attached, so clearLabels waits on a real future.
        sessionRunner.future.setFuture(runnerExecutor.submit(sessionRunner));
        sessionRunner.started = true;
        // The session is stored before this call, because requestUpdate wakes only a session that
        // already exists.
        this.requestUpdate();
    }

    /**
     * Refreshes the camera buckets on every call, even when updates are not accepted.
     */
    public final synchronized void onViewportChanged() {
        RendererBinding currentBinding = this.binding;
        if (currentBinding == null) {
            return;
        }

        LabelRenderState state = this.primaryState;
        CameraState camera = currentBinding.camera;
        state.tileBucket = camera.getTileBucket();
        this.primaryState.rotationBucket = camera.getRotationBucket();
        this.primaryState.scaleFactor = camera.getScaleFactor();
        this.primaryState.zoomBucket = camera.zoomLevel;
        if (this.acceptingUpdates) {
            ViewBounds bounds = camera.getViewBounds();
            // Settled means the bounds repeat the previous bounds, which themselves differed from
            // the ones before. For bounds A, B, B the third call is settled; a fourth B is not,
            // because the last two entries are equal. A null lastViewport makes equals return
            // false, so the second check is never reached.
            boolean viewSettled = bounds.equals(this.lastViewport) && !this.lastViewport.equals(this.prevViewport);

            // With forcing enabled and the view just settled, the viewport and view rect are
            // stored and a pass is always requested.
            if (!this.settings.forceUpdateOnSettledView() || !viewSettled) {
                LabelRenderState current = this.primaryState;
                // If the view has not changed enough, a pass is requested only when updateViewport
                // reports a changed viewport; otherwise the view rect is stored as well.
                if (!ViewportUtil.viewChanged(bounds, current.viewRect, current.rotationBucket, current.scaleFactor)) {
                    if (this.updateViewport(camera)) {
                        this.requestUpdate();
                    }
                }
                else {
                    this.updateViewport(camera);
                    this.primaryState.viewRect = bounds;
                    this.requestUpdate();
                }
            }
            else {
                this.updateViewport(camera);
                this.primaryState.viewRect = bounds;
                this.requestUpdate();
            }

            // The history advances only while updates are accepted.
            this.prevViewport = this.lastViewport;
            this.lastViewport = bounds;
        }
    }
}
