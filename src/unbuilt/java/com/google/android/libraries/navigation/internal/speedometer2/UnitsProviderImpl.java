/*
 * Implements UnitsProvider from DistanceOptions. The optional speed Lookup drives the text and the
 * three-digit check, and the distance unit picks the label resources. Highlighted and dimmed are
 * always false.
 */
package com.google.android.libraries.navigation.internal.speedometer2;

import com.google.android.libraries.navigation.internal.distance.DistanceSettings.DistanceUnit;
import com.google.android.libraries.navigation.internal.functional.Function3;
import com.google.android.libraries.navigation.internal.functional.Lookup;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.routestate4.DistanceOptions;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;
import com.google.android.libraries.navigation.internal.strings.UnitStringIds;

public final class UnitsProviderImpl implements UnitsProvider {
    private final DistanceOptions distanceOptions;

    public UnitsProviderImpl(DistanceOptions distanceOptions, boolean firstFlag, boolean secondFlag) {
        this.distanceOptions = distanceOptions;
    }

    @Override
    public final Lookup<Integer> getSpeed() {
        return this.distanceOptions.speed;
    }

    @Override
    public final Boolean isHighlighted() {
        return Boolean.valueOf(false);
    }

    @Override
    public final Boolean isVisible() {
        return this.distanceOptions.visible;
    }

    @Override
    public final Boolean isThreeDigitSpeed() {
        AtLeastHundredPredicate atLeastHundredPredicate = new AtLeastHundredPredicate();
        // Example: speed 120 gives true, 45 gives false, and an absent speed gives false.
        return (Boolean) this.distanceOptions.speed.map(atLeastHundredPredicate).orElse(Boolean.valueOf(false));
    }

    @Override
    public final Boolean isDimmed() {
        return Boolean.valueOf(false);
    }

    @Override
    public final Integer getUnitsLabel() {
        // Any unit other than MILES, including null, falls back to kilometers.
        return Integer.valueOf(this.distanceOptions.distanceUnit == DistanceUnit.MILES ? UnitStringIds.miles : UnitStringIds.kilometers);
    }

    @Override
    public final Integer getSpeedLimitLabel() {
        // Same MILES test as getUnitsLabel: mph for MILES, kph for anything else.
        return Integer.valueOf(this.distanceOptions.distanceUnit == DistanceUnit.MILES ? IncidentStringIds.speedLimitLabelMph : IncidentStringIds.speedLimitLabelKph);
    }

    @Override
    public final String getSpeedText() {
        Function3 toText = value -> Integer.toString(((Integer) value).intValue());
        // Speed 65 gives "65"; an absent speed gives "--", which ViewTransitionAnimator reads as
        // having no speed text.
        return (String) this.distanceOptions.speed.map(toText).orElse("--");
    }
}
