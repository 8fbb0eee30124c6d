/*
 * Turns the map view's raw touch and hover events into gesture input, and acts only while the
 * controller's view is enabled and clickable. Hover enter and move go to the detector's callbacks,
 * and anything they leave unhandled passes to the given fallback. Each touch event runs three
 * stages over the shared gesture state n_2. First, a q_2 velocity snapshot is kept for finger
 * lifts. Next, the multi-finger gestures in gestureState.c are driven. Last, the same event feeds
 * a tap, scroll, fling and double-tap detector held in gestureState.s. The stages read and write
 * fields of that one state object, so their order inside b matters.
 */
package com.google.android.libraries.navigation.internal.pr;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.google.android.libraries.geo.mapcore.renderer.be_2;
import com.google.android.libraries.geo.mapcore.renderer.bf_2;
import com.google.android.libraries.navigation.internal.gesture2.n_2;
import com.google.android.libraries.navigation.internal.gesture2.q_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

/**
 * j_2's constructor makes one instance and gives it to both its touch and its hover listener.
 */
final class f_2 implements bf_2 {
    final n_2 a;
    final j_2 b;

    public f_2(j_2 controller, n_2 gestureState) {
        a = gestureState;
        b = controller;
    }

    @Override
    public final boolean a(MotionEvent event, be_2 fallback) {
        // When the view is disabled or not clickable, false is returned at once and the fallback
        // is never called, so Android's normal hover handling runs.
        if (this.b.a.isEnabled() && this.b.a.isClickable()) {
            n_2 gestureState = this.a;
            int action = event.getAction();
            com.google.android.libraries.navigation.internal.pa.f_2 detector = gestureState.s;
            boolean handled;
            // 9 = ACTION_HOVER_ENTER, 7 = ACTION_HOVER_MOVE
            if (action == 9) {
                handled = detector.k.b(event);
            } else {
                // Any other hover action, such as exit, skips the callbacks and goes straight to
                // the fallback.
                if (event.getAction() != 7) {
                    return fallback.a(event);
                }
                handled = detector.k.c(event);
            }
            // An unhandled hover still gets a second chance with the fallback, whose result is
            // then returned.
            if (handled) {
                return true;
            }
            return fallback.a(event);
        }
        return false;
    }

