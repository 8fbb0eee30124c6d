/*
 * Accepts only the ResultType constant whose ordinal is 36, so reordering that enum changes what
 * passes.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.mapui.ResultFilter;
import com.google.android.libraries.navigation.internal.types.ResultType;

public final class TypeFilter implements ResultFilter {
   @Override
   public final boolean accepts(ResultType starti) {
      return starti.ordinal() == 36;
   }
}
