/*
 * Handles each successful location result: it may clear the search box, then resets the pin and
 * passes the coordinates to the activity.
 */
package com.prilaria.location

import com.prilaria.utils.location.LatLng
import app.search.CoordinateFormat
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class LocationCollector(
    private val activity: NewSelectLocationActivity,
) : FlowCollector<Resource<LatLng>> {

    override suspend fun emit(value: Resource<LatLng>) {
        // Any result that is not a Success is ignored and leaves the screen unchanged.
        if (value !is Resource.Success) return

        val binding = activity.binding
        if (activity.isSearchEnabled) {
            // The text is trimmed first, so leading or trailing spaces do not stop a format from
            // matching.
            val matched = CoordinateFormat.findMatchingFormats(
                binding.searchInput.text.toString().trim()
            )
            // If any matched format is in this list, the typed text stays. If the only matches are
            // formats outside this list, the text is still cleared.
            val supported = listOf(
                CoordinateFormat.ParenthesizedPair,
                CoordinateFormat.AppleMapsUrl,
                CoordinateFormat.FourFourCode,
                CoordinateFormat.MgrsFormat,
                CoordinateFormat.DecimalDegrees,
                CoordinateFormat.DegreesMinutes,
                CoordinateFormat.DegreesMinutesSeconds,
            )

            // The search text is cleared unless it is one of the supported coordinate formats
            if (matched.none { it in supported }) {
                binding.searchInput.clearText()
            }
        }

        // The pin reset and the selection update run whether or not search is enabled.
        binding.pinView.reset()
        activity.updateSelectedLatLng(value.data())
    }
}
