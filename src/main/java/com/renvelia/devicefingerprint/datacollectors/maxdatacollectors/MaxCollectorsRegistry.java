/*
 * Declares a final class that has no members and no behaviour.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors;

public final class MaxCollectorsRegistry {
}
