/*
 * Carries thirteen afp.a_2 references in fields a through m. The constructor rejects null for the
 * first twelve and accepts null for the last.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.navigation.internal.afp.a_2;

public final class ag_2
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
    
    /**
     * Each check throws a NullPointerException through throw null before its field is set, so the
     * first null argument aborts construction. Only slot13, stored in m, may be null, and readers
     * of m must allow for that.
     */
    public ag_2(final a_2 slot1, final a_2 slot2, final a_2 slot3, final a_2 slot4, final a_2 slot5, final a_2 slot6, final a_2 slot7, final a_2 slot8, final a_2 slot9, final a_2 slot10, final a_2 slot11, final a_2 slot12, final a_2 slot13) {
        if (slot1 == null) {
            throw null;
        }
        this.a = slot1;
        if (slot2 == null) {
            throw null;
        }
        this.b = slot2;
        if (slot3 == null) {
            throw null;
        }
        this.c = slot3;
        if (slot4 == null) {
            throw null;
        }
        this.d = slot4;
        if (slot5 == null) {
            throw null;
        }
        this.e = slot5;
        if (slot6 == null) {
            throw null;
        }
        this.f = slot6;
        if (slot7 == null) {
            throw null;
        }
        this.g = slot7;
        if (slot8 == null) {
            throw null;
        }
        this.h = slot8;
        if (slot9 == null) {
            throw null;
        }
        this.i = slot9;
        if (slot10 == null) {
            throw null;
        }
        this.j = slot10;
        if (slot11 == null) {
            throw null;
        }
        this.k = slot11;
        if (slot12 == null) {
            throw null;
        }
        this.l = slot12;
        this.m = slot13;
    }
}
