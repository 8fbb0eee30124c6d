/*
 * Turns gesture and programmatic camera requests into animators and steps a GestureStateTracker
 * each frame to produce the map's CameraFrame. Each request (animateTo, zoom, pan, fling,
 * setCamera) configures one of four animators, starting from currentFrame, and hands it to
 * startAnimator. startAnimator registers the animator, requests a redraw, and precomputes the
 * target frame and start time that getViewport reports. getZoom performs the per-frame step: the
 * engine writes into frameBuilder, the result becomes currentFrame and is applied to cameraState,
 * and idle callbacks fire when status drops to zero. State is guarded by the instance monitor, and
 * notifyAll follows each registration and step.
 */
package com.google.android.libraries.navigation.internal.gesture;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.libraries.navigation.internal.animation.CameraAnimator;
import com.google.android.libraries.navigation.internal.animation.CameraControl;
import com.google.android.libraries.navigation.internal.animation.CameraListener;
import com.google.android.libraries.navigation.internal.animation.RegistryListener;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera2.CameraConstraints;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.camera2.GestureStateTracker;
import com.google.android.libraries.navigation.internal.camera2.PanAnimator;
import com.google.android.libraries.navigation.internal.camera2.ViewportSource;
import com.google.android.libraries.navigation.internal.camera2.ZoomFrameAnimator;
import com.google.android.libraries.navigation.internal.clock2.TimeSource;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.ov.ZoomEvent;
import com.google.android.libraries.navigation.internal.frame.CameraFrame;
import com.google.android.libraries.navigation.internal.frame.CameraFrameBuilder;
import com.google.android.libraries.navigation.internal.frame.FrameResult;
import com.google.android.libraries.navigation.internal.proto.ListenerRegistry;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;
import com.google.android.libraries.navigation.internal.state.Recorder;
import com.google.android.libraries.navigation.internal.util.FormatterKey;

import java.util.Iterator;
import java.util.Set;

public final class CameraController implements ViewportSource, CameraControl {

  /**
   * Frame produced by the last getZoom or setCamera. Every new animator starts from it.
   */
  public CameraFrame currentFrame;
  /**
   * Last result of engine.update, or 6 set by animateTo. Zero means idle, and isAnimating tests
   * exactly that.
   */
  private int status;
  private final ZoomFrameAnimator zoomFrameAnimator;
  private final GestureStateTracker engine;
  public final CameraFrameBuilder targetBuilder;
  private final ZoomAnimator targetAnimator;
  /**
   * Mirrors whether status is non-zero. startAnimator also clears it when it declines to register.
   */
  private final Recorder busy;
  private final PanAnimator panAnimator;
  private final ConfigSource featureFlags;
  public final CameraState cameraState;
  /**
   * Set by startAnimator from engine.fillOutputs. While it is false, getViewport returns null.
   */
  public boolean hasPendingChanges;
  private final CameraFrameBuilder frameBuilder;
  private final FlingAnimator flingAnimator;
  /**
   * Clock time at registration plus engine.maxTimestamp(). It is paired with the target frame in
   * getViewport.
   */
  private long animationStartTime;
  private CameraListener listener;
  private ListenerRegistry listeners;
  private final TimeSource clock;
  private final MapEventBus eventSink;

  public CameraController(Context context, CameraState cameraState, GestureStateTracker engine, TimeSource clock, ConfigSource featureFlags, MapEventBus eventSink) {
    this.frameBuilder = new CameraFrameBuilder();
    this.targetBuilder = new CameraFrameBuilder();
    this.listener = null;
    this.listeners = null;
    this.busy = new Recorder(Boolean.FALSE);
    this.cameraState = cameraState;
    this.clock = clock;
    this.featureFlags = featureFlags;
    this.eventSink = eventSink;
    // Seeds frameBuilder and currentFrame from the camera's present frame, so the first engine
    // update continues from it.
    this.frameBuilder.set(this.currentFrame = cameraState.getCamera());
    this.flingAnimator = new FlingAnimator(context, cameraState, clock);
    this.panAnimator = new PanAnimator(clock, cameraState);
    this.zoomFrameAnimator = new ZoomFrameAnimator(clock);
    this.targetAnimator = new ZoomAnimator(clock, cameraState);
    this.engine = engine;
  }

