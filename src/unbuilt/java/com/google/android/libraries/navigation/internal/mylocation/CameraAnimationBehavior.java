/*
 * Drives camera values each frame by easing them from the current camera target toward a point
 * supplied by a CameraHost. l() seeds currentState and nextState from the camera target. It then
 * either starts a position animator and a bearing animator (ANIMATE) or, when paused, copies the
 * state across at once (INSTANT); both phases end in TRACK, where each a(time) call blends
 * nextState between the camera target and currentState with an exponential factor. Other behaviors
 * read nextState through g(), gated by the flags bits set in l() and cleared in i(). started,
 * lastLatLng, pendingTarget, paused, phase and the animators are changed under lock.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.yg.as_2;

import java.util.Optional;

/** A behavior that eases the camera from one target to the next. */
public class CameraAnimationBehavior implements com.google.android.libraries.navigation.internal.op.b_2 {
  /** Logging tag. */
  private static final com.google.android.libraries.navigation.internal.yk.j_2
      LOGGER = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.dw.m");

  /** Time for the tracking decay to drop to 1%. */
  public static final long TIME_CONSTANT =
      (long) (-500.0 * Math.log(0.01));

  /**
   * Phases of the animation.
   */
  static final int ANIMATE = 1;
  static final int INSTANT = 2;
  static final int TRACK = 3;

  /** Whether the host provided a target point. */
  private boolean started;

  /**
   * Target state of the camera.
   */
  private final com.google.android.libraries.navigation.internal.oq.a_2 currentState = new com.google.android.libraries.navigation.internal.oq.a_2();

  /**
   * The next location state for the behavior.
   */
  private final com.google.android.libraries.navigation.internal.oq.a_2 nextState = new com.google.android.libraries.navigation.internal.oq.a_2();

  /**
   * To be locked when accessing animation vars, including target.
   */
  private final Object lock = new Object();

  /** The current target, if any. */
  private com.google.android.libraries.navigation.internal.oq.i_2 pendingTarget;

  /** Flags of the values this behavior controls. */
  private int flags;

  /** Whether the current target is applied without animation. */
  private boolean paused;

  /** Clock used for timestamps. */
  private final com.google.android.libraries.navigation.internal.nd.a_2 camera;

  /** Time of the last frame. */
  private long lastTimeMs;

  /** Time constant of the tracking decay. */
  private final double decayRate;

  /** Last target point from the host. */
  private com.google.android.libraries.geo.mapcore.api.model.z_2 lastLatLng;

  /** Source of the current camera position. */
  private final com.google.android.libraries.navigation.internal.oo.t_2 projection;

  /** Receives animation events. */
  private final com.google.android.libraries.navigation.internal.ja.e_2 settings;

  /**
   * Supplies the target point, zoom and modes read each frame, and receives the stop, reset and
   * animating calls.
   */
  private final CameraHost host;
  /**
   * When present, getCurrentTarget maps it through CameraTargetMapper instead of asking
   * projection.
   */
  private final Optional targetOverride;

  /**
   * Holds ANIMATE, INSTANT or TRACK once l() has run; until then it keeps its default 0, so a()
   * falls into the logging default branch and returns 0.
   */
  private int phase;

  public CameraAnimationBehavior(
      com.google.android.libraries.navigation.internal.nd.a_2 cameraClock,
      com.google.android.libraries.navigation.internal.oo.t_2 cameraState,
      com.google.android.libraries.navigation.internal.ja.e_2 settings,
      CameraHost host,
      Optional targetOverride) {
    as_2.q(cameraClock);
    this.camera = cameraClock;
    as_2.q(cameraState);
    this.projection = cameraState;

    as_2.q(settings);
    this.settings = settings;

    as_2.q(host);
    this.host = host;

    this.targetOverride = targetOverride;
    // TIME_CONSTANT truncates to 2302, so this is about 499.9 ms and exp(-dt / decayRate) in TRACK
    // reaches 0.01 after about 2302 ms; a 16 ms frame gives a fraction of about 0.0315.
    this.decayRate = -TIME_CONSTANT / Math.log(0.01);
  }

  private final com.google.android.libraries.navigation.internal.oq.d_2 getCurrentTarget() {
    // orElse evaluates projection.u() even when the override is present, because its argument is
    // computed before the call.
    return (com.google.android.libraries.navigation.internal.oq.d_2) targetOverride.map(new CameraTargetMapper()).orElse(projection.u());
  }

