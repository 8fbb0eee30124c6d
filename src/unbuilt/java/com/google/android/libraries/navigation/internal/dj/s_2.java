/*
 * Decides whether a new (x, y) reading differs enough from the last accepted one. It returns true,
 * and stores the reading, only when it does.
 */
package com.google.android.libraries.navigation.internal.dj;

final class s_2 {
    private long a = Long.MIN_VALUE;
    private float b;
    private float c;

    public s_2() {
    }

    public final boolean a(long sensorTime, float x, float y, com.google.android.libraries.navigation.internal.db.n_2 updateFrequency) {
        boolean changed;
        long last = this.a;
        // The first call counts as a change. So does a change in whether x equals -1 or y equals
        // -1000, without comparing magnitudes.
        if (last != Long.MIN_VALUE && (y == -1000.0f) == (this.c == -1000.0f) && (x == -1.0f) == (this.b == -1.0f)) {
            com.google.android.libraries.navigation.internal.db.n_2 noneFrequency = com.google.android.libraries.navigation.internal.db.n_2.UPDATE_FREQUENCY_NONE;
            int ordinal = updateFrequency.ordinal();
            double limit = 2.0d;
            // Ordinal 2 lowers the threshold from 2.0 to 0.2. For example, y moving from 10 to
            // 10.5 passes at 0.2 but not at 2.0.
            if (ordinal == 2) {
                limit = 0.20000000298023224d;
            }
            float threshold = (float) limit;
            float absX = Math.abs(com.google.android.libraries.navigation.internal.hy.l_2.e(x - this.b));
            float absY = Math.abs(y - this.c);
            changed = absX > threshold || absY > threshold;
        } else {
            changed = true;
        }
        // The baseline moves only on a change, so slow drift is measured against the last accepted
        // reading.
        if (changed) {
            this.a = sensorTime;
            this.b = x;
            this.c = y;
        }
        return changed;
    }
}
