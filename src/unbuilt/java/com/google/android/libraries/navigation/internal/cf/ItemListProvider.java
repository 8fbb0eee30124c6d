/*
 * Declares a bindable context that exposes a list of directions cards, typed for reading rather
 * than adding.
 */
package com.google.android.libraries.navigation.internal.cf;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.ut.DirectionsCard;

import java.util.List;

public interface ItemListProvider extends EvalContext {
    List<? extends DirectionsCard> getItems();
}
