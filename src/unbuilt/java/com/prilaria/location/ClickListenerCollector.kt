/*
 * Forwards a selected autocomplete item to the view model by its place ID.
 */
package com.prilaria.location

import com.prilaria.customeview.CustomMapAutoCompleteView

internal suspend fun clickListenerCollector(
    activity: SelectLocationActivity,
    item: CustomMapAutoCompleteView.AutoCompleteItem,
) {
    activity.viewModel.selectPlace(item.placeId)
}
