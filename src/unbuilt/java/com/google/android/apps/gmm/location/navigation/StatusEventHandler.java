/*
 * Event handler bound to a StatusSource. In a, it casts the stored target to StatusSource and the
 * incoming event to pe.a_2, then calls size() on the event's a field.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ia.aq_2;

public final class StatusEventHandler
  extends com.google.android.libraries.navigation.internal.ja.l_2
{
  public StatusEventHandler(Class paramClass, StatusSource paramStatusSource, aq_2 paramDispatcher)
  {
    super(paramClass, paramStatusSource, paramDispatcher);
  }
  
  @Override
  protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 paramEvent)
  {
    StatusSource source = (StatusSource)this.b;
    com.google.android.libraries.navigation.internal.pe.a_2 statusEvent = (com.google.android.libraries.navigation.internal.pe.a_2)paramEvent;
    int storeId = IndoorStateStore.STORE_ID;
    statusEvent.a.size();
  }
}
