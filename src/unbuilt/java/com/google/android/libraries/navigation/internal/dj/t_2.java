/*
 * Receives sensor callbacks for the v_2 controller and holds its lock g throughout. It copies each
 * reading into the controller's arrays, feeds the optional filter q, and decides whether to report
 * through m. The branch taken depends on comparing the event's sensor by identity with the sensors
 * r_2 stored in n, p, x, w, u, v and G. Samples from p and x record arrival times E and F. Reports
 * are throttled against I, C and D unless J is still Long.MIN_VALUE.
 */
package com.google.android.libraries.navigation.internal.dj;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

final class t_2 implements SensorEventListener {
    final v_2 a;

    public t_2(v_2 sensorController) {
        this.a = sensorController;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        synchronized (this.a.g) {
            // Only accuracy changes for sensor w are recorded; changes for every other sensor are
            // ignored.
            if (sensor == this.a.w) {
                // When r.c is set and a filter exists, the platform's accuracy is replaced by a
                // value derived from h.e through db.o_2.a.
                if (this.a.r.c && this.a.q != null) {
                    synchronized (this.a.g) {
                        accuracy = com.google.android.libraries.navigation.internal.db.o_2.a((int) this.a.h.e);
                    }
                }
                w_2 state = this.a.h;
                state.d = accuracy;
                state.b();
            }
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        synchronized (this.a.g) {
            v_2 controller = this.a;
            // now comes from h's clock rather than event.timestamp. It stamps E and F and is
            // passed to m, while the filter receives event time in milliseconds.
            long now = controller.h.b.c();
            Sensor sensor = event.sensor;
            int index = 0;
            // Samples from n are only copied here, and they reach m below without any throttling.
            if (sensor == controller.n) {
                System.arraycopy(event.values, 0, controller.o, 0, 3);
            } else if (sensor == controller.p) {
                System.arraycopy(event.values, 0, controller.y, 0, 3);
                // j derives A from the raw copy in y, and A is what gets compared with C before
                // reporting.
                v_2.j(controller.y, controller.A);
                controller.E = now;
                com.google.android.libraries.navigation.internal.dk.a_2 filter = controller.q;
                if (filter != null) {
                    filter.f(controller.y, event.accuracy, TimeUnit.NANOSECONDS.toMillis(event.timestamp));
                }
            } else if (sensor == controller.x) {
                System.arraycopy(event.values, 0, controller.z, 0, 3);
                v_2.j(controller.z, controller.B);
                controller.F = now;
            } else {
                if (sensor != controller.G) {
                    if (sensor == controller.w) {
                        com.google.android.libraries.navigation.internal.dk.a_2 filter = controller.q;
                        if (filter != null) {
                            float[] values = event.values;
                            // Events with fewer than three values are dropped. Samples from w
                            // never report through m, only through the filter.
                            if (values.length >= 3) {
                                filter.f(Arrays.copyOf(values, 3), event.accuracy,
                                        TimeUnit.NANOSECONDS.toMillis(event.timestamp));
                            }
                        }
                        return;
                    }
                    Sensor gyroscope = controller.u;
                    // u feeds the filter only when no v sensor is stored. Otherwise its events
                    // fall through to v_2.i below.
                    if (sensor == gyroscope && controller.v == null) {
                        com.google.android.libraries.navigation.internal.dk.a_2 filter = controller.q;
                        if (filter != null) {
                            float[] values = event.values;
                            long timestamp = event.timestamp;
                            int rotation = controller.R;
                            long lastTimestamp = filter.m;
                            // If more than one second has passed since the previous sample time m,
                            // d() runs first. An m of 0 or less means there is no prior sample, so
                            // d() is skipped.
                            if (lastTimestamp > 0L && timestamp - lastTimestamp > TimeUnit.SECONDS.toNanos(1L)) {
                                filter.d();
                            }
                            System.arraycopy(values, 0, filter.b, 0, 3);
                            filter.m = timestamp;
                            // R is the value that the timer task u_2 refreshes every 500 ms.
                            filter.c(timestamp, rotation);
                        }
                        return;
                    }
                    Sensor gameRotation = controller.v;
                    if (sensor == gameRotation && gyroscope == null) {
                        com.google.android.libraries.navigation.internal.dk.b_2 filter = controller.q;
                        if (filter != null) {
                            // When n returns true, the sample is discarded before any filter state
                            // changes.
                            if (v_2.n(gameRotation, event.values)) {
                                return;
                            }
                            float[] values = event.values;
                            long timestamp = event.timestamp;
                            int rotation = controller.R;
                            long millis = TimeUnit.NANOSECONDS.toMillis(timestamp);
                            float[] initialMatrix = filter.j;
                            if (initialMatrix != null) {
                                com.google.android.libraries.navigation.internal.dk.f_2 listener = filter.s;
                                if (listener != null) {
                                    SensorManager.getQuaternionFromVector(filter.w, values);
                                    x_2 latestSample = filter.y;
                                    float[] quaternion = filter.w;
                                    // getQuaternionFromVector writes w first, so the components
                                    // are reordered to x, y, z, w for x_2.
                                    latestSample.h(quaternion[1], quaternion[2], quaternion[3], quaternion[0]);
                                    // The first sample only seeds h and g from j and records y as
                                    // the previous sample; nothing is sent to the listener.
                                    if (!filter.o) {
                                        System.arraycopy(initialMatrix, 0, filter.h, 0, 9);
                                        filter.g.d(filter.h);
                                        filter.x.i(filter.y);
                                        filter.o = true;
                                    } else {
                                        // Rotation from the previous sample to the current one.
                                        x_2 delta = filter.d;
                                        x_2 previous = filter.x;
                                        x_2 latest = filter.y;
                                        float prevW = previous.d;
                                        float curX = latest.a;
                                        float prevX = previous.a;
                                        float curW = latest.d;
                                        float prevY = previous.b;
                                        float curZ = latest.c;
                                        float prevZ = previous.c;
                                        float curY = latest.b;
                                        // These four lines compute the conjugate of the previous
                                        // quaternion times the latest one. For example, two
                                        // identical unit samples give (0, 0, 0, 1).
                                        delta.a = prevW * curX - prevX * curW - prevY * curZ + prevZ * curY;
                                        delta.b = prevW * curY + prevX * curZ - prevY * curW - prevZ * curX;
                                        delta.c = prevW * curZ - prevX * curY + prevY * curX - prevZ * curW;
                                        delta.d = prevW * curW + prevX * curX + prevY * curY + prevZ * curZ;
                                        previous.i(latest);
                                        x_2 orientation = filter.g;
                                        orientation.e(orientation, filter.d);
                                        orientation.f(orientation);
                                        SensorManager.getRotationMatrixFromVector(filter.e, values);
                                        // The matrix built from the raw vector is passed through a
                                        // with R. The result is stored in f and handed to the
                                        // listener with the event time in milliseconds.
                                        listener.c(filter.f = filter.a(rotation, filter.e), millis);
                                        // At most once per 1000 ms of event time, g is written
                                        // into h, h is passed through a, and u is stamped.
                                        if (millis - filter.u > 1000L) {
                                            filter.g.b(filter.h);
                                            filter.a(rotation, filter.h);
                                            filter.u = millis;
                                        }
                                        filter.b(millis);
                                    }
                                }
                            }
                        }
                        return;
                    }
                    // Any sensor not matched above goes to v_2.i and is never reported.
                    v_2.i(sensor);
                    return;
                }
                float[] values = event.values;
                // At most four values are kept here; a fifth value is read separately below.
                System.arraycopy(values, 0, controller.H, 0, Math.min(values.length, 4));
                if (event.values.length == 3) {
                    // Three-value rotation vectors lack the scalar part; derive it.
                    float[] quaternion = controller.H;
                    float sumOfSquares = 0.0F;
                    for (int component = 0; component < 3; component++) {
                        float value = quaternion[component];
                        sumOfSquares += value * value;
                    }
                    // Clamping at 1 stops rounding from producing a negative root. For example,
                    // (0.6, 0, 0) gives a sum of 0.36 and a scalar of 0.8.
                    quaternion[3] = (float) Math.sqrt(1.0 - Math.min(sumOfSquares, 1.0F));
                }
                if (v_2.n(controller.G, controller.H)) {
                    return;
                }
                if (event.values.length >= 5) {
                    synchronized (controller.g) {
                        // Only events that carry a fifth value update h.l.
                        controller.h.l = event.values[4];
                    }
                }
            }
            Sensor eventSensor = event.sensor;
            synchronized (controller.g) {
                if (eventSensor != controller.n) {
                    if (eventSensor == controller.G) {
                        if (controller.J != Long.MIN_VALUE) {
                            while (true) {
                                // Once all four NaN patterns match, the sample is reported only if
                                // |f(H, I)| is below the threshold; otherwise the event ends here.
                                // The threshold is the field v_2.f when j is UPDATE_FREQUENCY_FAST
                                // and v_2.e otherwise.
                                if (index >= 4) {
                                    double threshold = controller.j
                                            == com.google.android.libraries.navigation.internal.db.n_2.UPDATE_FREQUENCY_FAST
                                            ? v_2.f : v_2.e;
                                    if (Math.abs(v_2.f(controller.H, controller.I)) < threshold) {
                                        break;
                                    }
                                    return;
                                }
                                // A component that becomes NaN, or stops being NaN, counts as a
                                // change and is reported at once.
                                if (Float.isNaN(controller.H[index]) != Float.isNaN(controller.I[index])) {
                                    break;
                                }
                                index++;
                            }
                        }
                    } else {
                        if (eventSensor == controller.u || eventSensor == controller.v) {
                            return;
                        }
                        // If the latest p and x arrival times on h's clock differ by more than
                        // v_2.a, nothing is reported.
                        if (Math.abs(controller.E - controller.F) > v_2.a) {
                            return;
                        }
                        if (controller.J != Long.MIN_VALUE) {
                            double threshold = controller.j
                                    == com.google.android.libraries.navigation.internal.db.n_2.UPDATE_FREQUENCY_FAST
                                    ? v_2.d : v_2.c;
                            // Once J is set, at least one of f(A, C) or f(B, D) must fall below
                            // v_2.d (fast) or v_2.c. A NaN result fails its comparison.
                            if (!(v_2.f(controller.A, controller.C) < threshold) && !(v_2.f(controller.B, controller.D) < threshold)) {
                                return;
                            }
                        }
                    }
                }
            }
            if (controller.q != null) {
                // K records the event time in milliseconds only while a filter is present.
                controller.K = TimeUnit.NANOSECONDS.toMillis(event.timestamp);
            }
            // This point is reached by n samples, by accepted G samples, and by p or x samples
            // that pass the checks above.
            controller.m(now, event.sensor);
        }
    }
}
