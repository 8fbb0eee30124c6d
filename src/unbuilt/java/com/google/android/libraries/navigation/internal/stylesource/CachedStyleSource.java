/*
 * Adds no behavior of its own; StyleProvider builds one with a request builder, a resolver and a
 * factory that StyleSourceBase uses.
 */
package com.google.android.libraries.navigation.internal.stylesource;

import com.google.android.libraries.navigation.internal.label.LabelFactory;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.stylecollection.EnumFormatLookupU;

/** Style source created by {@link StyleProvider}. */
public final class CachedStyleSource extends StyleSourceBase implements LabelFactory {

  public CachedStyleSource(RouteSink b, EnumFormatLookupU c, StyleFactory d) {
    super(b, c, d);
  }
}
