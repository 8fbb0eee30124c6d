/*
 * Builder for SignMessage whose constructor supplies SignMessage's default instance to bd_2.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

@SuppressWarnings("all")
public final class SignMessageBuilder extends bd_2
    implements db_2 {
  public SignMessageBuilder() {
    super(SignMessage.DEFAULT_INSTANCE);
  }
}
