/*
 * Declares an empty final class with no fields or methods.
 */
package com.renvelia.devicefingerprint.datacollectors;

public final class ProviderConstants {
}
