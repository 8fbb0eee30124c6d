/*
 * Builds the static k_2 API entry named "Phenotype.API" from a PhenotypeClientFactory and a j_2
 * key.
 */
package com.google.android.libraries.navigation.internal.lx;

public final class PhenotypeApi {
    private static final com.google.android.libraries.navigation.internal.la.j_2 clientKey = new com.google.android.libraries.navigation.internal.la.j_2();
    private static final com.google.android.libraries.navigation.internal.la.a_2 clientFactory = new PhenotypeClientFactory();
    /**
     * Static fields initialize in source order, so clientKey and clientFactory must stay above
     * this line or the constructor would receive null.
     */
    @Deprecated
    public static final com.google.android.libraries.navigation.internal.la.k_2 API = new com.google.android.libraries.navigation.internal.la.k_2("Phenotype.API", PhenotypeApi.clientFactory, PhenotypeApi.clientKey);
}
