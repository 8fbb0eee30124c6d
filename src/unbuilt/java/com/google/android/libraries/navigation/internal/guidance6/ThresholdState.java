/*
 * Per-listener threshold record for remaining distance (X) and time (Y). LocationListener compares
 * each change with the thresholds, and when it notifies it moves lastX and lastY, which start at
 * 0.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.controls.RemainingInfoListener;

final class ThresholdState {
    public int lastX;
    public int lastY;
    public final int thresholdY;
    public final int thresholdX;
    public final RemainingInfoListener listener;

    public ThresholdState(int thresholdX, int thresholdY, RemainingInfoListener listener) {
        this.thresholdY = thresholdY;
        this.thresholdX = thresholdX;
        this.listener = listener;
    }
}
