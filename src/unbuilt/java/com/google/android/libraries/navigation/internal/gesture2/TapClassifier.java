package com.google.android.libraries.navigation.internal.gesture2;

import android.annotation.SuppressLint;

import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/** Gesture detector for taps. */
public final class TapClassifier extends b_2 {
  /** Squared maximum movement of a pointer during a tap. */
  private final float tapSlopSquared;

  /** Creates a new instance. */
  public TapClassifier(j_2 owner, float pivotX, float pivotY, float tapSlop) {
    super(owner, pivotX, pivotY);
    // Squared once here so the check in i never needs a square root.
    this.tapSlopSquared = tapSlop * tapSlop;
  }

  @Override
  protected final void c(n_2 lastEvent) {
    a.l(lastEvent, true);
  }

  @Override
  protected final boolean d(n_2 startEvent) {
    return a.t(startEvent, true);
  }

  @Override
  public final boolean e() {
    return true;
  }

  @Override
  public final boolean f() {
    return true;
  }

  @Override
  public final boolean g() {
    return true;
  }

  @Override
  public final boolean h(n_2 ev) {
    return a.s(ev, true);
  }

  @SuppressLint("DefaultLocale")
  @Override
  public final int i(
      long deadline,
      Deque data,
      List positions) {
    // Find the first and the last events with two pointers.
    h_2 startEv = null;
    // The scans run independently from both ends, so with a single two-pointer event both startEv
    // and stopEv point at it and the movement is zero.
    h_2 stopEv = null;

    for (Iterator it = data.iterator(); it.hasNext(); ) {
      h_2 ev = (h_2) it.next();
      if (ev.d == 2) {
        startEv = ev;
        break;
      }
    }
    for (Iterator it = data.descendingIterator(); it.hasNext(); ) {
      h_2 ev = (h_2) it.next();
      if (ev.d == 2) {
        stopEv = ev;
        break;
      }
    }

    // No two-pointer event in the window means this is not a two-finger tap; 1 rejects it.
    if (startEv == null || stopEv == null) {
      return 1;
    }

    // The last two-pointer event may lie at most 300 after the deadline; with a deadline of 1000,
    // a stop at 1301 fails.
    if (stopEv.c - deadline > 300) {
      // The last two-pointer event came too late.
      return 1;
    }

    float x1 = stopEv.b(0) - startEv.b(0);
    float y1 = stopEv.c(0) - startEv.c(0);
    float x2 = stopEv.b(1) - startEv.b(1);
    float y2 = stopEv.c(1) - startEv.c(1);

    // Comparing squared lengths avoids a square root; a move of (3, 4) gives 25, which passes a
    // slop of 5 since 25 equals 25.
    float maxsq = Math.max(x1 * x1 + y1 * y1, x2 * x2 + y2 * y2);
    if (maxsq > tapSlopSquared) {
      // A pointer moved too far.
      return 1;
    }

    // 3 accepts the tap.
    return 3;
  }
}
