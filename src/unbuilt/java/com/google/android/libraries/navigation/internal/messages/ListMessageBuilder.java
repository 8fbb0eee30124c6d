/*
 * Builder for ListMessage that extends bf_2 rather than bd_2 and passes
 * ListMessage.DEFAULT_INSTANCE to its superclass constructor.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class ListMessageBuilder extends bf_2 implements bh_2 {
   public ListMessageBuilder() {
      super(ListMessage.DEFAULT_INSTANCE);
   }
}