  @Override
  public final boolean isAnimating() {
    // Locks the same monitor as the synchronized methods, so it sees the status written by getZoom
    // or animateTo.
    synchronized (this) {
      return this.status != 0;
    }
  }

  @Override
  public final FrameResult getViewport() {
    // Reports the target frame built by the most recent accepted startAnimator, stamped with its
    // start time.
    return this.hasPendingChanges ? new FrameResult(this.targetBuilder.build(), this.animationStartTime) : null;
  }

  @Override
  public final synchronized boolean fillTarget(CameraFrameBuilder frameBuilder) {
    return this.engine.fillOutputs(frameBuilder);
  }

  @Override
  public final synchronized void animateTo(CameraFrame target, int duration, TimeInterpolator interpolator) {
    // Constrains the target first, so both the equality test and the animators use the frame the
    // camera can actually reach.
    CameraFrame constrained = this.cameraState.constraints.constrain(target);
    // Marks the controller busy before any animator is registered, so isAnimating is true at once,
    // even on the setCamera path.
    this.status = 6;
    this.busy.setValue(Boolean.TRUE);
    // Animates only when the feature setting allows it, the duration is non-zero and the frame
    // actually changes. Otherwise it jumps through setCamera; for example, duration 0 takes the
    // jump.
    if (((FeatureSettings)this.featureFlags.get()).isAnimationEnabled() && duration != 0 && !this.currentFrame.equals(constrained)) {
      CameraFrame from = this.currentFrame;
      this.panAnimator.setFrames(from, constrained);
      // A duration of -1 keeps the animator's own duration. Any other value overrides it.
      if (duration != -1L) {
        this.panAnimator.setDuration(duration);
      }

      if (interpolator != null) {
        this.panAnimator.setInterpolator(interpolator);
      }

      // Pan and zoom run as two animators over the same from and to frames, with identical
      // duration and interpolator.
      this.startAnimator(this.panAnimator);
      this.zoomFrameAnimator.setFrames(from, constrained);
      if (duration != -1L) {
        this.zoomFrameAnimator.setDuration(duration);
      }

      if (interpolator != null) {
        this.zoomFrameAnimator.setInterpolator(interpolator);
      }

      this.startAnimator(this.zoomFrameAnimator);
    } else {
      this.setCamera(constrained);
    }
  }

  @Override
  public final synchronized void setListener(CameraListener listener) {
    this.listener = listener;
  }

  @Override
  public final synchronized void setListenerRegistry(ListenerRegistry listeners) {
    this.listeners = listeners;
  }

  @Override
  public final synchronized boolean isSettled() {
    throw null;
  }

  @Override
  public final synchronized int getZoom() {
    // Advances all registered animators to the current clock time, writing into frameBuilder. The
    // returned status is the engine's result.
    this.engine.beginFrame();
    long now = this.clock.currentTimeMillis();
    int previousStatus = this.status;
    this.status = this.engine.update(now, this.frameBuilder);
    boolean changed = this.status != 0;
    this.busy.setValue(changed);
    this.currentFrame = this.frameBuilder.build();
    this.cameraState.applyCamera(this.currentFrame);
    // Idle callbacks fire only on a transition from non-zero to zero. Further frames that stay at
    // zero notify nobody.
    if (previousStatus != 0 && this.status == 0) {
      ListenerRegistry registry = this.listeners;
      if (registry != null) {
        // Listeners are notified from a snapshot taken under the registry's lock.
        FormatterKey snapshot;
        // The onIdle calls run after this lock is released, so a listener that changes the
        // registry does not alter the set being iterated.
        synchronized (registry.listeners) {
          Set registered = registry.listeners;
          Checks.checkNotNull(registered);
          snapshot = FormatterKey.copyOf(registered);
        }
        Iterator iterator = snapshot.elementIterator();
        while (iterator.hasNext()) {
          ((RegistryListener) iterator.next()).onIdle();
        }
      }

      CameraListener listener = this.listener;
      if (listener != null) {
        listener.onIdle(this.currentFrame);
      }
    }

    // Wakes threads waiting on this instance's monitor once the new frame is published.
    this.notifyAll();
    return this.status;
  }

