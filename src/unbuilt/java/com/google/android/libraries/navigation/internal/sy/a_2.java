/*
 * Base implementation of s_2 where a() returns Long.MAX_VALUE, b() does nothing, d() is false, and
 * e() sets the flag that c() reports.
 */
package com.google.android.libraries.navigation.internal.sy;

public abstract class a_2 implements s_2 {
    /**
     * Starts false, and only e() sets it; nothing here clears it.
     */
    private boolean a;

    protected a_2() {
    }

    @Override
    public long a() {
        return Long.MAX_VALUE;
    }

    @Override
    public final void b() {
    }

    @Override
    public final boolean c() {
        return this.a;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public final void e() {
        this.a = true;
    }
}
