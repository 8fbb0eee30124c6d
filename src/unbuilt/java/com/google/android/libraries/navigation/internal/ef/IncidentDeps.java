/*
 * Holds the two providers that IncidentsFactoryImpl reads. That factory casts configProvider to
 * g_2 and dataProvider to j_2, so they must be of those types.
 */
package com.google.android.libraries.navigation.internal.ef;

import com.google.android.libraries.navigation.internal.afp.a_2;

public final class IncidentDeps {
    public final a_2 configProvider;
    public final a_2 dataProvider;

    public IncidentDeps(a_2 configProvider, a_2 dataProvider) {
    super();
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
    }
}
