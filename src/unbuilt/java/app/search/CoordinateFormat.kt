package app.search

import com.prilaria.utils.location.LatLng
import geo.UtmConverter
import java.util.Locale

/**
 * The coordinate notations a location search query may be typed in. canParse tells whether the
 * query is in the notation; parse turns it into a point, or null when the numbers are out of
 * range. FourFourCode (a national short address: four letters and four digits) is only recognised;
 * it has no local parser and is resolved by the server.
 */
sealed class CoordinateFormat(private val pattern: Regex) {

    fun canParse(query: String?): Boolean = query != null && pattern.matches(query.trim())

    open fun parse(query: String?): LatLng? = null

    /** "(24.7136, 46.6753)" */
    object ParenthesizedPair : CoordinateFormat(
        Regex("""\(\s*([-+]?\d{1,3}(?:\.\d+)?)\s*,\s*([-+]?\d{1,3}(?:\.\d+)?)\s*\)""")
    ) {
        override fun parse(query: String?): LatLng? {
            val match = matchOf(query) ?: return null
            return point(match.groupValues[1].toDouble(), match.groupValues[2].toDouble())
        }
    }

    /** "24.7136, 46.6753", "24.7136 46.6753" or "24.7136° N, 46.6753° E" */
    object DecimalDegrees : CoordinateFormat(
        Regex("""([-+]?\d{1,3}(?:\.\d+)?)\s*°?\s*([NSns])?\s*[,\s]\s*([-+]?\d{1,3}(?:\.\d+)?)\s*°?\s*([EWew])?""")
    ) {
        override fun parse(query: String?): LatLng? {
            val g = matchOf(query)?.groupValues ?: return null
            return point(signed(g[1].toDouble(), g[2]), signed(g[3].toDouble(), g[4]))
        }
    }

    /** "24°42.816'N 46°40.518'E" */
    object DegreesMinutes : CoordinateFormat(
        Regex("""(\d{1,3})\s*°\s*(\d{1,2}(?:\.\d+)?)\s*['′]\s*([NSns])\s*,?\s*(\d{1,3})\s*°\s*(\d{1,2}(?:\.\d+)?)\s*['′]\s*([EWew])""")
    ) {
        override fun parse(query: String?): LatLng? {
            val g = matchOf(query)?.groupValues ?: return null
            val lat = g[1].toDouble() + g[2].toDouble() / 60
            val lng = g[4].toDouble() + g[5].toDouble() / 60
            return point(signed(lat, g[3]), signed(lng, g[6]))
        }
    }

    /** "24°42'49.0\"N 46°40'31.1\"E" */
    object DegreesMinutesSeconds : CoordinateFormat(
        Regex("""(\d{1,3})\s*°\s*(\d{1,2})\s*['′]\s*(\d{1,2}(?:\.\d+)?)\s*["″]\s*([NSns])\s*,?\s*(\d{1,3})\s*°\s*(\d{1,2})\s*['′]\s*(\d{1,2}(?:\.\d+)?)\s*["″]\s*([EWew])""")
    ) {
        override fun parse(query: String?): LatLng? {
            val g = matchOf(query)?.groupValues ?: return null
            val lat = g[1].toDouble() + g[2].toDouble() / 60 + g[3].toDouble() / 3600
            val lng = g[5].toDouble() + g[6].toDouble() / 60 + g[7].toDouble() / 3600
            return point(signed(lat, g[4]), signed(lng, g[8]))
        }
    }

