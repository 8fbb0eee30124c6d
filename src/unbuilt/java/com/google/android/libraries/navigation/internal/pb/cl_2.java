/*
 * Turns the label style that the owning cn_2 resolves for a feature into an ack.em_2 message.
 * Field a is not set by the constructor and must be assigned before a() runs; b starts at 0. a()
 * passes the given style, a and b to c.e.a, and when the resolved style's q() is true it copies
 * values from its r field into the message and a nested ack.ch_2. Some of those values are scaled
 * and rounded on the way.
 */
package com.google.android.libraries.navigation.internal.pb;

import com.google.android.libraries.navigation.internal.ado.bd_2;

final class cl_2 {
    final cn_2 c;
    public com.google.android.libraries.navigation.internal.pk.em_2 a;
    /**
     * Passed to c.e.a as its third argument. It is public, so callers can change it between calls.
     */
    public int b;

    public cl_2(cn_2 owner) {
        this.c = owner;
        this.b = 0;
    }

    final com.google.android.libraries.navigation.internal.ack.em_2 a(com.google.android.libraries.navigation.internal.ack.dp_2 style) {
        com.google.android.libraries.navigation.internal.yg.as_2.q(this.a);
        com.google.android.libraries.navigation.internal.px.ai_2 labelStyle = this.c.e.a(style, this.a, this.b);
        com.google.android.libraries.navigation.internal.ack.em_2 result;
        // When q() is false, nothing is copied and the shared default em_2.a is returned, so
        // callers never get null.
        if (labelStyle.q()) {
            com.google.android.libraries.navigation.internal.px.bv_2 fill = labelStyle.r;
            bd_2 builder;
            bd_2 nestedBuilder;
            builder = (com.google.android.libraries.navigation.internal.ack.eh_2) com.google.android.libraries.navigation.internal.ack.em_2.a.q();
            int value = fill.e();
            // Every write to builder.b comes after this G()/x() guard, and the message is re-read
            // from builder.b after the guard. Keep that pairing when adding fields.
            if (!builder.b.G()) {
                builder.x();
            }
            com.google.android.libraries.navigation.internal.ack.em_2 message = (com.google.android.libraries.navigation.internal.ack.em_2) builder.b;
            // Each assignment also ORs its own presence bit into b: 1 for c, 2 for d, 16 for the
            // nested g and 512 for l.
            message.b |= 1;
            message.c = value;
            value = fill.f();
            if (!builder.b.G()) {
                builder.x();
            }
            message = (com.google.android.libraries.navigation.internal.ack.em_2) builder.b;
            message.b |= 2;
            message.d = value;
            nestedBuilder = (com.google.android.libraries.navigation.internal.ack.cf_2) com.google.android.libraries.navigation.internal.ack.ch_2.a.q();
            value = fill.g();
            if (!nestedBuilder.b.G()) {
                nestedBuilder.x();
            }
            com.google.android.libraries.navigation.internal.ack.ch_2 nested = (com.google.android.libraries.navigation.internal.ack.ch_2) nestedBuilder.b;
            nested.b |= 1;
            nested.c = value;
            // Adding 0.5 before the int cast rounds half up for non-negative values: a() = 0.456
            // gives 45.6 + 0.5 = 46.1, which becomes 46. For negative values the cast truncates
            // toward zero instead.
            value = (int) ((fill.a() * 100.0f) + 0.5f);
            if (!nestedBuilder.b.G()) {
                nestedBuilder.x();
            }
            nested = (com.google.android.libraries.navigation.internal.ack.ch_2) nestedBuilder.b;
            nested.b |= 4;
            nested.e = value;
            value = (int) ((fill.c() * 1000.0f) + 0.5f);
            if (!nestedBuilder.b.G()) {
                nestedBuilder.x();
            }
            nested = (com.google.android.libraries.navigation.internal.ack.ch_2) nestedBuilder.b;
            nested.b |= 8;
            nested.f = value;
            // Example: b() = 1.3 gives 10.4 + 0.5 = 10.9, which becomes 10.
            value = (int) ((fill.b() * 8.0f) + 0.5f);
            if (!nestedBuilder.b.G()) {
                nestedBuilder.x();
            }
            nested = (com.google.android.libraries.navigation.internal.ack.ch_2) nestedBuilder.b;
            nested.b |= 32;
            nested.g = value;
            value = fill.d();
            if (!nestedBuilder.b.G()) {
                nestedBuilder.x();
            }
            nested = (com.google.android.libraries.navigation.internal.ack.ch_2) nestedBuilder.b;
            nested.b |= 2;
            nested.d = value;
            if (!builder.b.G()) {
                builder.x();
            }
            message = (com.google.android.libraries.navigation.internal.ack.em_2) builder.b;
            // The nested message is built only after all five of its fields are set.
            com.google.android.libraries.navigation.internal.ack.ch_2 nestedMessage = (com.google.android.libraries.navigation.internal.ack.ch_2) nestedBuilder.v();
            nestedMessage.getClass();
            message.g = nestedMessage;
            message.b |= 16;
            boolean flag = fill.h();
            if (!builder.b.G()) {
                builder.x();
            }
            message = (com.google.android.libraries.navigation.internal.ack.em_2) builder.b;
            message.b |= 512;
            message.l = flag;
            result = (com.google.android.libraries.navigation.internal.ack.em_2) builder.v();
        } else {
            result = com.google.android.libraries.navigation.internal.ack.em_2.a;
        }
        return result;
    }
}
