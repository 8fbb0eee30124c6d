/*
 * Context-dependent binding that returns a dimension value made by a_2.f from 2 or from 8.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.aq_2;
import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.prompts.b_2;

/**
 * ContextFlagProvider supplies a dimension of 2 or 8, depending on the context.
 */
public final class ContextFlagProvider implements by {

  @Override
  public final Object a(cs_2 evalContext, Context context) {
    b_2 settings = (b_2) evalContext;
    // When aq_2.c(context) is true, this yields a_2.f(2); otherwise it yields a_2.f(8).
    int dimension = aq_2.c(context) ? 2 : 8;
    return a_2.f(dimension);
  }
}
