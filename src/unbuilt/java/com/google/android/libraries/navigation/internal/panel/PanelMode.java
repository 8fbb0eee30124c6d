package com.google.android.libraries.navigation.internal.panel;

/**
 * Enumeration of possible panel modes.
 */
public enum PanelMode
{
    /**
     * The panel code shown here never reads these modes; SliderPanelBase takes one in its
     * constructor and drops it.
     */
    FIXED,
    SLIDER_TOP,
    SLIDER_DYNAMIC
}
