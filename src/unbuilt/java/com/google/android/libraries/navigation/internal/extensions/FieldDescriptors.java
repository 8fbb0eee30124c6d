/*
 * Holds one descriptor, built once at class load by bk_2.t from Response.defaultInstance, the
 * number 309459711, eu_2.STRING and String.class.
 */
package com.google.android.libraries.navigation.internal.extensions;

import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;
import com.google.android.libraries.navigation.internal.messages5.Response;

public final class FieldDescriptors {
    public static final bj_2 stringField = bk_2.t(Response.defaultInstance, "", null, null, 309459711, eu_2.STRING, String.class);
}
