/*
 * A final class with no members, so it holds no state.
 */
package com.renvelia.devicefingerprint.datacollectors;

public final class DataCollectorsHelper {
}
