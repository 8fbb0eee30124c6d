/*
 * Builds the vertical recycler view that lists an ActionCard's directions rows. createLayout wires
 * a DirectionsStepListGetter as the item source, so the rows come from that getter's flattening of
 * the cards. Padding, scrollbars, divider, size and item animator are then applied as extra view
 * attributes. The static block sets INITIAL_INDEX, which the getter reads to force this class to
 * initialize before rows are built.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.binding.XmlAttribute;
import com.google.android.libraries.navigation.internal.layout.PaddedAttribute;
import com.google.android.libraries.navigation.internal.views2.ResourceViewFactory;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.metrics.Metrics;
import com.google.android.libraries.navigation.internal.recycler.CardRecyclerOption;
import com.google.android.libraries.navigation.internal.recycler.LinearLayoutSpec;
import com.google.android.libraries.navigation.internal.recycler.RecyclerAttributes;
import com.google.android.libraries.navigation.internal.resources.LayoutIds;
import com.google.android.libraries.navigation.internal.ut.ActionCard;
import com.google.android.libraries.navigation.internal.styles.StyleValues;
import com.google.android.libraries.navigation.internal.tags.HeaderStepListener;
import com.google.android.libraries.navigation.internal.workflow.Logger;

public final class StepListLayout extends LayoutFactory<ActionCard> implements HeaderStepListener {

    /**
     * Assigned in the static block rather than by an initializer, so it is not a compile-time
     * constant. A read of it from another class therefore triggers this class's static
     * initialization.
     */
    public static final int INITIAL_INDEX;

    private static final Logger LOGGER;

    static {
        INITIAL_INDEX = 0;
        LOGGER = Logger.create("StepListLayout");
    }

    @Override
    protected final ViewFactory createLayout() {
        DirectionsStepListGetter stepListGetter = new DirectionsStepListGetter();
        // Padding comes from the vertical and horizontal metrics, with StyleValues.DEFAULT as the
        // third value.
        PaddedAttribute padding = ViewProperties.whenPadded(StyleValues.of(Metrics.vertical(), Metrics.horizontal(), StyleValues.DEFAULT));
        Boolean showScrollbars = Boolean.FALSE;
        // Scrollbars are turned off, and the divider and item animator are set to null.
        ViewAttribute[] attributes = {padding,
                PropertyBinder.set(XmlAttribute.SCROLLBARS, showScrollbars),
                PropertyBinder.set(XmlAttribute.DIVIDER, null), ViewProperties.layoutHeight(-2), ViewProperties.layoutWidth(-1),
                PropertyBinder.set(CardRecyclerOption.ITEM_ANIMATOR, null)};
        int layoutId = LayoutIds.recyclerView;
        // LinearLayoutSpec(1) sets the list orientation. The items binding is re-evaluated against
        // the ActionCard to produce the rows.
        ViewAttribute[] recyclerAttributes = {RecyclerAttributes.layoutManager(new LinearLayoutSpec(1)),
                ViewProperties.items(stepListGetter)};
        // The recycler-specific attributes go in through the constructor; the general view
        // attributes are appended afterwards by addAttributes.
        ViewFactory viewFactory = new ResourceViewFactory(layoutId, recyclerAttributes);
        viewFactory.addAttributes(attributes);
        return viewFactory;
    }

    @Override
    public final Logger getTag() {
        return LOGGER;
    }
}
