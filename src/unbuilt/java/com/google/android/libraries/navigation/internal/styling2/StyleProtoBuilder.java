/*
 * Builder for StyleProto that hands StyleProto.DEFAULT_INSTANCE to the bd_2 superclass as its
 * starting message.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.ado.db_2;

/**
 * A builder for {@link StyleProto}.
 */
public final class StyleProtoBuilder
    extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {
  public StyleProtoBuilder() {
    super(StyleProto.DEFAULT_INSTANCE);
  }
}
