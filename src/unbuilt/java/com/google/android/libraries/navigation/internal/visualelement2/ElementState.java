/*
 * Stores the visibility, the index and the four optional values that ElementBuilder produces, all
 * immutably, and gives them value semantics. Equality and hashing cover all six fields, and a null
 * value matches only another null. Two states built from the same inputs therefore compare equal
 * and hash alike, so they can serve as map or set keys.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.protos.Visibility;
import com.google.android.libraries.navigation.internal.values.ElementValue;

final class ElementState extends ElementStateBase {
    public final ElementValue first;
    public final ElementValue fourth;
    public final int index;
    public final ElementValue second;
    public final ElementValue third;
    public final Visibility visibility;

    /**
     * Stores its arguments without checks; ElementBuilder.build guarantees a non-null visibility,
     * which equals and hashCode later dereference.
     */
    public ElementState(Visibility visibility, int index, ElementValue first, ElementValue second, ElementValue third, ElementValue fourth) {
        this.visibility = visibility;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementStateBase
    public final int getIndex() {
        return this.index;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementStateBase
    public final ElementValue getFirst() {
        return this.first;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementStateBase
    public final ElementValue getSecond() {
        return this.second;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementStateBase
    public final ElementValue getFourth() {
        return this.fourth;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementStateBase
    public final ElementValue getThird() {
        return this.third;
    }

    @Override // com.google.android.libraries.navigation.internal.visualelement2.ElementStateBase
    public final Visibility getVisibility() {
        return this.visibility;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ElementStateBase and reads the other side through its getters, so a state
        // can equal another implementation that holds the same six fields.
        if (obj instanceof ElementStateBase) {
            ElementStateBase that = (ElementStateBase) obj;
            // Checks visibility and index first, then compares the four values in order and stops
            // at the first mismatch.
            if (this.visibility.equals(that.getVisibility()) && this.index == that.getIndex()) {
                ElementValue elementValue = this.first;
                ElementValue first = that.getFirst();
                // Two nulls match; a null on only one side fails, so a state with first unset
                // never equals one where first is set.
                if (elementValue == null ? first == null : elementValue.equals(first)) {
                    ElementValue elementValue2 = this.second;
                    ElementValue second = that.getSecond();
                    if (elementValue2 == null ? second == null : elementValue2.equals(second)) {
                        ElementValue elementValue3 = this.third;
                        ElementValue third = that.getThird();
                        if (elementValue3 == null ? third == null : elementValue3.equals(third)) {
                            ElementValue elementValue4 = this.fourth;
                            ElementValue fourth = that.getFourth();
                            if (elementValue4 == null ? fourth == null : elementValue4.equals(fourth)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the visibility hash and the index, then folds in each value from first to
        // fourth, using 0 for a null value so the result stays consistent with equals.
        int hashCode = (((this.visibility.hashCode() ^ 1000003) * 1000003) ^ this.index) * 1000003;
        ElementValue elementValue = this.first;
        int hashCode2 = (hashCode ^ (elementValue == null ? 0 : elementValue.hashCode())) * 1000003;
        ElementValue elementValue2 = this.second;
        int hashCode3 = (hashCode2 ^ (elementValue2 == null ? 0 : elementValue2.hashCode())) * 1000003;
        ElementValue elementValue3 = this.third;
        int hashCode4 = (hashCode3 ^ (elementValue3 == null ? 0 : elementValue3.hashCode())) * 1000003;
        ElementValue elementValue4 = this.fourth;
        // With all four values null, each step just multiplies by 1000003 and XORs 0, so the hash
        // then depends only on visibility and index.
        return hashCode4 ^ (elementValue4 == null ? 0 : elementValue4.hashCode());
    }
}
