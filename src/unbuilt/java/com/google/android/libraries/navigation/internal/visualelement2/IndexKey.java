/*
 * Wraps a single int as a ConfirmationRequirement, with equality, hashing and string form all
 * based on that int.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

final class IndexKey extends ConfirmationRequirement {
    public final int value;

    public IndexKey(int value) {
        this.value = value;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ConfirmationRequirement
    public final int getValue() {
        return this.value;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ConfirmationRequirement whose getValue is equal, not only another IndexKey.
        if (o instanceof ConfirmationRequirement) {
            ConfirmationRequirement that = (ConfirmationRequirement) o;
            if (this.value == that.getValue()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // For value 5 this gives 1000003 ^ 5, which is 1000006.
        return 1000003 ^ this.value;
    }

    public final String toString() {
        // Renders value 7 as {7}.
        return "{" + this.value + "}";
    }
}
