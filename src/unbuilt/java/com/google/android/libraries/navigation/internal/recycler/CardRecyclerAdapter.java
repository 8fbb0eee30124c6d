/*
 * A card adapter that supplies a fresh CardState as its config. It puts a CardRecyclerDecoration
 * bound to itself ahead of the base class's decorations.
 */
package com.google.android.libraries.navigation.internal.recycler;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.BaseCardAdapter;
import com.google.android.libraries.navigation.internal.binding.CardOptions;
import com.google.android.libraries.navigation.internal.binding.CardState;

import java.util.List;

public class CardRecyclerAdapter extends BaseCardAdapter {
    public CardRecyclerAdapter(Context context, CardOptions cardOptions) {
        super(context, cardOptions);
    }

    @Override
    protected final CardState createConfig() {
        return new CardState();
    }

    @Override
    protected void addDecorations(List decorations) {
        // Added before the super call, so this decoration comes first in the list.
        decorations.add(new CardRecyclerDecoration(this));
        super.addDecorations(decorations);
    }
}
