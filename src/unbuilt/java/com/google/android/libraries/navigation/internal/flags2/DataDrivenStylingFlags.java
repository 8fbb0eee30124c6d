/*
 * Two data-driven styling switches: datasets and a maps API pipe.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface DataDrivenStylingFlags {
    boolean isDatasetsEnabled();

    boolean isMapsApiPipeEnabled();
}
