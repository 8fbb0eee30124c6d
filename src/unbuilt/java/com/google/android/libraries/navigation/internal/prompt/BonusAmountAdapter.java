/*
 * Abstract type with three operations: a dispatch action, an int id, and a ConfirmationRequirement
 * payload.
 */
package com.google.android.libraries.navigation.internal.prompt;

public abstract class BonusAmountAdapter {
   public abstract void dispatch();

   public abstract int getId();

   public abstract ConfirmationRequirement getPayload();
}
