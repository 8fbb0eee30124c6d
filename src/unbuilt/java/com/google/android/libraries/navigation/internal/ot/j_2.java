/*
 * Abstract producer with four methods, one for each input kind (fy_2, ev_2, int id, Bitmap), each
 * returning Object; h_2 forwards them to nz.at_2.
 */
package com.google.android.libraries.navigation.internal.ot;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.messages5.ev_2;
import com.google.android.libraries.navigation.internal.messages5.fy_2;

public abstract class j_2 {

    /**
     * One shared i_2 instance, created when j_2 is initialized; only its e method returns a value.
     */
    public static final j_2 a = new i_2();

    public abstract Object c(fy_2 road);

    public abstract Object d(ev_2 earth);

    public abstract Object e(int id);

    public abstract Object f(Bitmap bitmap);

}
