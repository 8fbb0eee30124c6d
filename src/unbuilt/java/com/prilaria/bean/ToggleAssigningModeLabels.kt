package com.prilaria.bean

/**
 * Texts of the dialog that confirms switching the assigning mode; built on the device.
 */
data class ToggleAssigningModeLabels(
    val title: String?,
    val desc: String?,
    val positiveButton: String?,
    val negativeButton: String?,
)
