/*
 * Flattens an ActionCard's DirectionsCards into the ordered list of row bindings that
 * StepListLayout's recycler shows. The first card contributes an optional header plus divider/step
 * pairs. Each later card contributes either a collapsible header or its divider/step pairs,
 * depending on whether it is expanded.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.collections.ListBuilder;
import com.google.android.libraries.navigation.internal.headerstep.HeaderStepData;
import com.google.android.libraries.navigation.internal.ut.ActionCard;
import com.google.android.libraries.navigation.internal.ut.CardItem;
import com.google.android.libraries.navigation.internal.ut.DirectionsCard;

import java.util.List;

public final class DirectionsStepListGetter implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        ActionCard actionCard = (ActionCard) evalContext;
        // Reading the field initializes StepListLayout.
        int initialIndex = StepListLayout.INITIAL_INDEX;
        ListBuilder listBuilder = new ListBuilder();
        List<? extends DirectionsCard> cards = actionCard.getCards();
        // With no cards the result is an empty list, and the header step is not shown even if one
        // exists.
        if (cards.isEmpty()) {
            return listBuilder.build();
        }
        List<? extends CardItem> firstItems = cards.get(0).getItems();
        // The first card's item 0 is never rendered as a step; its position only triggers the
        // header. Example: three items with a header give header, divider(1), step(1), divider(2),
        // step(2), which is five rows. If the first card has no items, the header is skipped too.
        for (int index = 0; index < firstItems.size(); index++) {
            if (index == 0) {
                HeaderStepData headerStep = actionCard.getHeaderStep();
                if (headerStep != null) {
                    listBuilder.add(ViewProperties.of(new HeaderStepLayout(), headerStep));
                }
            } else {
                CardItem cardItem = firstItems.get(index);
                listBuilder.add(ViewProperties.of(new DirectionsDividerWithDistanceLayout(), cardItem));
                listBuilder.add(ViewProperties.of(new DirectionsStepLayout(), cardItem));
            }
        }
        // Later cards start at index 1. A card with no items adds nothing, whether expanded or
        // collapsed.
        for (int cardIndex = 1; cardIndex < cards.size(); cardIndex++) {
            DirectionsCard directionsCard = cards.get(cardIndex);
            List<? extends CardItem> items = directionsCard.getItems();
            for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
                CardItem cardItem = items.get(itemIndex);
                // A collapsed card adds exactly one CollapsiblePathHeaderLayout row, bound to the
                // card itself, and none of its items.
                if (itemIndex == 0 && !directionsCard.isExpanded()) {
                    listBuilder.add(ViewProperties.of(new CollapsiblePathHeaderLayout(), directionsCard));
                }
                // Unlike the first card, an expanded later card renders item 0 as a divider/step
                // pair too.
                if (directionsCard.isExpanded()) {
                    listBuilder.add(ViewProperties.of(new DirectionsDividerWithDistanceLayout(), cardItem));
                    listBuilder.add(ViewProperties.of(new DirectionsStepLayout(), cardItem));
                }
            }
        }
        return listBuilder.build();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
