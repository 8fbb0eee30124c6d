/*
 * Immutable record of one prefetch request: a name, a provider and the style it came from. It is
 * created by cb_2.c and read by by when loading.
 */
package com.google.android.libraries.navigation.internal.pb;

final class ca_2 {
    final String a;
    final com.google.android.libraries.navigation.internal.px.ab_2 b;
    final com.google.android.libraries.navigation.internal.px.ai_2 c;

    public ca_2(String name, com.google.android.libraries.navigation.internal.px.ab_2 provider, com.google.android.libraries.navigation.internal.px.ai_2 style) {
        this.a = name;
        this.b = provider;
        this.c = style;
    }
}
