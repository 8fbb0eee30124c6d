/*
 * Declares a final class without fields or methods; it carries no behaviour.
 */
package com.renvelia.devicefingerprint.datacollectors;

public final class DataCollectorsModule {
}