  /** Initialize the current position for the target. */
  private final void updateStart(boolean location, float zoom) {
    // Does nothing until refreshTarget has seen the host report a target; it reads lastLatLng,
    // which refreshTarget sets, so refreshTarget has to run first.
    if (started) {
      if (pendingTarget != null) {
        // A pending target builds the whole state from lastLatLng.t() and the zoom.
        currentState.b(pendingTarget.a(lastLatLng.t(), zoom));
      } else {
        currentState.e(lastLatLng);
        // Field e is replaced by the zoom only when location is true; callers pass true in COMPASS
        // mode.
        if (location) {
          currentState.e = zoom;
        }
      }
    }
  }

  /**
   * Refreshes the target point from the host.
   */
  private final void refreshTarget() {
    com.google.android.libraries.geo.mapcore.api.model.z_2 latLng = new com.google.android.libraries.geo.mapcore.api.model.z_2();
    // The host is queried outside the lock; only its result and a new point built from latLng are
    // published under it.
    boolean b = host.fillTarget(latLng);
    synchronized (lock) {
      started = b;
      lastLatLng = new com.google.android.libraries.geo.mapcore.api.model.z_2(latLng);
    }
  }

  @Override
  public final int a(long time) {
    // With location mode OFF, and below when no target is started, lastTimeMs is left unchanged,
    // so the next tracked frame's decay spans the whole gap.
    if (host.getLocationMode() == com.google.android.libraries.navigation.internal.pz.a_2.OFF) {
      return 0;
    }

    refreshTarget();

    boolean isStarted;
    synchronized (lock) {
      isStarted = started;
    }
    if (!isStarted) {
      host.stopAnimation();
      return 0;
    }
    int mode = host.getAnimationMode();
    boolean cameraTracking = host.getLocationMode() == com.google.android.libraries.navigation.internal.pz.a_2.COMPASS;
    float cameraLast = host.getZoom();
    int result = 0;
    synchronized (lock) {
      switch (phase) {
        case ANIMATE:
          as_2.q(positionAnimator);
          as_2.q(bearingAnimator);
          // Both animators advance to time and write into nextState; the phase ends only when both
          // report 0, and FINISH is sent once as they are dropped.
          int locationLive = positionAnimator.a(time);
          int bearingLive = bearingAnimator.a(time);
          int live = (locationLive | bearingLive);
          positionAnimator.o(nextState);
          bearingAnimator.o(nextState);
          if (live == 0) {
            phase = TRACK;
            positionAnimator = null;
            bearingAnimator = null;
            settings.a(com.google.android.libraries.navigation.internal.dz.a_2.FINISH);
          }
          // 6 is returned even on the frame in which the animation finishes.
          result = 6;
          break;
        case INSTANT:
          // Builds currentState from the host target, then copies it field by field into nextState
          // so this frame jumps straight there; the next frame tracks.
          updateStart(cameraTracking, cameraLast);

          // Instant move of current state.
          nextState.a = currentState.a;
          nextState.b = currentState.b;
          nextState.c = currentState.c;
          nextState.d = currentState.d;
          nextState.e = currentState.e;
          nextState.f = currentState.f;

          phase = TRACK;
          result = 6;
          break;
        case TRACK:
          // Continuous tracking, just takes the current pendingTarget.
          updateStart(cameraTracking, cameraLast);
          // Each value below becomes target + (current - target) * fraction, so a fraction of 0
          // yields the target and a fraction of 1 yields currentState.
          double fraction = 1.0 - Math.exp(-(double) (time - lastTimeMs) / decayRate);
          com.google.android.libraries.navigation.internal.oq.d_2 pose = getCurrentTarget();
          nextState.e(lastLatLng);
          // In COMPASS mode with an animation mode other than 1, field e keeps currentState's
          // value instead of blending.
          if (cameraTracking && mode != 1) {
            nextState.e = currentState.e;
          } else {
            float compassTo = pose.m;
            float compassFrom = currentState.e;
            float rotation = compassTo - compassFrom;
            // the shortest route is either the positive or negative route.
            float highOrder = Math.abs(rotation);
            float lowOrder = 360f - highOrder;
            // choose the shortest route, so remove the full turn if it the long route
            if (!(highOrder < lowOrder)) {
              // Example: from 350 and to 10 give rotation -340, highOrder 340 and lowOrder 20; the
              // long way is detected, from is not below to, so from becomes -10 and the blend runs
              // 10 - 20 * fraction across 0. A difference of exactly 180 also counts as the long
              // way.
              if (compassFrom < compassTo) {
                compassFrom += 360f;
              } else {
                compassFrom += -360f;
              }
            }

            nextState.e = compassTo + (compassFrom - compassTo) * ((float) fraction);
          }

          float currentTilt = currentState.c;
          float targetTilt = pose.k;
          float tiltDistance = currentTilt - targetTilt;
          // Within 0.001 of the target, tilt takes currentState's value directly.
          if (Math.abs(tiltDistance) < 0.001) {
            nextState.c = currentTilt;
          } else {
            nextState.c = targetTilt + (tiltDistance * (float) fraction);
          }

          nextState.d = pose.l + ((float) fraction) * (currentState.d - pose.l);
          nextState.f = pose.n.d(currentState.f, (float) fraction);

          // Check whether the frame matches the target in every value this behavior controls.
          com.google.android.libraries.navigation.internal.oq.a_2 os = nextState;
          // A value not in flags counts as matching. Floats are compared bit for bit, so 0.0 and
          // -0.0 differ while NaN matches NaN; 2 means every controlled value equals pose, and 6
          // means otherwise.
          int repeat = flags;
          boolean location =
              (repeat & com.google.android.libraries.navigation.internal.oq.d_2.c) == 0
                  || pose.i.equals(os.a);
          boolean bearing =
              (repeat & com.google.android.libraries.navigation.internal.oq.d_2.d) == 0
                  || Float.floatToIntBits(pose.k) == Float.floatToIntBits(os.c);
          boolean tilt =
              (repeat & com.google.android.libraries.navigation.internal.oq.d_2.e) == 0
                  || Float.floatToIntBits(pose.l) == Float.floatToIntBits(os.d);
          boolean zoom =
              (repeat & com.google.android.libraries.navigation.internal.oq.d_2.f) == 0
                  || Float.floatToIntBits(pose.m) == Float.floatToIntBits(os.e);
          boolean padding =
              (repeat & com.google.android.libraries.navigation.internal.oq.d_2.g) == 0
                  || pose.n.equals(os.f);
          if (location && bearing && tilt && zoom && padding) {
            result = 2;
          } else {
            result = 6;
          }
          break;
        default:
          // Invalid mode.
          LOGGER.d(com.google.android.libraries.navigation.internal.ng.a_2.a).F(388).p("unhandled animation mode");
      }
    }
    // Updated only on frames that get past both early returns.
    lastTimeMs = time;
    return result;
  }

