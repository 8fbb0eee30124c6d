/*
 * Declares a bindable context that reports an evaluation status together with a list of transit
 * info sections.
 */
package com.google.android.libraries.navigation.internal.cf;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.EvalStatus;

import java.util.List;

public interface TransitResult extends EvalContext {
    EvalStatus getStatus();

    List<TransitInfo> getSections();
}
