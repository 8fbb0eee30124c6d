/*
 * Two cases: a singleton object, or a data case holding isPickup.
 */
package com.prilaria.butler.ui.model

sealed class BookmarkSheetSource {

    data object MainLocationComponent : BookmarkSheetSource()
    data class OrderSummaryMessage(val isPickup: Boolean) : BookmarkSheetSource()

}
