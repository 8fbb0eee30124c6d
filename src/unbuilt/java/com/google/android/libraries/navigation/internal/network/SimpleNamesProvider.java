/*
 * Provides an immutable list of the simple names of five classes, built anew on each call;
 * ClientConfig passes it to NetworkImpl.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Preconditions;
import com.google.android.libraries.navigation.internal.messages.pr_2;
import com.google.android.libraries.navigation.internal.routing.es_2;
import com.google.android.libraries.navigation.internal.routing.ib_2;
import com.google.android.libraries.navigation.internal.routing.jf_2;
import com.google.android.libraries.navigation.internal.routing.v_2;

public final class SimpleNamesProvider implements Factory {
    public static ImmutableList createSimpleNames() {
        // Each entry is getSimpleName() of a class, the bare name without its package, kept in the
        // order listed below.
        ImmutableList names = ImmutableList.of(
                v_2.class.getSimpleName(),
                es_2.class.getSimpleName(),
                ib_2.class.getSimpleName(),
                jf_2.class.getSimpleName(),
                pr_2.class.getSimpleName());
        Preconditions.checkNotNullFromProvides(names);
        return names;
    }

    @Override
    public final Object get() {
        return createSimpleNames();
    }
}
