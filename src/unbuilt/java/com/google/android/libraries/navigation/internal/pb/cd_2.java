/*
 * Key listener for a map view. Its constructor fills map a from key codes to cc_2 actions, and
 * onKey notifies the controller on each key event.
 */
package com.google.android.libraries.navigation.internal.pb;

import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class cd_2 implements View.OnKeyListener {
    private final com.google.android.libraries.navigation.internal.pa.u_2 b;
    private final Map a = new HashMap();

    public cd_2(com.google.android.libraries.navigation.internal.pa.u_2 controller) {
        this.b = controller;
        a(cc_2.PAN_UP, 19);
        a(cc_2.PAN_DOWN, 20);
        a(cc_2.PAN_RIGHT, 22);
        a(cc_2.PAN_LEFT, 21);
        // Several codes can share one action: ZOOM_IN gets three, ZOOM_OUT two. Putting a code
        // twice would keep only the later action.
        a(cc_2.ZOOM_IN, 157, 70, 81);
        a(cc_2.ZOOM_OUT, 156, 69);
    }

    private final void a(cc_2 action, int... keyCodes) {
        for (int i = 0; i < keyCodes.length; i++) {
            this.a.put(Integer.valueOf(keyCodes[i]), action);
        }
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        this.b.b();
        // Returning false leaves the event unconsumed, so it continues to other handlers after the
        // controller's b() call.
        return false;
    }
}