  public final synchronized float zoomAt(float x, float y) {
    // Zooms in one level around screen point (x, y) over 330 ms. The end frame is null because the
    // target is passed through the animator's fields instead. Starting at zoom 14.2, the animator
    // gets 15.2, and the caller receives clampZoom(15.2).
    this.targetAnimator.setFrames(this.currentFrame, null);
    float newZoom = this.currentFrame.zoom + 1.0F;
    ZoomAnimator animator = this.targetAnimator;
    animator.aroundFocus = true;
    animator.targetZoom = newZoom;
    animator.focusX = x;
    animator.focusY = y;
    animator.interpolator = null;
    animator.durationMillis = 330L;
    this.startAnimator(animator);
    return CameraConstraints.clampZoom(this.currentFrame.zoom + 1.0F);
  }

  public final synchronized float zoomBy(float f, int z) {
    // Adds f to the current zoom and animates over a fixed 330 ms through animateZoomTo.
    return this.animateZoomTo(this.currentFrame.zoom + f, 330);
  }

  public final synchronized float animateZoomTo(float z, int duration) {
    // Zooms about the frame rather than a point. The animator receives z unclamped, while the
    // caller gets the clamped value.
    this.targetAnimator.setFrames(this.currentFrame, null);
    ZoomAnimator animator = this.targetAnimator;
    animator.aroundFocus = false;
    animator.targetZoom = z;
    animator.interpolator = null;
    animator.durationMillis = duration;
    this.startAnimator(animator);
    return CameraConstraints.clampZoom(z);
  }

  public final synchronized void zoomByDelta(float delta) {
    // The delta accumulates in FlingAnimator.zoomVelocity. FlingAnimator.advance adds that value
    // to the frame's tilt on its next step.
    this.flingAnimator.setFrames(this.currentFrame, null);
    this.flingAnimator.addZoomDelta(delta);
    this.startAnimator(this.flingAnimator);
  }

  final synchronized float offsetX(float deltaX) {
    // Adds deltaX to the fling animator's pending zoom increment and clears its focus. The return
    // value is the clamped zoom this would reach.
    this.flingAnimator.setFrames(this.currentFrame, null);
    FlingAnimator fa = this.flingAnimator;
    float result = fa.scrollByX(deltaX);
    this.startAnimator(fa);
    return result;
  }

  final synchronized float offsetXWithFocus(float deltaX, float x, float y) {
    // Like offsetX, but the pending zoom is applied about screen point (x, y).
    this.flingAnimator.setFrames(this.currentFrame, null);
    FlingAnimator fa = this.flingAnimator;
    float result = fa.scrollByXWithFocus(deltaX, x, y);
    this.startAnimator(fa);
    return result;
  }

  final synchronized void offsetY(float deltaY) {
    // Adds deltaY to the pending bearing increment without a focus point. The normalized bearing
    // that scrollByY returns is discarded.
    this.flingAnimator.setFrames(this.currentFrame, null);
    FlingAnimator fa = this.flingAnimator;
    fa.scrollByY(deltaY);
    this.startAnimator(fa);
  }

  final synchronized void offsetYWithFocus(float x, float y, float deltaY) {
    this.flingAnimator.setFrames(this.currentFrame, null);
    FlingAnimator fa = this.flingAnimator;
    // This method takes (x, y, deltaY), while the animator takes (deltaY, x, y). The arguments are
    // reordered here.
    fa.scrollByYWithFocus(deltaY, x, y);
    this.startAnimator(fa);
  }

