/*
 * Abstract holder of a local and a network FileProvider2, read through accessors.
 */
package com.google.android.libraries.navigation.internal.tts2;

public abstract class ProviderPair {
    public abstract FileProvider2 localProvider();

    public abstract FileProvider2 networkProvider();
}
