package app.location2

import android.content.Context
import bookmarks.location.MapArea
import bookmarks.location.MapArea.NonBookmarkedArea
import bookmarks.location.MapArea.WithinBookmarkedBoundaries
import com.prilaria.R

/**
 * Resolves the user-visible address text for a [MapArea]. Non-bookmarked locations surface
 * the area → short → full address fallback chain (empty area and short address are skipped);
 * bookmarked locations surface the localized bookmark label.
 * Returns an empty string when no text can be derived.
 */
internal fun resolveAddressText(context: Context, location: MapArea): String =
    when (location) {
        is NonBookmarkedArea -> location.geoCode.area?.takeIf { it.isNotEmpty() }
            ?: location.geoCode.shortAddress?.takeIf { it.isNotEmpty() }
            ?: location.geoCode.address

        is WithinBookmarkedBoundaries -> {
            // Only the label is needed, so tag and icon are discarded; the factory scope exposes
            // the create extension.
            val (_, _, label) = with(BookmarkTagUIModel.Factory) {
                location.tag.create(context, location.bookmark.name, location.bookmark.category)
            }
            label
        }
    } ?: ""

/**
 * Maps a [MapArea] to the UI row representation (text + leading icon).
 * Falls back to a generic "location" icon and an empty
 * label + green tint when no location has been resolved yet.
 */
internal fun MapArea?.toDisplayedLocation(context: Context): DisplayedLocationUIModel =
    when (this) {
        is NonBookmarkedArea -> {
            // Same fallback as the address text: empty area and short address are skipped, so ""
            // as area falls through to the short address.
            val title = geoCode.area?.takeIf { it.isNotEmpty() }
                ?: geoCode.shortAddress?.takeIf { it.isNotEmpty() }
                ?: geoCode.address

            // Plain locations always use the home icon with the default tint, and a missing
            // address becomes an empty label.
            DisplayedLocationUIModel(
                icon = R.drawable.ic_home_location,
                label = title.orEmpty(),
            )
        }

        is WithinBookmarkedBoundaries -> {
            val (_, icon, label) = with(BookmarkTagUIModel.Factory) {
                tag.create(
                    context = context,
                    fallbackLabel = bookmark.name,
                    category = bookmark.category
                )
            }

            // Bookmarked rows keep the tag's icon but switch to the secondary action tint.
            DisplayedLocationUIModel(
                icon = icon,
                label = label,
                tint = R.color.secondary_action,
            )
        }

        // No resolved location yet: generic icon, blank label, default tint.
        null -> DisplayedLocationUIModel(
            icon = R.drawable.ic_home_location,
            label = "",
        )
    }
