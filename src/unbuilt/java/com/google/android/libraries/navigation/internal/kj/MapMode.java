package com.google.android.libraries.navigation.internal.kj;

/**
 * Identifies which map a metric refers to.
 */
public enum MapMode {
    /** Primary map */
    PRIMARY_MAP,
    /** Auxiliary cluster map */
    AUXILIARY_CLUSTER_MAP
}
