package bookmarks.location

import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.utils.location.LatLng
import geo.UtmConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LocationRulesTest {

    @Test
    fun bookmarkTagsMatchByCategoryThenName() {
        val here = LatLng(24.7, 46.6)
        val byCategory = MapArea.create(here, BookmarkPlaceBean(name = "Mom", category = "home")) as MapArea.WithinBookmarkedBoundaries
        val byName = MapArea.create(here, BookmarkPlaceBean(name = "My Gym", category = "")) as MapArea.WithinBookmarkedBoundaries
        val unknown = MapArea.create(here, BookmarkPlaceBean(name = "Cafe", category = "")) as MapArea.WithinBookmarkedBoundaries

        assertEquals(PlaceType.HOME, byCategory.tag)
        assertEquals(here, byCategory.latLng)
        // "My Gym" is not contained in any tag, so only an exact or partial tag text matches.
        assertEquals(PlaceType.OTHER, byName.tag)
        assertEquals(PlaceType.GYM, PlaceType.findByTag("gym"))
        assertEquals(PlaceType.OTHER, unknown.tag)
        assertEquals("العمل", PlaceType.getLocalizedName("office", isArabic = true))
        assertNull(PlaceType.getLocalizedName("Cafe", isArabic = false))
    }

    @Test
    fun utmBandsAboveMAreNorthern() {
        // Riyadh, zone 38 band R (north); the same easting/northing in band M is read as southern.
        val north = UtmConverter(38, 'R', 668_000.0, 2_743_000.0)
        val south = UtmConverter(38, 'M', 668_000.0, 2_743_000.0)
        assertEquals(24.79, north.latitude, 0.01)
        assertEquals(46.67, north.longitude, 0.01)
        assertEquals(true, south.latitude < 0)
    }
}
