/*
 * Adapts a Collection to Function3. add passes each value to the collection and returns the
 * collection's result, such as false for a duplicate in a Set.
 */
package com.google.android.libraries.navigation.internal.mv;

import com.google.android.libraries.navigation.internal.yg.Function3;

import java.util.Collection;

public final class CollectionAdder
        implements Function3 {
    final Collection collection;

    public CollectionAdder(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final Boolean add(Object value) {
        return collection.add(value);
    }
}
