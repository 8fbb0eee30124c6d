/*
 * Reacts to a resolved location. Idle and error results are ignored, and a success recenters the
 * map on its coordinates. In URL mode it first clears the search text unless the text parses as a
 * supported coordinate format. It then flags the location as changed after a delay. In the
 * special-shop case it finally clears the input and shows the scroll area.
 */
package com.prilaria.location

import com.prilaria.utils.location.LatLng
import app.search.CoordinateFormat
import resource.Resource

internal fun locationResultCollector(
    activity: SelectLocationActivity,
    result: Resource<LatLng>,
) {
    when (result) {
        is Resource.Idle -> {
            // Nothing to do
        }

        is Resource.Error -> {
            // Nothing to do
        }

        is Resource.Success -> {
            val binding = SelectLocationActivity.getBindingOf(activity)

            if (SelectLocationActivity.isGoogleUrlModeOf(activity)) {
                val supportedFormats = listOf(
                    CoordinateFormat.ParenthesizedPair,
                    CoordinateFormat.AppleMapsUrl,
                    CoordinateFormat.FourFourCode,
                    CoordinateFormat.MgrsFormat,
                    CoordinateFormat.DecimalDegrees,
                    CoordinateFormat.DegreesMinutes,
                    CoordinateFormat.DegreesMinutesSeconds,
                )

                val detectedFormats = CoordinateFormat.findMatchingFormats(
                    binding.searchInput.text.toString().trim(),
                )

                // Input that matches none of these formats is cleared, including input for which
                // findMatchingFormats detects nothing at all.
                if (!detectedFormats.any { it in supportedFormats }) {
                    binding.searchInput.clearInput()
                }

                activity.utils.runDelayed(500L) {
                    SelectLocationActivity.setLocationChanged(
                        activity,
                        true,
                    )
                }
            }

            binding.mapView.reset()
            SelectLocationActivity.moveMapToLatLng(
                activity,
                result.data,
            )

            // This check runs after the map move, so the cleanup also applies in URL mode.
            if (SelectLocationActivity.isSpecialShopOf(activity)) {
                binding.searchInput.clearInput()
                SelectLocationActivity.setScrollVisible(activity, true)
            }
        }
    }
}