  /**
   * Non-null from the point where l() starts ANIMATE until the animation finishes or l() runs with
   * paused set.
   */
  private com.google.android.libraries.navigation.internal.oo.q_2 positionAnimator;
  private com.google.android.libraries.navigation.internal.oo.z_2 bearingAnimator;

  @Override
  public final boolean d() {
    return false;
  }

  @Override
  public final boolean e() {
    return false;
  }

  /**
   * A null on either side, or a null or different object in field a, counts as a change of owner.
   * b() takes lock again, which Java monitors allow, and already sees the new pendingTarget, so a
   * non-null target makes the mask d_2.h.
   */
  public final boolean updateTarget(com.google.android.libraries.navigation.internal.oq.i_2 target, boolean pause) {
    synchronized (lock) {
      boolean changed;
      if (pendingTarget == null || target == null || pendingTarget.a == null || pendingTarget.a != target.a) {
        changed = true;
      } else {
        changed = false;
      }
      pendingTarget = target;
      boolean lastPaused = paused;
      paused = pause;

      // Returns whether the pause state, the target owner or the controlled values changed.
      int mask = b();
      return lastPaused != pause || changed || (flags & mask) != mask;
    }
  }

  @Override
  public final long c() {
    return -1;
  }

  /**
   * Location mode picks c for TRACKING, c | f for COMPASS and nothing otherwise; any pending
   * target replaces that with d_2.h alone.
   */
  @Override
  public final int b() {
    int result;

    com.google.android.libraries.navigation.internal.pz.a_2 mode = host.getLocationMode();
    if (mode == com.google.android.libraries.navigation.internal.pz.a_2.TRACKING) {
      result = com.google.android.libraries.navigation.internal.oq.d_2.c;
    } else if (mode == com.google.android.libraries.navigation.internal.pz.a_2.COMPASS) {
      result =
          com.google.android.libraries.navigation.internal.oq.d_2.c | com.google.android.libraries.navigation.internal.oq.d_2.f;
    } else {
      result = 0;
    }
    synchronized (lock) {
      if (pendingTarget != null) {
        result = com.google.android.libraries.navigation.internal.oq.d_2.h;
      }
    }
    return result;
  }

