/*
 * Holds an immutable triple of identity, ConfirmationRequirement and detail value, each checked
 * for null at construction. It gives the triple value-based equality, hashing and a brace-wrapped
 * string form.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.identity.ElementIdentity;
import com.google.android.libraries.navigation.internal.yg.ao_2;

import java.util.Objects;

public final class ElementKey extends BetaProvider {
    public final ElementIdentity key;
    private final ConfirmationRequirement index;
    private final ao_2 detail;

    public ElementKey(ElementIdentity key, ConfirmationRequirement index, ao_2 detail) {
        Objects.requireNonNull(key);
        this.key = key;
        Objects.requireNonNull(index);
        this.index = index;
        Objects.requireNonNull(detail);
        this.detail = detail;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.BetaProvider
    public final ElementIdentity getKey() {
        return this.key;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.BetaProvider
    public final ConfirmationRequirement getIndex() {
        return this.index;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.BetaProvider
    public final ao_2 getDetail() {
        return this.detail;
    }

    /**
     * Accepts any BetaProvider, not only ElementKey, and compares the three getter results, so an
     * ElementKey can equal another implementation that holds equal parts.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BetaProvider) {
            BetaProvider that = (BetaProvider) o;
            if (this.key.equals(that.getKey()) && this.index.equals(that.getIndex()) && this.detail.equals(that.getDetail())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the three hashes in field order, multiplying by 1000003 between the XORs, so equal
        // triples always hash alike, as equals requires.
        return ((this.key.hashCode() ^ 1000003) * 1000003 ^ this.index.hashCode()) * 1000003 ^ this.detail.hashCode();
    }

    public final String toString() {
        ao_2 lookup = this.detail;
        ConfirmationRequirement confirmationRequirement = this.index;
        // Builds text such as {key, index, detail} from each part's own toString; the non-null
        // checks in the constructor keep these calls from failing.
        return "{" + this.key + ", " + confirmationRequirement.toString() + ", " + lookup.toString() + "}";
    }
}
