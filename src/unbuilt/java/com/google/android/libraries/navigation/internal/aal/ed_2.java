/*
 * Contract for a single-letter API over one object. It has setters for values such as bounds, a
 * @MapColorScheme colour scheme, strings, numbers and lv types, and boolean queries M through Q.
 * R, S and T take a boolean and return one. Accessors c through i hand out collaborator objects,
 * and the rest are argument-less actions or boolean switches.
 */
package com.google.android.libraries.navigation.internal.aal;

import android.view.View;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapColorScheme;

import java.util.Set;

public interface ed_2 {
    void A(by value);

    void B(LatLngBounds bounds);

    void C(@MapColorScheme int colorScheme);

    void D(String text);

    void E(int value);

    void F(float value);

    void G(float value);

    /**
     * H pairs a String key with a raw Set, so the element type is not checked at compile time.
     */
    void H(String key, Set values);

    void I(com.google.android.libraries.navigation.internal.lv.av_2 value);

    void J(com.google.android.libraries.navigation.internal.lv.az_2 value);

    void K(com.google.android.libraries.navigation.internal.lv.bn_2 value);

    void L(com.google.android.libraries.navigation.internal.lv.bt_2 value);

    boolean M();

    boolean N();

    boolean O();

    boolean P();

    boolean Q();

    boolean R(boolean enabled);

    boolean S(boolean enabled);

    boolean T(boolean enabled);

    com.google.android.libraries.navigation.internal.aaq.af_2 U();

    void V();

    void W();

    @MapColorScheme
    int a();

    View b();

    ad_2 c();

    bt_2 d();

    ef_2 e();

    fd_2 f();

    fl_2 g();

    ft_2 h();

    gt_2 i();

    String j();

    void k();

    void l();

    void m(String text);

    void n();

    void o();

    void p();

    void q();

    void r();

    void s();

    void t();

    void u();

    void v(boolean enabled);

    void w(boolean enabled);

    void x(boolean enabled);

    void y(boolean enabled);

    void z(boolean enabled);
}
