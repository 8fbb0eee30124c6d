/*
 * View-side counterpart of TransitionSettings: it exposes the settings and accepts the same
 * padding and size setters, plus divider and icon toggles.
 */
package com.google.android.libraries.navigation.internal.speedlimit2;

import com.google.android.libraries.navigation.internal.binding.EvalContext;

public interface TransitionView extends EvalContext {
    TransitionSettings getSettings();

    void setBottomPadding(int value);

    void setEndPadding(int value);

    void setIconSize(int value);

    void setMaxWidth(int value);

    void setMinWidth(int value);

    void setStartPadding(int value);

    void setTextSize(int value);

    void setTopPadding(int value);

    void setShowDivider(boolean value);

    void setShowIcon(boolean value);
}
