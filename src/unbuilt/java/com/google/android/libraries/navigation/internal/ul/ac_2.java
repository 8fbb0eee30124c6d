/*
 * Carries fifteen afp.a_2 references, stored unchanged in fields a through o in constructor order.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.navigation.internal.afp.a_2;

public final class ac_2
{
    public final a_2 a;
    public final a_2 b;
    public final a_2 c;
    public final a_2 d;
    public final a_2 e;
    public final a_2 f;
    public final a_2 g;
    public final a_2 h;
    public final a_2 i;
    public final a_2 j;
    public final a_2 k;
    public final a_2 l;
    public final a_2 m;
    public final a_2 n;
    public final a_2 o;
    
    /**
     * Arguments map by position to fields a through o. All share one type, so swapping two
     * arguments still compiles and silently swaps the fields. Unlike ag_2, no argument is checked
     * for null.
     */
    public ac_2(final a_2 slot1, final a_2 slot2, final a_2 slot3, final a_2 slot4, final a_2 slot5, final a_2 slot6, final a_2 slot7, final a_2 slot8, final a_2 slot9, final a_2 slot10, final a_2 slot11, final a_2 slot12, final a_2 slot13, final a_2 slot14, final a_2 slot15) {
        this.a = slot1;
        this.b = slot2;
        this.c = slot3;
        this.d = slot4;
        this.e = slot5;
        this.f = slot6;
        this.g = slot7;
        this.h = slot8;
        this.i = slot9;
        this.j = slot10;
        this.k = slot11;
        this.l = slot12;
        this.m = slot13;
        this.n = slot14;
        this.o = slot15;
    }
}
