/*
 * Applies a requested update frequency b to the owner v_2 by choosing and storing sensors, all
 * under the owner's lock g. The captured generation c is checked against the owner's counter N, so
 * only the newest request takes effect. Sensors are tried in a fixed order of preference. When s
 * is set and a companion sensor is missing, filter q is cleared and Q is reset to Long.MIN_VALUE,
 * which turns off the filter branches in t_2.
 */
package com.google.android.libraries.navigation.internal.dj;

import android.hardware.Sensor;
import android.os.Build;

public final class r_2 implements Runnable {
    public final int c;
    public final com.google.android.libraries.navigation.internal.db.n_2 b;
    public final v_2 a;

    public r_2(
        v_2 owner,
        com.google.android.libraries.navigation.internal.db.n_2 frequency,
        int generation) {
        this.a = owner;
        this.b = frequency;
        this.c = generation;
    }

    @Override
    public final void run() {
        synchronized (this.a.g) {
            // Emulator hardware is skipped.
            String buildplatform = Build.HARDWARE;
            if (buildplatform.equals("goldfish") || buildplatform.equals("ranchu") || buildplatform.equals("cutf_cvm") || buildplatform.equals("starfish")) {
                return;
            }
            if (this.a.i) {
                int current = this.a.N.get();
                synchronized (this.a.g) {
                    // A runnable created before a newer request advanced N exits here without
                    // touching any sensor state.
                    if (this.c != current) {
                        return;
                    }
                    // Requesting the frequency that is already applied changes nothing.
                    if (this.a.j == this.b) {
                        return;
                    }
                    this.a.j = this.b;
                    // A frequency whose d is 0 is requested with 3 instead. Any other d is passed
                    // to h unchanged.
                    int delay = this.b.d;
                    if (delay == 0) {
                        delay = 3;
                    }
                    this.a.l();
                    // l() always runs before any sensor is chosen. If o() then returns true, no
                    // sensor is requested at all.
                    if (this.a.o()) {
                        return;
                    }
                    // h returns null when it cannot supply a sensor. The code-11 result is
                    // preferred, and only when it is missing does the code-2 and code-1 pair below
                    // get tried.
                    Sensor rotationVector = this.a.h(delay, 11);
                    if (rotationVector != null) {
                        this.a.G = rotationVector;
                        Sensor magneticField = this.a.h(delay, 2);
                        if (magneticField != null) {
                            this.a.w = magneticField;
                        } else if (this.a.s) {
                            this.a.q = null;
                            this.a.Q = Long.MIN_VALUE;
                        }
                        if (this.a.s) {
                            Sensor gameRotation = this.a.h(delay, 15);
                            if (gameRotation != null) {
                                this.a.v = gameRotation;
                            } else {
                                this.a.q = null;
                                this.a.Q = Long.MIN_VALUE;
                            }
                        }
                    } else {
                        Sensor magnetic = this.a.h(delay, 2);
                        Sensor accelerometer = this.a.h(delay, 1);
                        // If only one of the pair was found, l() runs again. The single code-3
                        // sensor then becomes the fallback, and k records whether its vendor
                        // appears in v_2.b.
                        if (magnetic == null || accelerometer == null) {
                            if (magnetic != null || accelerometer != null) {
                                this.a.l();
                            }
                            if (this.a.s) {
                                this.a.q = null;
                                this.a.Q = Long.MIN_VALUE;
                            }
                            Sensor orientation = this.a.h(delay, 3);
                            if (orientation != null) {
                                this.a.n = orientation;
                                this.a.k = v_2.b.contains(orientation.getVendor());
                            }
                        } else {
                            this.a.p = magnetic;
                            this.a.x = accelerometer;
                            if (this.a.s) {
                                // This sensor is requested with 0 rather than the computed delay.
                                Sensor gyroscope = this.a.h(0, 4);
                                if (gyroscope != null) {
                                    this.a.u = gyroscope;
                                } else {
                                    this.a.q = null;
                                    this.a.Q = Long.MIN_VALUE;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