  @Override
  public final synchronized void startAnimator(CameraAnimator animator) {
    // Registers the animator only while cameraState's controller is a CameraController. Otherwise
    // the animator is dropped, and the controller is marked idle.
    if (this.cameraState.controller instanceof CameraController) {
      // A non-zero result means the engine accepted the animator. Only then are the redraw, target
      // and start time refreshed.
      if (this.engine.register(animator) != 0) {
        this.cameraState.requestRedraw();
        // The target is computed by letting the engine fill its outputs into a copy of
        // currentFrame.
        this.targetBuilder.set(this.currentFrame);
        this.hasPendingChanges = this.engine.fillOutputs(this.targetBuilder);
        this.animationStartTime = this.clock.currentTimeMillis() + this.engine.maxTimestamp();
        this.notifyAll();
        // onMoveStarted is skipped for the pan animator and while that animator is active. As a
        // result, animateTo and setCamera, which both register it first, never report a move
        // start.
        if (animator != this.panAnimator && !this.panAnimator.isActive() && this.listener != null) {
          this.listener.onMoveStarted();
        }
      }
    } else {
      this.status = 0;
      this.busy.setValue(Boolean.FALSE);
    }
  }

  public final synchronized void panBy(float deltaX, float deltaY) {
    this.flingAnimator.setFrames(this.currentFrame, null);
    this.flingAnimator.addPanDelta(deltaX, deltaY);
    this.startAnimator(this.flingAnimator);
  }

  final synchronized void reset() {
  }

  final synchronized void fling(float[] velocity) {
    // Starts the fling, then posts the zoom it should end at: the current zoom plus the fling's
    // zoom delta. For example, zoom 15 with delta 1.5 posts 16.5. A NaN delta posts the current
    // zoom, and a zero delta posts nothing.
    this.flingAnimator.setFrames(this.currentFrame, null);
    this.flingAnimator.startFling(velocity);
    float scrollOffset = this.flingAnimator.getScrollOffset();
    if (Float.isNaN(scrollOffset)) {
      this.eventSink.post(new ZoomEvent(this.flingAnimator.getCurrentX()));
    } else if (scrollOffset != 0.0F) {
      this.eventSink.post(new ZoomEvent(this.flingAnimator.getCurrentX() + scrollOffset));
    }

    this.startAnimator(this.flingAnimator);
  }

  final float getFlingOffset() {
    float offset = 0.0F;
    synchronized(this) {

      // Reports the fling's total zoom delta only while a fling runs. At other times it returns 0.
      if (this.flingAnimator.isAnimating()) {
        offset = this.flingAnimator.getScrollOffset();
      } else {
        return 0.0F;
      }
    }

    // A NaN delta is reported as 0, matching how fling treats NaN when it posts its event.
    if (Float.isNaN(offset)) {
      return 0.0F;
    } else {
      return offset;
    }
  }

  public final synchronized void setCamera(CameraFrame target) {
    // Constrains the target into frameBuilder, so the next getZoom continues from it. The jump is
    // then registered as zero-duration pan and zoom animators from the old frame to the new one,
    // so the engine and getViewport see the same change.
    CameraFrame beforeTranslation = this.currentFrame;
    this.frameBuilder.set(target);
    this.cameraState.constraints.constrainInPlace(this.frameBuilder);
    this.currentFrame = this.frameBuilder.build();
    this.panAnimator.setFrames(beforeTranslation, this.currentFrame);
    this.panAnimator.setDuration(0L);
    this.startAnimator(this.panAnimator);
    this.zoomFrameAnimator.setFrames(beforeTranslation, this.currentFrame);
    this.zoomFrameAnimator.setDuration(0L);
    this.startAnimator(this.zoomFrameAnimator);
  }

  final synchronized void stopFling() {
    // The animator sets its scroller position to its distance, which lets the next advance stop
    // once the remaining deltas are negligible.
    this.flingAnimator.stopFling();
  }
}
