package com.google.android.libraries.navigation.internal.panel;

/**
 * Enumeration of pre-set panel sizes.
 */
public enum PanelSize
{
    /**
     * Only getHeaderLayout and getPeekHeight read this; the MINI variants get the small icon and a
     * shorter peek height.
     */
    FULL,
    MEDIUM,
    MOD_FULL,
    MINI,
    MOD_MINI,
    SUPER_MINI
}
