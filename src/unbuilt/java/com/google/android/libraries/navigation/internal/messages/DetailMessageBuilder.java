/*
 * Builder type that passes DetailMessage.DEFAULT_INSTANCE to the bd_2 superclass; DetailMessage's
 * builder hook creates a new one per request.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class DetailMessageBuilder extends bd_2 implements db_2 {
   public DetailMessageBuilder() {
      super(DetailMessage.DEFAULT_INSTANCE);
   }
}