    @Override
    public final boolean b(MotionEvent event) {
        if (this.b.a.isEnabled() && this.b.a.isClickable()) {
            n_2 gestureState = this.a;
            // The tracker is cleared at each first-finger down so velocities never mix in samples
            // from an earlier gesture; every event, the down included, is added after that.
            if (event.getActionMasked() == 0) {
                gestureState.q.clear();
            }
            gestureState.q.addMovement(event);
            int actionMasked = event.getActionMasked();
            if (actionMasked != 1) {
                // On a secondary finger lift, a q_2 snapshot is built from the event, the tracker,
                // e() and the inverse of o, and is kept in r.
                if (actionMasked == 6) {
                    VelocityTracker velocityTracker = gestureState.q;
                    gestureState.r = new q_2(event, velocityTracker, gestureState.e(), !gestureState.o);
                }
            } else {
                // On the last finger up, the snapshot from an earlier pointer lift is reused only
                // when k(event) holds and one exists; otherwise a fresh one is built from this up
                // before it is handed to t.z.
                if (!gestureState.k(event) || gestureState.r == null) {
                    VelocityTracker velocityTracker = gestureState.q;
                    gestureState.r = new q_2(event, velocityTracker, gestureState.e(), !gestureState.o);
                }
                gestureState.t.z(gestureState.r);
            }
            int action = event.getAction();
            boolean multiTouchMode = gestureState.n;
            // Bits 8 to 15 of the raw action hold the pointer index, so 261 and 262 are pointer
            // down and pointer up for index 1; for example, 262 >> 8 & 0xff gives 1.
            int pointerIndexBits = action >> 8 & 0xff;
            int skippedPointer = -1;
            dispatch: {
                // While n is false, the single-finger path runs: downs of the first or second
                // finger reset and restart tracking, moves go to f(event) once m is set, and lifts
                // record a surviving pointer's position.
                if (!multiTouchMode) {
                    if (action != 5 && action != 261 && action != 0) {
                        if (action == 2) {
                            if (gestureState.m) {
                                gestureState.f(event);
                                break dispatch;
                            }
                            action = 2;
                        }
                        if ((action == 6 || action == 262 || action == 1) && gestureState.m) {
                            int pointerIndex;
                            // Lifts store a position only when m is set. If index 0 lifted, the
                            // last pointer is read, otherwise pointer 0; so 262 with two fingers
                            // reads index 0, and 6 with three fingers reads index 2.
                            if (pointerIndexBits == 0) {
                                pointerIndex = event.getPointerCount() - 1;
                            } else {
                                pointerIndex = 0;
                            }
                            gestureState.e = event.getX(pointerIndex);
                            gestureState.f = event.getY(pointerIndex);
                        }
                    } else {
                        // The usable area is the view size minus j, worked out again on every down
                        // so it follows the view's current size.
                        gestureState.k = gestureState.u.getWidth() - gestureState.j;
                        gestureState.l = gestureState.u.getHeight() - gestureState.j;
                        // h() runs before a is replaced. The new a is an obtain copy because
                        // Android may reuse the dispatched event object afterward.
                        gestureState.h();
                        gestureState.a = MotionEvent.obtain(event);
                        gestureState.i(event);
                        gestureState.f(event);
                    }
                } else if (!gestureState.j()) {
                    gestureState.l(MotionEvent.obtain(event));
                    if (gestureState.j() && gestureState.h / gestureState.i > 0.67F) {
                        gestureState.a = MotionEvent.obtain(event);
                    }
                } else {
                    if (action != 1) {
                        if (action == 2) {
                            // On a move, i(event) updates the state first, and then l runs on the
                            // previous event b.
                            gestureState.i(event);
                            MotionEvent previousEvent = gestureState.b;
                            as_2.q(previousEvent);
                            gestureState.l(previousEvent);
                            // Gestures get the move only when h / i is above 0.67; for example, h
                            // 0.7 with i 1.0 passes and h 0.6 does not.
                            if (gestureState.h / gestureState.i > 0.67F) {
                                int size = gestureState.c.size();
                                boolean consumed = false;
                                for (int index = 0; index < size; index++) {
                                    com.google.android.libraries.navigation.internal.pa.b_2 gesture = (com.google.android.libraries.navigation.internal.pa.b_2) gestureState.c.get(index);
                                    as_2.k(gesture.b);
                                    // Each listed gesture must already be active; an inactive one
                                    // aborts the dispatch with IllegalStateException rather than
                                    // being skipped.
                                    if (!gesture.b) {
                                        throw new IllegalStateException("Gesture is not active: "
                                                .concat(gesture.getClass().getName()));
                                    }
                                    // Every gesture sees the move even after another consumes it,
                                    // because |= does not short-circuit; a consumed move becomes
                                    // the new reference event a.
                                    consumed |= gesture.h(gestureState);
                                }
                                if (consumed) {
                                    gestureState.a = MotionEvent.obtain(event);
                                }
                            }
                            break dispatch;
                        }
                        // A cancel runs g() only when m is not set, then resets the state through
                        // h() without touching the reference event.
                        if (action == 3) {
                            if (!gestureState.m) {
                                gestureState.g();
                            }
                            gestureState.h();
                            break dispatch;
                        }
                        // Other actions stop here, so only the lifts 1, 6 and 262 reach the shared
                        // lift handling below.
                        if (action != 6 && action != 262) {
                            break dispatch;
                        }
                    }
                    // This uses the same surviving-pointer rule as the single-finger path. After
                    // the position is stored, g() runs unless m is set. When o is false, l also
                    // runs on the previous event, followed by a second g() check, and then h()
                    // resets the state.
                    gestureState.i(event);
                    int pointerIndex;
                    if (pointerIndexBits == 0) {
                        pointerIndex = event.getPointerCount() - 1;
                    } else {
                        pointerIndex = 0;
                    }
                    gestureState.e = event.getX(pointerIndex);
                    gestureState.f = event.getY(pointerIndex);
                    if (!gestureState.m) {
                        gestureState.g();
                    }
                    if (!gestureState.o) {
                        MotionEvent previousEvent = gestureState.b;
                        as_2.q(previousEvent);
                        gestureState.l(previousEvent);
                        if (!gestureState.m) {
                            gestureState.g();
                        }
                    }
                    gestureState.h();
                }
            }
            int maskedAction = event.getActionMasked();
            long time;
            // p records when fingers last lifted: downs set it to 0, lifts store the event time,
            // and other actions leave it unchanged.
            if (maskedAction != 0) {
                if (maskedAction != 1) {
                    if (maskedAction == 5) {
                        time = 0L;
                        gestureState.p = time;
                    } else if (maskedAction == 6) {
                        time = event.getEventTime();
                        gestureState.p = time;
                    }
                } else {
                    time = event.getEventTime();
                    gestureState.p = time;
                }
            } else {
                time = 0L;
                gestureState.p = time;
            }
            // The detector stage is skipped only for moves that k(event) accepts, so every
            // non-move event reaches it.
            if (event.getActionMasked() != 2 || !gestureState.k(event)) {
                com.google.android.libraries.navigation.internal.pa.f_2 detector = gestureState.s;
                int rawAction = event.getAction();
                // The detector's own tracker is created lazily and released on up or cancel, so
                // the next event after those gets a fresh one.
                if (detector.y == null) {
                    detector.y = VelocityTracker.obtain();
                }
                VelocityTracker tracker = detector.y;
                tracker.addMovement(event);
                int actionCode = rawAction & 0xff;
                int pointerUp;
                if (actionCode == 6) {
                    pointerUp = 1;
                } else {
                    pointerUp = 0;
                }
                if (pointerUp != 0) {
                    skippedPointer = event.getActionIndex();
                }
                // Focus point is the average of all pointers, leaving out the one going up.
                int pointerCount = event.getPointerCount();
                float sumX = 0.0F;
                float sumY = 0.0F;
                for (int index = 0; index < pointerCount; index++) {
                    if (skippedPointer != index) {
                        sumX += event.getX(index);
                        sumY += event.getY(index);
                    }
                }
                // The lifting pointer is left out of the divisor too: with pointers at x = 100,
                // 200 and 300 and index 1 going up, sumX is 400 and the focus x is 200.
                float divisor = pointerUp != 0 ? pointerCount - 1 : pointerCount;
                float focusX = sumX / divisor;
                float focusY = sumY / divisor;
                if (actionCode != 0) {
                    if (actionCode != 1) {
                        if (actionCode != 2) {
                            if (actionCode != 3) {
                                if (actionCode != 5) {
                                    // A secondary lift moves both the last focus and the start
                                    // focus to the center of the remaining fingers, so the next
                                    // move does not jump.
                                    if (actionCode == 6) {
                                        detector.t = focusX;
                                        detector.v = focusX;
                                        detector.u = focusY;
                                        detector.w = focusY;
                                        // Velocities are in pixels per second, capped at i.
                                        tracker.computeCurrentVelocity(1000, detector.i);
                                        int actionIndex = event.getActionIndex();
                                        int pointerId = event.getPointerId(actionIndex);
                                        float xVelocity = tracker.getXVelocity(pointerId);
                                        float yVelocity = tracker.getYVelocity(pointerId);
                                        for (int index = 0; index < pointerCount; index++) {
                                            if (index != actionIndex) {
                                                int otherPointerId = event.getPointerId(index);
                                                // A negative dot product means another finger is
                                                // moving against the lifting one; for example, (100,
                                                // 0) and (-50, 10) give -5000. The tracker is then
                                                // cleared, so later velocities come only from new
                                                // samples.
                                                if (tracker.getXVelocity(otherPointerId) * xVelocity
                                                        + tracker.getYVelocity(otherPointerId) * yVelocity < 0.0F) {
                                                    tracker.clear();
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A new finger moves both focus points to the new center, so
                                    // adding a finger neither scrolls nor counts as leaving the
                                    // tap area.
                                    detector.t = focusX;
                                    detector.v = focusX;
                                    detector.u = focusY;
                                    detector.w = focusY;
                                    detector.a(event);
                                }
                            } else {
                                // A cancel releases the tracker, so the next event starts with a
                                // new one, and clears m.
                                detector.k.e();
                                detector.a(event);
                                VelocityTracker currentTracker = detector.y;
                                if (currentTracker != null) {
                                    currentTracker.recycle();
                                }
                                detector.y = null;
                                detector.m = false;
                            }
                        } else {
                            // Scroll distance is the last focus minus the current focus, so
                            // dragging 10 pixels right gives a scrollX of -10.
                            float scrollX = detector.t - focusX;
                            float scrollY = detector.u - focusY;
                            // While s is set, moves belong to a double tap and go only to the
                            // double-tap listener.
                            if (detector.s) {
                                GestureDetector.OnDoubleTapListener doubleTapListener = detector.l;
                                as_2.q(doubleTapListener);
                                doubleTapListener.onDoubleTapEvent(event);
                            } else if (detector.o) {
                                float deltaX = focusX - detector.v;
                                float deltaY = focusY - detector.w;
                                int touchSlopSquare = detector.e;
                                int intDeltaY = (int) deltaY;
                                int intDeltaX = (int) deltaX;
                                // The distance from the start focus is truncated to int on each
                                // axis before squaring and is compared with e, so a delta of 5.9
                                // counts as 5.
                                int distanceSquare = intDeltaX * intDeltaX + intDeltaY * intDeltaY;
                                if (distanceSquare > touchSlopSquare) {
                                    float distance = (float) Math.sqrt(distanceSquare);
                                    float slop = detector.d;
                                    com.google.android.libraries.navigation.internal.pa.d_2 callbacks = detector.k;
                                    MotionEvent downEvent = detector.q;
                                    // The first scroll leaves out the slop: at distance 20 with d
                                    // at 8, scale is 0.6, so a scrollX of -20 is reported as -12.
                                    // Messages 1, 2 and 3 are then dropped and o is cleared, so
                                    // later moves take the plain scroll branch.
                                    float scale = (distance - slop) / distance;
                                    callbacks.h(downEvent, event, scrollX * scale, scrollY * scale);
                                    detector.t = focusX;
                                    detector.u = focusY;
                                    detector.o = false;
                                    detector.j.removeMessages(3);
                                    detector.j.removeMessages(1);
                                    detector.j.removeMessages(2);
                                }
                                // Moving past f clears p, and the next down needs p before it can
                                // start a double tap.
                                if (distanceSquare > detector.f) {
                                    detector.p = false;
                                }
                            } else if (Math.abs(scrollX) >= 1.0F || Math.abs(scrollY) >= 1.0F) {
                                detector.k.h(detector.q, event, scrollX, scrollY);
                                detector.t = focusX;
                                detector.u = focusY;
                            }
                        }
                    } else {
                        detector.m = false;
                        // This copy of the up is kept as r below, so the next down can time a
                        // double tap against it.
                        MotionEvent upEvent = MotionEvent.obtain(event);
                        if (detector.s) {
                            GestureDetector.OnDoubleTapListener doubleTapListener = detector.l;
                            as_2.q(doubleTapListener);
                            doubleTapListener.onDoubleTapEvent(event);
                        } else if (detector.n) {
                            detector.j.removeMessages(3);
                            detector.n = false;
                            detector.k.d(event);
                        } else if (detector.o) {
                            detector.k.d(event);
                        } else {
                            int pointerId = event.getPointerId(0);
                            tracker.computeCurrentVelocity(1000, detector.i);
                            float yVelocity = tracker.getYVelocity(pointerId);
                            float xVelocity = tracker.getXVelocity(pointerId);
                            float absYVelocity = Math.abs(yVelocity);
                            float minVelocity = detector.h;
                            // A fling needs either axis above h, and the velocity is read only for
                            // the pointer at index 0.
                            if (absYVelocity > minVelocity || Math.abs(xVelocity) > minVelocity) {
                                detector.k.g(detector.q, event, xVelocity, yVelocity);
                            }
                        }
                        // The old saved up is recycled before r takes the new copy, so at most one
                        // up copy is held.
                        MotionEvent previousUp = detector.r;
                        if (previousUp != null) {
                            previousUp.recycle();
                        }
                        detector.r = upEvent;
                        VelocityTracker currentTracker = detector.y;
                        if (currentTracker != null) {
                            currentTracker.recycle();
                            detector.y = null;
                        }
                        // Every up clears s, which ends double-tap mode. Messages 1 and 2 are
                        // dropped, while message 3 stays pending unless a branch above removed it.
                        detector.s = false;
                        detector.j.removeMessages(1);
                        detector.j.removeMessages(2);
                        detector.k.j();
                    }
                } else {
                    GestureDetector.OnDoubleTapListener doubleTapListener = detector.l;
                    if (doubleTapListener != null) {
                        // A pending message 3 marks a recent tap. It is removed either way, and
                        // only then is this down checked as a second tap.
                        boolean hadTapMessage = detector.j.hasMessages(3);
                        if (hadTapMessage) {
                            detector.j.removeMessages(3);
                        }
                        MotionEvent downEvent = detector.q;
                        if (downEvent != null) {
                            MotionEvent previousUp = detector.r;
                            // A double tap needs a saved up, p still set, and no more than c
                            // between the previous up and this down.
                            if (previousUp != null && hadTapMessage && detector.p && event.getEventTime() - previousUp.getEventTime()
                                    <= com.google.android.libraries.navigation.internal.pa.f_2.c) {
                                int downX = (int) downEvent.getX();
                                int eventX = (int) event.getX();
                                int downY = (int) downEvent.getY();
                                int eventY = (int) event.getY();
                                int doubleTapSlopSquare = detector.g;
                                int dy = downY - eventY;
                                int dx = downX - eventX;
                                // The previous down and this down are compared by squared int
                                // distance against g; for example, 10 and 5 pixels apart gives
                                // 125.
                                if (dx * dx + dy * dy < doubleTapSlopSquare) {
                                    detector.s = true;
                                    // onDoubleTap gets the previous down q, which has to happen
                                    // before q is recycled and replaced below.
                                    doubleTapListener.onDoubleTap(detector.q);
                                    doubleTapListener.onDoubleTapEvent(event);
                                } else {
                                    // Any down that does not complete a double tap schedules
                                    // message 3 after c.
                                    detector.j.sendEmptyMessageDelayed(3,
                                            com.google.android.libraries.navigation.internal.pa.f_2.c);
                                }
                            } else {
                                detector.j.sendEmptyMessageDelayed(3,
                                        com.google.android.libraries.navigation.internal.pa.f_2.c);
                            }
                        } else {
                            detector.j.sendEmptyMessageDelayed(3, com.google.android.libraries.navigation.internal.pa.f_2.c);
                        }
                    }
                    // The start and last focus both begin at this down's center, and o, p and m
                    // are set so that moves start inside the tap area.
                    detector.t = focusX;
                    detector.v = focusX;
                    detector.u = focusY;
                    detector.w = focusY;
                    MotionEvent oldDownEvent = detector.q;
                    if (oldDownEvent != null) {
                        oldDownEvent.recycle();
                    }
                    MotionEvent newDownEvent = MotionEvent.obtain(event);
                    detector.q = newDownEvent;
                    detector.o = true;
                    detector.p = true;
                    detector.m = true;
                    detector.n = false;
                    // Message 2 is scheduled only when x is set, at b plus a after the down time;
                    // message 1 is scheduled on every down at b after it.
                    if (detector.x) {
                        detector.j.removeMessages(2);
                        detector.j.sendEmptyMessageAtTime(2,
                                newDownEvent.getDownTime() + com.google.android.libraries.navigation.internal.pa.f_2.b
                                + com.google.android.libraries.navigation.internal.pa.f_2.a);
                    }
                    detector.j.sendEmptyMessageAtTime(1,
                            newDownEvent.getDownTime() + com.google.android.libraries.navigation.internal.pa.f_2.b);
                    detector.k.f();
                }
            }
            // Every event that reaches the gesture code is reported as consumed, even when no
            // branch acted on it.
            return true;
        }
        return false;
    }
}
