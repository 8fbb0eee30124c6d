/*
 * Wraps a bc_2 delegate as a qn.g_2 callback. When a result arrives, it calls np.e_2.e with the
 * stored trace and token, then passes the result to the delegate.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class af_2 implements com.google.android.libraries.navigation.internal.qn.g_2 {
   public final com.google.android.libraries.navigation.internal.ws.b_2 a;
   public final int b;
   public final bc_2 c;

   public af_2(com.google.android.libraries.navigation.internal.ws.b_2 trace, int token, bc_2 delegate) {
      this.a = trace;
      this.b = token;
      this.c = delegate;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.qn.k_2 result) {
      // This runs first, so the trace call has finished before the delegate gets the result, even
      // if the delegate throws.
      com.google.android.libraries.navigation.internal.np.e_2.e(this.a, this.b);
      this.c.a(result);
   }
}
