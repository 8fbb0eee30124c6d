/*
 * A holder tying an owner and a request to a cancellation flag.
 */
package com.google.android.libraries.navigation.internal.qi;

final class bk_2 {
    final bm_2 a;

    final com.google.android.libraries.navigation.internal.px.w_2 b;

    /**
     * The only non-final field, so it can change after construction; it starts from the
     * constructor's cancelled argument.
     */
    boolean c;


    public bk_2(
            bm_2 owner,
            com.google.android.libraries.navigation.internal.px.w_2 request,
            boolean cancelled
    ) {
        this.a = owner;
        this.b = request;
        this.c = cancelled;
    }
}
