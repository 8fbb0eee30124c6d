/*
 * Forwards view creation, state and other calls from a fragment to the street-view delegate b,
 * turning each RemoteException into an unchecked RuntimeRemoteException. Methods that take a
 * Bundle never give the caller's bundle to b. Each builds a fresh stateCopy and runs cq_2.d with
 * (bundle, stateCopy) before the delegate call and with the arguments swapped after it. When the
 * fragment's arguments hold a StreetViewPanoramaOptions entry, b.b also receives it, and l hands
 * ready callbacks to b.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.map.cl_2;
import com.google.android.libraries.navigation.internal.map.cq_2;

public final class be_2 implements com.google.android.libraries.navigation.internal.ll.m_2 {
    private final cl_2 b;
    private final Fragment a;

    public be_2(Fragment fragment, cl_2 delegate) {
        this.b = delegate;
        com.google.android.libraries.navigation.internal.le.ba_2.j(fragment);
        this.a = fragment;
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        com.google.android.libraries.navigation.internal.ll.l_2 viewWrapper;
        try {
            Bundle stateCopy = new Bundle();
            cq_2.d(bundle, stateCopy);
            cl_2 delegate = this.b;
            com.google.android.libraries.navigation.internal.ll.n_2 inflaterWrapper = new com.google.android.libraries.navigation.internal.ll.n_2(inflater);
            // The container is wrapped but not passed on.
            new com.google.android.libraries.navigation.internal.ll.n_2(group);
            viewWrapper = delegate.j(inflaterWrapper, stateCopy);
            // If delegate.j throws a RemoteException, this second cq_2.d call is skipped.
            cq_2.d(stateCopy, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The object that n_2.a returns from the wrapper is cast to View, so anything else would
        // throw ClassCastException.
        return (View) com.google.android.libraries.navigation.internal.ll.n_2.a(viewWrapper);
    }

    @Override
    public final void b(Bundle bundle) {
        try {
            Bundle stateCopy = new Bundle();
            cq_2.d(bundle, stateCopy);
            Bundle arguments = a.getArguments();
            // cq_2.f runs only when arguments is non-null and holds the exact key
            // "StreetViewPanoramaOptions"; otherwise b.b receives stateCopy straight from the
            // first cq_2.d call.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                cq_2.f(stateCopy, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            b.b(stateCopy);
            cq_2.d(stateCopy, bundle);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void c() {
        try {
            b.c();
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void d() {
        try {
            b.d();
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void e(Activity activity, Bundle bundle, Bundle savedState) {
        try {
            Bundle stateCopy = new Bundle();
            cq_2.d(savedState, stateCopy);
            cl_2 delegate = this.b;
            // The activity is wrapped but not passed on.
            new com.google.android.libraries.navigation.internal.ll.n_2(activity);
            // savedState still goes through cq_2.d before and after delegate.k, in the same order
            // as the other Bundle methods.
            delegate.k();
            cq_2.d(stateCopy, savedState);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void f() {}

    /**
     * The method letters do not line up with the delegate's: g calls b.e, h calls b.f, i calls
     * b.g, j calls b.h and k calls b.i.
     */
    @Override
    public final void g() {
        try {
            b.e();
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void h() {
        try {
            b.f();
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void i(Bundle bundle) {
        // b.g receives stateCopy rather than bundle, with cq_2.d run in the same before-and-after
        // order as in a and b.
        try {
            Bundle stateCopy = new Bundle();
            cq_2.d(bundle, stateCopy);
            b.g(stateCopy);
            cq_2.d(stateCopy, bundle);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void j() {
        try {
            b.h();
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void k() {
        try {
            b.i();
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The callback is wrapped in a bd_2, so it runs only when that wrapper's a method is called,
     * receiving a new StreetViewPanorama built from the cj_2 it is given.
     */
    public final void l(OnStreetViewPanoramaReadyCallback callback) {
        try {
            b.a(new bd_2(callback));
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
