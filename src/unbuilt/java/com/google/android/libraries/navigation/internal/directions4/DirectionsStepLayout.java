/*
 * Supplies the layout for one directions step row bound to a CardItem. createLayout passes true
 * and a Lookup of FlagSet10.flag24 to the inherited buildLayout, and getTag returns a single
 * static logger. DirectionsStepListGetter creates one instance per step row it emits.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.featureflags.FlagSet10;
import com.google.android.libraries.navigation.internal.functional.Lookup;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.ut.CardItem;
import com.google.android.libraries.navigation.internal.tags.HeaderStepListener;
import com.google.android.libraries.navigation.internal.workflow.Logger;

public final class DirectionsStepLayout extends DirectionsLayoutSpec<CardItem> implements HeaderStepListener {

    private static final Logger LOGGER = Logger.create("NavigationDirectionsStepLayout");

    @Override
    public final ViewFactory createLayout() {
        return buildLayout(true, Lookup.of(FlagSet10.flag24));
    }

    @Override
    public final Logger getTag() {
        return LOGGER;
    }
}
