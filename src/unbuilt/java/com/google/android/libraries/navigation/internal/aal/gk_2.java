/*
 * Supplies, on each call to a(), a freshly built ab_2 message describing the host app and device:
 * a label and provider string from the x_2 package-info source, the platform SDK level, the
 * package name and version code, fixed values from e_2, a style enum, version strings chosen by
 * g_2 flags, and any extra entries from the bn_2 config. Nothing is cached, so every call reads
 * package info and the flags again. The constructor only stores its six arguments, and all work
 * happens in a().
 */
package com.google.android.libraries.navigation.internal.aal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.android.libraries.navigation.internal.aaj.e_2;
import com.google.android.libraries.navigation.internal.aaj.s_2;
import com.google.android.libraries.navigation.internal.aak.x_2;
import com.google.android.libraries.navigation.internal.routeproto2.aa_2;
import com.google.android.libraries.navigation.internal.routeproto2.ab_2;
import com.google.android.libraries.navigation.internal.routeproto2.c_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.flags2.g_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class gk_2 implements bs_2 {
    public final gs_2 a;
    public final Context b;
    public final String c;
    public final x_2 d;
    public final bn_2 e;
    public final ih_2 f;

    public gk_2(gs_2 ds, Context context, String packageName, x_2 packageInfoSource, bn_2 config, ih_2 options) {
        this.a = ds;
        this.b = context;
        this.c = packageName;
        this.d = packageInfoSource;
        this.e = config;
        this.f = options;
    }

    @Override
    public final Object a() {
        int version = this.f.c;
        x_2 packageInfoSource = this.d;
        Context context = this.b;
        String packageName = this.c;
        // Looked up for the stored package name, which need not be the running app's own; the
        // versionCode written further down comes from this result.
        PackageInfo packageInfo = packageInfoSource.a(context, packageName);
        s_2.k(packageInfo, "packageInfo");
        aa_2 builder = (aa_2) ab_2.a.q();
        String label = packageInfoSource.c(e_2.h);
        // Every write below follows one pattern: if G() on the builder's message returns false,
        // x() is called first; then the field is assigned and a distinct bit is ORed into b, so b
        // records which fields were set (the label goes to d with bit 2).
        if (!builder.b.G()) {
            builder.x();
        }
        ab_2 clientInfo = (ab_2) builder.b;
        // getClass() throws NullPointerException on a null label, so a null never reaches d; the
        // same guard covers the SDK string, the package name and the version code below.
        label.getClass();
        clientInfo.b |= 2;
        clientInfo.d = label;
        String provider = packageInfoSource.b(context);
        if (!builder.b.G()) {
            builder.x();
        }
        ab_2 clientInfo2 = (ab_2) builder.b;
        clientInfo2.b |= 4;
        clientInfo2.e = provider;
        // Numbers are stored as decimal strings, e.g. SDK level 33 becomes "33" and a versionCode
        // of 1042 becomes "1042".
        String valueOf = String.valueOf(Build.VERSION.SDK_INT);
        if (!builder.b.G()) {
            builder.x();
        }
        ab_2 clientInfo3 = (ab_2) builder.b;
        valueOf.getClass();
        clientInfo3.b |= 8;
        clientInfo3.f = valueOf;
        if (!builder.b.G()) {
            builder.x();
        }
        ab_2 clientInfo4 = (ab_2) builder.b;
        packageName.getClass();
        clientInfo4.b |= 16;
        clientInfo4.g = packageName;
        String valueOf2 = String.valueOf(packageInfo.versionCode);
        if (!builder.b.G()) {
            builder.x();
        }
        ab_2 clientInfo5 = (ab_2) builder.b;
        valueOf2.getClass();
        clientInfo5.b |= 64;
        clientInfo5.h = valueOf2;
        double defaultValue = e_2.d;
        if (!builder.b.G()) {
            builder.x();
        }
        // The double from e_2.d is narrowed to float for field k, so e.g. 0.1 is stored as the
        // nearest float value rather than exactly.
        float f = (float) defaultValue;
        bk_2 messageLite = builder.b;
        ab_2 clientInfo6 = (ab_2) messageLite;
        clientInfo6.b |= 1024;
        clientInfo6.k = f;
        boolean flagValue = e_2.a;
        if (!messageLite.G()) {
            builder.x();
        }
        bk_2 messageLite2 = builder.b;
        ab_2 clientInfoFlags = (ab_2) messageLite2;
        clientInfoFlags.b |= 2048;
        clientInfoFlags.n = flagValue;
        // Only the enum's numeric d goes into field p, together with bit 8192.
        c_2 style = c_2.COMPACT_MULTIZOOM_STYLE_TABLE;
        if (!messageLite2.G()) {
            builder.x();
        }
        bk_2 messageLite3 = builder.b;
        ab_2 clientInfoStyle = (ab_2) messageLite3;
        clientInfoStyle.p = style.d;
        clientInfoStyle.b |= 8192;
        if (!messageLite3.G()) {
            builder.x();
        }
        // ab_2.d acts directly on the message under construction, after the same G()/x()
        // preparation as the field writes.
        ab_2.d((ab_2) builder.b);
        g_2 mapsFlagsHolder = g_2.a;
        // Field i and bit 128 get "3.1.0" whichever way g() answers.
        if (mapsFlagsHolder.a().g()) {
            if (!builder.b.G()) {
                builder.x();
            }
            ab_2 clientInfo7 = (ab_2) builder.b;
            clientInfo7.b |= 128;
            clientInfo7.i = "3.1.0";
        } else {
            if (!builder.b.G()) {
                builder.x();
            }
            ab_2 clientInfo8 = (ab_2) builder.b;
            clientInfo8.b |= 128;
            clientInfo8.i = "3.1.0";
        }
        // Field r and its bit 65536 are set only when b() is true; otherwise they stay unset in
        // the result.
        if (mapsFlagsHolder.a().b()) {
            if (!builder.b.G()) {
                builder.x();
            }
            ab_2 clientInfo9 = (ab_2) builder.b;
            clientInfo9.b |= 65536;
            clientInfo9.r = "9.0.0";
        }
        bn_2 clientConfig = this.e;
        // An empty collection in the config skips c() entirely; a non-empty one is passed to the
        // builder as it is.
        if (!clientConfig.b.isEmpty()) {
            builder.c(clientConfig.b);
        }
        // v() produces the finished message, returned as Object through bs_2 and castable to ab_2.
        return (ab_2) builder.v();
    }
}
