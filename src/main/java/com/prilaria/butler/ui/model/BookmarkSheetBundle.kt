/*
 * Carries a show flag and a pickup flag, both false unless set.
 */
package com.prilaria.butler.ui.model

data class BookmarkSheetBundle(val show: Boolean = false, val isPickup: Boolean = false)
