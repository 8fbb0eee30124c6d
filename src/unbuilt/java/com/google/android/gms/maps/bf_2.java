/*
 * Builds a street-view panorama delegate through creator.d once both an activity (through o) and
 * an a_2 value (through m) are stored; each setter calls n, so either may come first. The
 * delegate, wrapped with the fragment in a be_2, goes to e.a. Each callback waiting in d is then
 * passed to l on the inherited a cast to be_2, which wraps it in a bd_2.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.map.cl_2;
import com.google.android.libraries.navigation.internal.map.cr_2;

import java.util.ArrayList;
import java.util.List;

final class bf_2 extends com.google.android.libraries.navigation.internal.ll.i_2 {
    protected com.google.android.libraries.navigation.internal.ll.a_2 e;
    private Activity g;
    public final List d = new ArrayList<>();
    private final Fragment f;

    public bf_2(Fragment fragment) {
        this.f = fragment;
    }

    @Override
    protected final void m(com.google.android.libraries.navigation.internal.ll.a_2 listener) {
        this.e = listener;
        n();
    }

    // Creates the panorama delegate once both the activity and the listener are set, then flushes queued callbacks.
    public final void n() {
        Activity activity = this.g;
        // Nothing happens while g or e is null or a is set; the later setter call tries again.
        if (activity != null && this.e != null && a == null) {
            try {
                MapsInitializer.initialize(activity);
                cl_2 panoramaDelegate;
                try {
                    com.google.android.libraries.navigation.internal.lv.i_2 creator = cr_2.a(this.g);
                    Activity activityToWrap = this.g;
                    panoramaDelegate = creator.d(new com.google.android.libraries.navigation.internal.ll.n_2(activityToWrap));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                this.e.a(new be_2(f, panoramaDelegate));
                for (OnStreetViewPanoramaReadyCallback callback : (List<OnStreetViewPanoramaReadyCallback>) d) {
                    ((be_2) a).l(callback);
                }
                d.clear();
                return;
            } catch (com.google.android.libraries.navigation.internal.kz.af_2 ignored) {}
        }
    }

    public final void o(Activity activity) {
        this.g = activity;
        n();
    }
}
