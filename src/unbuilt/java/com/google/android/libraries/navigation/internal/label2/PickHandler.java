/*
 * Declares a two-step pick contract: canPick tests a target, and handlePick processes it with a
 * PickResult.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.interaction.PickTarget;

public interface PickHandler {
    boolean canPick(PickTarget target);

    boolean handlePick(PickTarget target, PickResult pickResult);
}
