/*
 * Value class holding the local and network FileProvider2. equals, hashCode and toString all treat
 * either field as possibly null, and equals accepts any ProviderPair by reading its accessors.
 */
package com.google.android.libraries.navigation.internal.tts2;

public final class TtsProviders extends ProviderPair {
    public final FileProvider2 localProvider;
    public final FileProvider2 networkProvider;

    public TtsProviders(FileProvider2 localProvider, FileProvider2 networkProvider) {
        this.localProvider = localProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final FileProvider2 localProvider() {
        return this.localProvider;
    }

    @Override
    public final FileProvider2 networkProvider() {
        return this.networkProvider;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison goes through the other pair's accessors, so a different ProviderPair
        // subclass with equal providers is equal to this one; a null field matches only null.
        if (obj instanceof ProviderPair) {
            ProviderPair providerPair = (ProviderPair) obj;
            FileProvider2 local = this.localProvider;
            if (local != null ? local.equals(providerPair.localProvider()) : providerPair.localProvider() == null) {
                FileProvider2 network = this.networkProvider;
                if (network != null ? network.equals(providerPair.networkProvider()) : providerPair.networkProvider() == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Mixes the two provider hashes with the multiplier 1000003, using 0 for null; with both
     * fields null, the int arithmetic overflows to -721379959.
     */
    public final int hashCode() {
        FileProvider2 local = this.localProvider;
        int hashCode = local == null ? 0 : local.hashCode();
        FileProvider2 network = this.networkProvider;
        return ((hashCode ^ 1000003) * 1000003) ^ (network != null ? network.hashCode() : 0);
    }

    public final String toString() {
        String localText = String.valueOf(this.localProvider);
        String networkText = String.valueOf(this.networkProvider);
        // The initial capacity adds a fixed allowance for the labels to the lengths of both texts,
        // and the builder grows if that is too small.
        StringBuilder sb = new StringBuilder(localText.length() + 54 + networkText.length());
        sb.append("TtsProviders{localProvider=");
        sb.append(localText);
        sb.append(", networkProvider=");
        sb.append(networkText);
        sb.append("}");
        return sb.toString();
    }
}
