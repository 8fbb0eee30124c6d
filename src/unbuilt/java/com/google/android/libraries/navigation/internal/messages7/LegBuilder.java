/*
 * Builder for Leg. Its addStep casts the inherited b to Leg and appends to that object's steps
 * list.
 */
package com.google.android.libraries.navigation.internal.messages7;

public final class LegBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public LegBuilder() {
    super(Leg.DEFAULT_INSTANCE);
  }

  /** Adds a value to the repeated field 'steps'. 
   */
  public final void addStep(Step value) {
    // When b.G() is false, x() runs first, and b is read only after it, so the cast below sees
    // whatever x() left in b.
    if (!this.b.G()) { this.x(); }
    Leg instance = (Leg)this.b;
    final Leg defaultInstance = Leg.DEFAULT_INSTANCE;
    // A null value throws NullPointerException here, before the list is touched, so a failed call
    // leaves steps unchanged.
    value.getClass();
    com.google.android.libraries.navigation.internal.ado.cb_2 tmp = instance.steps;
    // The same step Route.ensureEnvelopesIsMutable takes: a list for which c() is false is
    // replaced by bk_2.y of it before add is called.
    if (!tmp.c()) {
      instance.steps = com.google.android.libraries.navigation.internal.ado.bk_2.y(tmp);
    }
    instance.steps.add(value);
  }
}