    /** MGRS, e.g. "38R PU 69890 33486" or "38RPU6989033486" */
    object MgrsFormat : CoordinateFormat(
        Regex("""(\d{1,2})\s*([C-HJ-NP-Xc-hj-np-x])\s*([A-HJ-NP-Za-hj-np-z])([A-HJ-NP-Va-hj-np-v])\s*(\d{1,5})\s*(\d{1,5})""")
    ) {
        private const val BANDS = "CDEFGHJKLMNPQRSTUVWX"
        private const val COLUMN_SETS = "ABCDEFGHJKLMNPQRSTUVWXYZ"
        private const val ROWS = "ABCDEFGHJKLMNPQRSTUV"

        override fun parse(query: String?): LatLng? {
            val g = matchOf(query)?.groupValues ?: return null
            val zone = g[1].toInt()
            if (zone !in 1..60) return null
            val band = g[2].uppercase(Locale.ENGLISH)[0]
            val column = g[3].uppercase(Locale.ENGLISH)[0]
            val row = g[4].uppercase(Locale.ENGLISH)[0]
            // Easting and northing digits come in equal halves (1 to 5 digits each).
            if (g[5].length != g[6].length) return null
            val scale = Math.pow(10.0, (5 - g[5].length).toDouble())
            val eastingInSquare = g[5].toDouble() * scale
            val northingInSquare = g[6].toDouble() * scale

            // Columns cycle through three sets of eight letters, one set per zone.
            val set = (zone - 1) % 3
            val columnIndex = COLUMN_SETS.indexOf(column) - set * 8
            if (columnIndex !in 0..7) return null
            val easting = (columnIndex + 1) * 100000.0 + eastingInSquare

            // Rows cycle through 20 letters, offset by 5 in even zones; the band fixes the cycle.
            val rowOffset = if (zone % 2 == 0) 5 else 0
            var rowIndex = ROWS.indexOf(row) - rowOffset
            if (rowIndex < 0) rowIndex += 20
            var northing = rowIndex * 100000.0 + northingInSquare
            val bandIndex = BANDS.indexOf(band)
            if (bandIndex < 0) return null
            val bandMinLatitude = -80.0 + bandIndex * 8
            val minNorthing = approximateNorthing(bandMinLatitude)
            while (northing < minNorthing) northing += 2000000.0
            val utm = UtmConverter(zone, band, easting, northing)
            return point(utm.latitude, utm.longitude)
        }

        /** Northing of the latitude on the central meridian, for placing the 2,000 km row cycle. */
        private fun approximateNorthing(latitude: Double): Double {
            val northing = latitude * 110946.0
            return if (latitude < 0) northing + 10000000.0 else northing
        }
    }

    /** An Apple Maps link carrying the point, e.g. "https://maps.apple.com/?ll=24.7136,46.6753" */
    object AppleMapsUrl : CoordinateFormat(
        Regex("""(?:https?://)?maps\.apple\.com/\S*?[?&](?:ll|sll|q|coordinate)=([-+]?\d{1,3}(?:\.\d+)?)(?:,|%2C)([-+]?\d{1,3}(?:\.\d+)?)\S*""", RegexOption.IGNORE_CASE)
    ) {
        override fun parse(query: String?): LatLng? {
            val g = matchOf(query)?.groupValues ?: return null
            return point(g[1].toDouble(), g[2].toDouble())
        }
    }

    /** A national short address: four letters and four digits, e.g. "RRRD2929" */
    object FourFourCode : CoordinateFormat(Regex("""[A-Za-z]{4}\s?\d{4}"""))

    protected fun matchOf(query: String?): MatchResult? =
        query?.trim()?.let { pattern.matchEntire(it) }

    companion object {

        private val all: List<CoordinateFormat> by lazy {
            listOf(
                ParenthesizedPair, DecimalDegrees, DegreesMinutes, DegreesMinutesSeconds,
                MgrsFormat, AppleMapsUrl, FourFourCode
            )
        }

        /** Every notation the query is written in. */
        fun matches(query: String?): List<CoordinateFormat> = all.filter { it.canParse(query) }

        private fun signed(value: Double, hemisphere: String?): Double =
            if (hemisphere.equals("S", true) || hemisphere.equals("W", true)) -value else value

        private fun point(latitude: Double, longitude: Double): LatLng? =
            if (latitude in -90.0..90.0 && longitude in -180.0..180.0) LatLng(latitude, longitude) else null
    }
}
