/*
 * Immutable PromptSet that stores the list handed over by PromptSetBuilderImpl.build and returns
 * it from getEntries.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.collections.Equality;
import com.google.android.libraries.navigation.internal.collections.ImmutableList;

public final class PromptSetImpl extends PromptSet {
    public final ImmutableList entries;

    public PromptSetImpl(ImmutableList immutableList) {
        this.entries = immutableList;
    }

    @Override
    public final ImmutableList getEntries() {
        return this.entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PromptSet) {
            // Equal to any PromptSet whose entries Equality.listEquals accepts, so a PromptSet of
            // another implementation can compare equal.
            return Equality.listEquals(this.entries, ((PromptSet) obj).getEntries());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the list's hash with 1000003, the same constant the other value classes in this
        // package mix in.
        return this.entries.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "{" + this.entries + "}";
    }
}
