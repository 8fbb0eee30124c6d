/*
 * Carries a title, a description, kind, priority, two booleans, a RouteDetail and a private
 * RouteOptions. It serves the shared numbered requests through a(int, Object). Unlike the simpler
 * classes it keeps memoizedIsInitialized: code 1 reads it and the default branch writes it, so the
 * byte returned depends on earlier calls.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.messages8.RouteOptions;
import com.google.android.libraries.navigation.internal.proto2.RouteDetail;

public final class RequestMessage extends bk_2 implements db_2 {
    public static final RequestMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int bitField0;
    public String description;
    public int kind;
    public RouteDetail detail;
    private RouteOptions extension;
    public boolean active;
    public boolean enabled;
    private byte memoizedIsInitialized;
    public int priority;
    public String title;

    static {
        RequestMessage instance = new RequestMessage();
        DEFAULT_INSTANCE = instance;
        bk_2.E(RequestMessage.class, instance);
    }

    private RequestMessage() {
        // 2 is the starting marker; only the default branch of a() replaces it, with 0 or 1.
        this.memoizedIsInitialized = 2;
        // The string fields start as empty strings rather than null on every instance,
        // DEFAULT_INSTANCE included.
        this.title = "";
        this.description = "";
        bl_2 emptyIntList = bl_2.a;
        dl_2 emptyList = dl_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns the current marker: 2 on a fresh object, otherwise whatever the last
                // default-branch call stored.
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // The fourth slot carries LegEnumVerifier.INSTANCE into the dm_2 built below.
                Object[] objects = {"", "", "", LegEnumVerifier.INSTANCE, "", "", "", "", ""};
                RequestMessage defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance,
                        "",
                        objects);
            case 3:
                return new RequestMessage();
            case 4:
                return new RequestMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read plus a re-check under the lock ensures only one be_2 is ever
                // stored in PARSER.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RequestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached by code 2 and any unmatched code. A null obj stores 0 and any other obj
                // stores 1, and null is returned in both cases. Example: a(2, null) followed by
                // a(1, null) returns 0.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
