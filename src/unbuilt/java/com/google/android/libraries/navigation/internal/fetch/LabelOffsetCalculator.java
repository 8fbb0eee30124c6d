/*
 * Text formatter that chooses label insets for a header step. Collapsed steps get emptyInsets, and
 * an expanded step with no linked step gets start insets. A linked pair gets insets according to
 * which of the two is flagged. Inset sizes come from computeOffset, with iconStyle as its third
 * argument.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class LabelOffsetCalculator implements TextFormatter {
    @Override // com.google.android.libraries.navigation.internal.binding.TextFormatter
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // iconStyle is evaluated for the same step, and its result becomes the third computeOffset
        // argument. This lets the offset differ between icon styles, unlike the fixed true used in
        // the visibility-based anchor.
        int offset = headerStepData.computeOffset(48, false, (Boolean) QuantumHeaderStepLayout.iconStyle.evaluate(headerStepData));
        // isExpanded is auto-unboxed here, so a null value throws NullPointerException.
        if (!headerStepData.isExpanded()) {
            return QuantumHeaderStepLayout.emptyInsets;
        }
        HeaderStepData linkedStep = headerStepData.getLinkedStep();
        if (linkedStep == null) {
            return QuantumHeaderStepLayout.createStartInsets(offset);
        }
        // Example: a flagged step with an unflagged link gives createStartInsets(offset). An
        // unflagged step with a flagged link gives createEndInsets(offset). Matching flags give
        // emptyInsets.
        return headerStepData.isFlagged().equals(linkedStep.isFlagged()) ? QuantumHeaderStepLayout.emptyInsets : headerStepData.isFlagged().booleanValue() ? QuantumHeaderStepLayout.createStartInsets(offset) : QuantumHeaderStepLayout.createEndInsets(offset);
    }
}
