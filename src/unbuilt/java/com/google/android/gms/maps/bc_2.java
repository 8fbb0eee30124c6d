/*
 * Builds a map delegate for a fragment once both an activity (through o) and an a_2 value (through
 * m) are stored; each setter calls n, so either may come first. The delegate, wrapped with the
 * fragment in a bb_2, goes to e.a, and the OnMapReadyCallback objects waiting in d are then handed
 * to the inherited a cast to bb_2.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.map.cr_2;

import java.util.ArrayList;
import java.util.List;

final class bc_2 extends com.google.android.libraries.navigation.internal.ll.i_2 {
    protected com.google.android.libraries.navigation.internal.ll.a_2 e;
    private Activity g;
    public final List d = new ArrayList<>();
    private final Fragment f;

    public bc_2(Fragment fragment) {
        this.f = fragment;
    }

    @Override
    protected final void m(com.google.android.libraries.navigation.internal.ll.a_2 listener) {
        this.e = listener;
        n();
    }

    // Creates the map delegate once both the activity and the listener are set, then flushes queued callbacks.
    public final void n() {
        Activity activity = this.g;
        // While g or e is still null, or a is already set, n does nothing, and the later setter
        // call tries again.
        if (activity != null && this.e != null && a == null) {
            try {
                MapsInitializer.initialize(activity);
                com.google.android.libraries.navigation.internal.lv.i_2 creator = cr_2.a(this.g);
                Activity activityToWrap = this.g;
                com.google.android.libraries.navigation.internal.lv.q_2 mapDelegate = creator.b(new com.google.android.libraries.navigation.internal.ll.n_2(activityToWrap));
                this.e.a(new bb_2(f, mapDelegate));
                // Every element of d is cast to OnMapReadyCallback, and d is cleared only after
                // all of them are passed on; if af_2 is thrown, the catch swallows it and d keeps
                // its entries.
                for (OnMapReadyCallback callback : (List<OnMapReadyCallback>) d) {
                    ((bb_2) a).l(callback);
                }
                d.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (com.google.android.libraries.navigation.internal.kz.af_2 ignored) {}
            return;
        }
    }

    public final void o(Activity activity) {
        this.g = activity;
        n();
    }
}