  @Override
  public final boolean k(com.google.android.libraries.navigation.internal.op.b_2 fight) {
    return true;
  }

  /**
   * Value which maps to bit which - 1 of flags; for example 3 checks 1 << 2 and returns
   * nextState.d, and any which not from 1 to 4 returns f. Values not in flags give null.
   */
  @Override
  public final Object g(int which) {
    Object value = null;
    if ((flags & (1 << (which - 1))) != 0) {
      switch (which) {
        case 1:
          value = nextState.b;
          break;
        case 2:
          value = nextState.c;
          break;
        case 3:
          value = nextState.d;
          break;
        case 4:
          value = nextState.e;
          break;
        default:
          value = nextState.f;
          break;
      }
    }
    return value;
  }

  @Override
  public final Object h(int which) {
    return null;
  }

  /**
   * Records flags, resets the clock baseline and seeds both states from the camera target before
   * the phase is chosen from paused.
   */
  @Override
  public final void l(int flag) {
    flags = flag;

    // Start both states from the current camera target.
    lastTimeMs = camera.a();
    com.google.android.libraries.navigation.internal.oq.d_2 target = getCurrentTarget();
    currentState.b(target);
    nextState.b(target);
    refreshTarget();

    boolean tracking = (host.getLocationMode() == com.google.android.libraries.navigation.internal.pz.a_2.COMPASS);
    float zoom = host.getZoom();

    synchronized (lock) {
      if (paused) {
        phase = INSTANT;
        positionAnimator = null;
        bearingAnimator = null;
      } else {
        phase = ANIMATE;
        // Builds currentState from the host target, so the animators run from the camera target to
        // that pose.
        updateStart(tracking, zoom);
        com.google.android.libraries.navigation.internal.oq.d_2 pose = currentState.a();
        positionAnimator = new com.google.android.libraries.navigation.internal.oo.q_2(camera, projection);
        positionAnimator.m(target, pose);
        positionAnimator.f(com.google.android.libraries.navigation.internal.j.b_2.a);
        positionAnimator.l(positionAnimator.f);
        bearingAnimator = new com.google.android.libraries.navigation.internal.oo.z_2(camera);
        bearingAnimator.m(target, pose);
        bearingAnimator.f(com.google.android.libraries.navigation.internal.j.b_2.a);
        // The bearing animator receives positionAnimator.e, which ties its setup to the position
        // animator.
        bearingAnimator.p(positionAnimator.e);
        bearingAnimator.l(bearingAnimator.f);
      }
    }
  }

  /**
   * The bit for state is cleared in every case, outside lock. Only when another non-null behavior
   * takes over and the mode is not OFF does more happen: for state 1 a running animation reports
   * CANCEL and the host's animating flag follows source.e(), and for state 4 outside TRACKING the
   * host animation is reset when source.e() is true.
   */
  @Override
  public final void i(com.google.android.libraries.navigation.internal.op.b_2 source, int state) {
    // Drop control of this value.
    flags &= ~(1 << (state - 1));

    com.google.android.libraries.navigation.internal.pz.a_2 mode = host.getLocationMode();
    if (source != null && source != this && mode != com.google.android.libraries.navigation.internal.pz.a_2.OFF) {
      switch (state) {
        case 1:
          synchronized (lock) {
            if (phase == ANIMATE) {
              settings.a(com.google.android.libraries.navigation.internal.dz.a_2.CANCEL);
            }
          }
          host.setAnimating(source.e());
          break;
        case 4:
          if (mode != com.google.android.libraries.navigation.internal.pz.a_2.TRACKING
              && source.e()) {
            host.resetAnimation();
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public final void j() {
  }
}
