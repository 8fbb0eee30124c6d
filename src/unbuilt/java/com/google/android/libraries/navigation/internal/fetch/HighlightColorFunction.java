/*
 * Binding over a NavigationStateSnapshot, not a header step. It returns
 * ColorPalette.highlightedColor() when the snapshot is highlighted and ColorPalette.defaultColor()
 * otherwise.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.color.ColorPalette;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class HighlightColorFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // Evaluating this against a HeaderStepData or any other context type throws
        // ClassCastException.
        NavigationStateSnapshot navigationStateSnapshot = (NavigationStateSnapshot) evalContext;
        Binding binding = QuantumNavigationHeaderLayoutSpec.contextGetter;
        // isHighlighted returns a Boolean that is unboxed here. A null value throws
        // NullPointerException instead of falling back to the default color.
        return navigationStateSnapshot.isHighlighted().booleanValue() ? ColorPalette.highlightedColor() : ColorPalette.defaultColor();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
