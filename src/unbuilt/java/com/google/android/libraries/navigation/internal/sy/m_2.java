/*
 * Wraps the m$a passed in, which stays fixed for the object's life.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.ii.m$a;

public final class m_2 {
    public final m$a a;

    public m_2(m$a theme) {
        this.a = theme;
    }
}
