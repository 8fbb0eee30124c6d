/*
 * Strategy that w_2 hands the client, a non-null key, its notify flag and the result source to;
 * s_2 implements it.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.ao_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

interface v_2 {
    void a(ah_2 locationClient, ao_2 listenerKey, boolean notifyService, r_2 resultSource) throws RemoteException;
}
