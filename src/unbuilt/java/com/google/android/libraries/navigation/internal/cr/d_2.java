/*
 * Abstract read-only view of a marker style value: three typed parts, two ints, three am_2 and
 * three oc.d_2 references, a String and eight flags. i_2 implements it, and its equals compares
 * any d_2 through these accessors except i(), j() and k(), so another subclass compares equal when
 * the rest match.
 */
package com.google.android.libraries.navigation.internal.cr;

public abstract class d_2 {
    public abstract int a();

    public abstract int b();

    public abstract ax_2 c();

    public abstract ay_2 d();

    public abstract az_2 e();

    public abstract com.google.android.libraries.navigation.internal.nz.am_2 f();

    public abstract com.google.android.libraries.navigation.internal.nz.am_2 g();

    public abstract com.google.android.libraries.navigation.internal.nz.am_2 h();

    public abstract com.google.android.libraries.navigation.internal.oc.d_2 i();

    public abstract com.google.android.libraries.navigation.internal.oc.d_2 j();

    public abstract com.google.android.libraries.navigation.internal.oc.d_2 k();

    public abstract String l();

    public abstract boolean m();

    public abstract boolean n();

    public abstract boolean o();

    public abstract boolean p();

    public abstract boolean q();

    public abstract boolean r();

    public abstract boolean s();

    public abstract boolean t();
}
