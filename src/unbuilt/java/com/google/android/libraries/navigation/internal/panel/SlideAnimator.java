package com.google.android.libraries.navigation.internal.panel;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.libraries.navigation.internal.animation.AnimatorListeners;
import com.google.android.libraries.navigation.internal.binding.Invalidator;
import com.google.android.libraries.navigation.internal.scheduling.Executor2;
import com.google.android.libraries.navigation.internal.slide.ModeSource;
import com.google.android.libraries.navigation.internal.slide.SlideController;
import com.google.android.libraries.navigation.internal.tasks.FutureHelper;
import com.google.android.libraries.navigation.internal.tasks.TaskHandle;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SlideAnimator implements SlideController {
  /** Schedules the timeout. */
  private final Executor2 scheduler;

  /** Executor passed along with the scheduled timeout. */
  private final Executor executor;

  public ValueAnimator animator;

  private TaskHandle scheduled;

  /** Current animator value. */
  public int value;

  /** Flag to indicate that the current animation is finished. */
  public boolean finished;

  /** Source of the evaluation mode. */
  public final ModeSource source;

  public SlideAnimator(ModeSource source, Executor2 scheduler, Executor executor) {
    this.source = source;
    this.scheduler = scheduler;
    this.executor = executor;
  }

  /** Discards the animator reference. */
  static void clearAnimator(SlideAnimator slideAnimator) {
    slideAnimator.animator = null;
  }

  /** Upper bound of the animated value. */
  @Override
  public Integer getDuration() {
    // This matches the ofInt(0, 1000) range in startAnimation, not a time.
    return 1000;
  }

  /** Returns the current animator value. */
  @Override
  public Integer getValue() {
    return value;
  }

  /** Cancels the running animation and the pending timeout. */
  @Override
  public void stop() {
    // Must be called on the UI thread, since ValueAnimator is not thread-safe.
    ThreadChecks.assertUiThread();

    ValueAnimator animator = this.animator;
    if (animator != null) {
      animator.cancel();
    }

    TaskHandle task = scheduled;
    if (task != null) {
      // The handle is kept after cancelling; a later startAnimation replaces it.
      task.cancel();
    }
  }

  /** Stops the animation and resets the value and the finished flag. */
  public void reset() {
    // value and finished are reset after stop, so pending callbacks that were cancelled cannot
    // overwrite them.
    stop();

    value = 0;
    finished = false;
  }

  /** Resets the animator state and updates data bindings. */
  public void resetAndRefresh() {
    reset();
    Invalidator.invalidate(this);
  }

  /** Starts the animation without a start value. */
  public void start(long duration) {
    startAnimation(duration, null);
  }

  /** Kicks off the animation. */
  public void startAnimation(long duration, Float startValue) {
    // stop comes first, so only one animator and one timeout are active at a time.
    ThreadChecks.assertUiThread();

    stop();

    // The value runs from 0 to 1000 linearly over the duration; for example, halfway through a
    // 400ms run it is 500.
    animator = ValueAnimator.ofInt(0, 1000);
    animator.setDuration(duration);

    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(new ValueUpdateListener(this));
    animator.addListener(AnimatorListeners.wrap(new AnimationEndListener(this)));

    // startValue is ignored; the animation always starts from 0.
    animator.start();

    // Marks the animation as finished once the duration has passed.
    TimeoutRunnable runnable = new TimeoutRunnable(this);

    TaskHandle task = new TaskHandle(runnable);
    scheduled = task;
    // finished is cleared here after the previous timeout has been cancelled.
    finished = false;

    // The timeout uses the same duration, so finished is set at roughly the same time the
    // animation ends.
    FutureHelper.addCallback(scheduler.schedule(task, duration, TimeUnit.MILLISECONDS), executor);
  }

  public boolean isFinished() {
    return finished;
  }

  // ----------------------------------------------------------------------------------------------
  // Utilities

  public boolean isRunning() {
    ValueAnimator animator = this.animator;
    return animator != null && animator.isStarted();
  }

  // ----------------------------------------------------------------------------------------------
}
