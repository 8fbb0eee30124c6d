/*
 * Lazily creates one shared instance that runs a background HandlerThread and posts to it through
 * a Handler bound to that thread's looper. The constructor first reads j_2.a so j_2's static
 * initializer runs, then calls a() to start the thread. The flag c keeps a() from starting a
 * second thread. b() uses double-checked locking on e, and d is volatile so other threads see a
 * fully built instance.
 */
package com.huawei.location;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Singleton that owns the background thread used for log persistence.
 */
public final class h_2 {
    public static final Object e = new Object();

    public static volatile h_2 d;

    public boolean c = false;

    public a_2 a;

    public Handler b;

    public h_2() {
        // reading j_2.a runs j_2's static initializer
        int initMarker = j_2.a;
        a();
    }

    public static h_2 b() {
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    d = new h_2();
                }
            }
        }
        return d;
    }

    public final void a() {
        if (c) {
            return;
        }
        c = true;
        a = new a_2(this);
        a.start();
        // getLooper waits for the started thread's looper, so start() must come first; an
        // unstarted HandlerThread would give no looper.
        b = new Handler(a.getLooper());
    }

    public static final class a_2 extends HandlerThread {
        public h_2 b;

        public a_2(h_2 b) {
            super("LogPersistenceManagerThread");
            this.b = b;
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
        }
    }
}
