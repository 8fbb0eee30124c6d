/*
 * Contract for building a um.c_2 from a context, an s_2 event, a delegate and a timeout flag; a_2
 * implements it.
 */
package com.google.android.libraries.navigation.internal.uj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.sy.s_2;
import com.google.android.libraries.navigation.internal.um.c$a;

public interface l_2 {
   com.google.android.libraries.navigation.internal.um.c_2 a(Context context, s_2 event, c$a delegate, boolean extendedTimeout);
}
