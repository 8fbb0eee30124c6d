/*
 * Supplies speed display data: an optional speed, unit and speed limit label resource ids, the
 * speed text, and display flags.
 */
package com.google.android.libraries.navigation.internal.speedlimit2;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.functional.Lookup;

public interface UnitsProvider extends EvalContext {
    Lookup<Integer> getSpeed();

    Boolean isHighlighted();

    Boolean isVisible();

    Boolean isThreeDigitSpeed();

    Boolean isDimmed();

    Integer getUnitsLabel();

    Integer getSpeedLimitLabel();

    String getSpeedText();
}
