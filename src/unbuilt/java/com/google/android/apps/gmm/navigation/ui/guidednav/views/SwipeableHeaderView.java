/*
 * Lets a header pager be dragged sideways off its first page and then animates it either back into
 * place or a full screen width away. dispatchTouchEvent handles the raw touch stream, and a
 * GestureDetector records fling direction in targetState. On release, the drag distance is turned
 * into a signed fraction of screen width, and createAnimator drives translationX from that
 * fraction toward 0 or 1. When swiping is enabled, a SwipeAnimatorListener is also attached to
 * that animation. The static factories build property bindings, with defaultConverter, for the
 * swipe listener and the duration.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.l0_2;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.libraries.navigation.internal.qr.ca_2;
import com.google.android.libraries.navigation.internal.qr.cq_2;
import com.google.android.libraries.navigation.internal.qr.cx_2;
import com.google.android.libraries.navigation.internal.qr.db_2;
import com.google.android.libraries.navigation.internal.qv.ac_2;
import com.google.android.libraries.navigation.internal.qv.m_2;

public class SwipeableHeaderView extends ArrowViewPager {

  private final Context context;
  private final GestureDetector.OnGestureListener flingListener;
  private final GestureDetector gestureDetector;

  /**
   * X where the drag counts as zero; a drag's translationX is the current x minus this value.
   */
  private float touchStartX;
  private int touchSlop;
  private int screenWidth;
  private boolean dragging;
  private boolean swipeEnabled = false;
  private int activePointerId = MotionEvent.INVALID_POINTER_ID;
  /**
   * Multiplies the fraction of screen width still to travel to give the animation duration.
   */
  private long msPerPixel;

  /**
   * Set by FlingListener during a gesture and reset to STATE_IDLE on each down; any other value on
   * release selects animateSnap instead of animateSettle.
   */
  private int targetState = SwipeState.STATE_IDLE;

  /**
   * Assigned through setCurrentAnimator; when non-null, a new down cancels it and takes over the
   * drag.
   */
  private Animator currentAnimator;
  public SwipeListener swipeListener;

  public SwipeableHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    this.flingListener = new FlingListener();
    // The detector posts its callbacks through a Handler on the main looper.
    this.gestureDetector = new GestureDetector(context, flingListener, createMainHandler());
    readDimensions(context);
  }

  public SwipeableHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.flingListener = new FlingListener();
    this.gestureDetector = new GestureDetector(context, flingListener, createMainHandler());
    readDimensions(context);
  }

  @SafeVarargs
  public static <T extends cq_2> com.google.android.libraries.navigation.internal.qv.f_2<T> of(
      m_2<T>... setters) {
    return new com.google.android.libraries.navigation.internal.qv.d_2<>(
        SwipeableHeaderView.class, setters);
  }

  public static <T extends cq_2> ac_2<T> forSwipeListener(
      db_2<T, SwipeListener> value) {
    return ca_2.a(
        com.google.android.libraries.navigation.internal.bf.b_2.ON_HEADER_SWIPE_LISTENER,
        value,
        defaultConverter);
  }

  public static <T extends cq_2> ac_2<T> forDuration(Long value) {
    return ca_2.a(
        com.google.android.libraries.navigation.internal.bf.b_2.DURATION, value, defaultConverter);
  }

  /**
   * Unboxing means a null argument throws NullPointerException; the result is always true.
   */
  public final boolean setMsPerPixel(Long msPerPixel) {
    this.msPerPixel = msPerPixel;
    return true;
  }

  /**
   * Takes effect on the next touch event and on the next created animator; a null argument throws
   * on unboxing.
   */
  public final boolean setSwipeEnabled(Boolean swipeEnabled) {
    this.swipeEnabled = swipeEnabled;
    return true;
  }

  // Accessors used by the animation listener.
  static SwipeListener getSwipeListener(SwipeableHeaderView view) {
    return view.swipeListener;
  }

  static void setTargetState(SwipeableHeaderView view, int state) {
    view.targetState = state;
  }

  static void setCurrentAnimator(SwipeableHeaderView view, Animator animator) {
    view.currentAnimator = animator;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    boolean dispatchTouchEvent = false;
    // Custom swipe handling applies only on page 0 with swipeEnabled set and swipeBlocked clear;
    // in every other case the pager handles the event.
    if (viewPager.getCurrentItem() != 0 || swipeBlocked || !swipeEnabled) {
      dispatchTouchEvent = super.dispatchTouchEvent(ev);
    } else {
      if (isOverscrolled()) {
        dragging = false;
        setTranslationX(0);
        // Clear the overscroll and pass the event through.
        dispatchTouchEvent = super.dispatchTouchEvent(ev);
      } else {

        // Undoes the view's own translation so x stays in untranslated coordinates; otherwise
        // moving the view would shift later event positions and make the drag feed back on itself.
        ev.offsetLocation(getTranslationX(), getTranslationY());
        // Runs before the switch so a fling seen on ACTION_UP has already set targetState when the
        // release branch reads it.
        gestureDetector.onTouchEvent(ev);

        int touchId = ev.getPointerId(ev.getActionIndex());
        // While one pointer owns the swipe, events from other pointers are consumed and ignored;
        // cancels still pass so state can be reset.
        if (activePointerId != MotionEvent.INVALID_POINTER_ID && touchId != activePointerId
            && ev.getActionMasked() != MotionEvent.ACTION_CANCEL) {
          // Only process swipe events from the current touch.
          return true;
        }
        float x = ev.getX(ev.findPointerIndex(touchId));
        switch (ev.getActionMasked()) {
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_POINTER_DOWN:
            // A new swipe target has started.
            activePointerId = touchId;
            targetState = SwipeState.STATE_IDLE;
            touchStartX = x;
            dragging = false;
            if (currentAnimator != null) {
              // Swipe interrupted an animation
              currentAnimator.cancel();
              // Keeps the view where the animation stopped: with translation 200 and x 300,
              // touchStartX becomes 100, so a move to 350 gives translation 250.
              touchStartX -= getTranslationX();
              dragging = true;
              dispatchTouchEvent = true;
            } else {
              dispatchTouchEvent = super.dispatchTouchEvent(ev);
            }
            break;
          case MotionEvent.ACTION_MOVE:
            // A drag starts only after the pointer moves past the slop in the forward direction
            // (rightward in LTR); until then the pager gets the events.
            if (!dragging && isPastTouchSlop(x)) {
              dragging = true;
              activePointerId = touchId;
            }
            if (dragging) {
              setTranslationX(x - touchStartX);
              dispatchTouchEvent = true;
            } else {
              dispatchTouchEvent = super.dispatchTouchEvent(ev);
            }
            break;
          case MotionEvent.ACTION_POINTER_UP:
          case MotionEvent.ACTION_UP:
            if (dragging) {
              dragging = false;
              activePointerId = MotionEvent.INVALID_POINTER_ID;
              // In LTR with screenWidth 1080, a release at 540 from a start of 0 gives 0.5, which
              // targetStateFor maps to STATE_NEXT.
              float progress = normalizeDistance(x, touchStartX);
              if (targetState != SwipeState.STATE_IDLE) {
                animateSnap(progress, targetState);
              } else {
                // animate towards the next or previous index based on proximity
                animateSettle(progress, targetStateFor(progress));
              }
              dispatchTouchEvent = true;
            } else {
              dispatchTouchEvent = super.dispatchTouchEvent(ev);
            }
            break;
          case MotionEvent.ACTION_CANCEL:
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (dragging) {
              dragging = false;
              // A cancelled drag always returns the view to translation 0.
              animateSettle(normalizeDistance(getTranslationX(), 0), SwipeState.STATE_PREVIOUS);
            }
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
            break;
          default:
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        }
      }
    }
    return dispatchTouchEvent;
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    // Each time this view becomes visible, it clears any drag and animates from its current
    // translation back to 0.
    if (changedView == this && visibility == VISIBLE) {
      dragging = false;
      activePointerId = MotionEvent.INVALID_POINTER_ID;
      float pos = getTranslationX();
      float width = 0;
      float progress = normalizeDistance(pos, width);
      animateSettle(progress, SwipeState.STATE_PREVIOUS);
    }
  }

  /** Reads dimensions from the system. */
  private void readDimensions(Context context) {
    ViewConfiguration configuration = ViewConfiguration.get(context);
    // Uses the paging slop, not the general touch slop, as the drag threshold; both values are
    // re-read on configuration change because the display width can change.
    touchSlop = configuration.getScaledPagingTouchSlop();
    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
  }

  /** Compute the distance between two X positions as a fraction of screen-width. */
  private float normalizeDistance(float xPos1, float xPos2) {
    // Sign is flipped in RTL so forward progress is positive in both directions: in RTL, with
    // width 1080, positions 540 and 1080 give 0.5.
    if (isRtl()) {
      return (xPos2 - xPos1) / (float) screenWidth;
    } else {
      return (xPos1 - xPos2) / (float) screenWidth;
    }
  }

  static final class SwipeState {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREVIOUS = 2;
    public static final int STATE_NEXT = 3;
    private static final int[] STATE_VALUES = {STATE_IDLE, STATE_PREVIOUS, STATE_NEXT};
  }

  /**
   * Only progress strictly above 0.3 goes to the next state; 0.3, anything less and negative
   * progress go back to previous.
   */
  private static int targetStateFor(float progress) {
    float nextThreshold = 0.3f;
    if (progress > nextThreshold) {
      return SwipeState.STATE_NEXT;
    } else {
      return SwipeState.STATE_PREVIOUS;
    }
  }

  /**
   * Create a {@link ValueAnimator} to restore this view to an adjacent page. The animation value is
   * a fraction of the relative progress so that the target status can be determined as the
   * animation updates.
   *
   * @param progress the current fraction of swipe progress between the adjacent pages.
   * @param targetState the target swiped state to animate.
   * @param interpolator the interpolator for the animator.
   * @return The animator to animate towards the target state.
   */
  private Animator createAnimator(
      float progress, int targetState, Interpolator interpolator) {
    // Idle yields an animator with no values and no listeners; callers still start it.
    if (targetState == SwipeState.STATE_IDLE) {
      // Return an empty animator.
      return ValueAnimator.ofFloat();
    }
    float targetValue;
    if (targetState == SwipeState.STATE_PREVIOUS) {
      targetValue = 0f;
    } else {
      targetValue = 1f;
    }

    ValueAnimator animator = ValueAnimator.ofFloat(progress, targetValue);
    animator.setInterpolator(interpolator);
    // For example, progress 0.5 toward 1 with msPerPixel 400 lasts 200 ms.
    animator.setDuration((long) (Math.abs(targetValue - progress) * msPerPixel));

    float offset;
    if (isRtl()) {
      // Negative in RTL so the animated fraction maps back to the translation it came from: RTL
      // translation -540 with width 1080 gives progress 0.5, and 0.5 times -1080 is -540 again.
      offset = -screenWidth;
    } else {
      offset = screenWidth;
    }
    animator.addUpdateListener(
        (listener) -> {
          Float animatedValue = (Float) listener.getAnimatedValue();
          float position = animatedValue * offset;
          setTranslationX(position);
        });
    // The state listener is attached only while swiping is enabled; otherwise the animation moves
    // the view and reports nothing.
    if (swipeEnabled) {
      animator.addListener(new SwipeAnimatorListener(this, targetValue, offset, targetState));
    }
    return animator;
  }

  /* Restore this view for state change. */
  private void animateSnap(float progress, int targetState) {
    // Used for releases that followed a fling, so targetState is never idle here.
    Interpolator interpolator;
    if (targetState == SwipeState.STATE_PREVIOUS) {
      interpolator = new h3.c_2();
    } else { // STATE_NEXT
      interpolator = new LinearInterpolator();
    }
    Animator animator = createAnimator(progress, targetState, interpolator);
    animator.start();
  }

  /* Smoothly settle this view to an adjacent view. */
  private void animateSettle(float progress, int targetState) {
    // Used when no fling decided the target; the state comes from the drag distance, or is
    // STATE_PREVIOUS for cancels and visibility changes.
    Interpolator interpolator;
    if (targetState == SwipeState.STATE_PREVIOUS) {
      interpolator = new h3.b_2();
    } else { // STATE_NEXT
      interpolator = new h3.a_2();
    }
    Animator animator = createAnimator(progress, targetState, interpolator);
    animator.start();
  }

  private final boolean isOverscrolled() {
    // True when the view is translated opposite to the forward swipe direction; dispatchTouchEvent
    // then snaps it back to 0.
    float translationX = getTranslationX();
    return isRtl() ? translationX > 0 : translationX < 0;
  }

  private boolean isRtl() {
    // The value returned for this view is compared with View.LAYOUT_DIRECTION_RTL; isOverscrolled,
    // isPastTouchSlop, normalizeDistance, createAnimator and onFling all mirror their direction on
    // this result.
    return l0_2.E(this) == View.LAYOUT_DIRECTION_RTL;
  }

  private boolean isPastTouchSlop(float x) {
    boolean pastThreshold;
    if (isRtl()) {
      pastThreshold = (touchStartX - x) > touchSlop;
    } else {
      pastThreshold = (x - touchStartX) > touchSlop;
    }
    return pastThreshold;
  }

  private static Handler createMainHandler() {
    Looper mainLooper = Looper.getMainLooper();
    return new Handler(mainLooper);
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    readDimensions(context);
  }

  private final class FlingListener extends GestureDetector.SimpleOnGestureListener {

    FlingListener() {}

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // Only mostly-horizontal flings count; returning false leaves the event unconsumed so the
      // detector does not change the drag handling.
      if (Math.abs(velocityX) <= Math.abs(velocityY)) {
        return false;
      }

      if (isRtl()) {
        // In RTL, positive velocity means moving backward, so the mapping is the mirror of LTR.
        targetState = velocityX > 0 ? SwipeState.STATE_PREVIOUS : SwipeState.STATE_NEXT;
      } else {
        targetState = velocityX < 0 ? SwipeState.STATE_PREVIOUS : SwipeState.STATE_NEXT;
      }
      return false;
    }
  }

  private static final cx_2 defaultConverter = new HeaderPropertyConverter();

  /**
   * Called for swipes that reach the previous or next state; which call fires depends on the
   * listener attached in createAnimator.
   */
  public interface SwipeListener {
    void onPreviousSwiped();

    void onNextSwiped();
  }
}
