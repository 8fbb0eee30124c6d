/*
 * Factory whose a() returns a new LevelState on every call.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class FocusStateFactory implements f_2 {
    @Override
    public final Object a() {
        return new LevelState();
    }
}
