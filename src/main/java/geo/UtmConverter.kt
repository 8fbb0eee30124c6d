/*
 * Turns one UTM position into WGS84 latitude and longitude in degrees, doing all the work in the
 * constructor so the results are fixed once the object exists. The init block first removes any
 * false northing. It then derives a first angle from the northing, corrects it with series terms
 * built from the northing and the easting offset, and projects the result through atan to get
 * latitude and longitude.
 */
package geo

import java.util.Locale
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Converts a UTM position (zone, latitude band, easting, northing) to WGS84
 * latitude and longitude in degrees, rounded to seven decimals.
 */
class UtmConverter(zone: Int, band: Char, easting: Double, northing: Double) {
    /**
     * Both results are written only by the init block, where each is rounded to seven decimals.
     */
    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set
    init {
        // Only the uppercase band letter's character code is compared: codes above 77 pick one
        // marker, and all other codes pick the marker that makes the next line subtract
        // 10,000,000.
        val utmY = if (band.uppercase(Locale.ENGLISH)[0].code > 77) 78.toChar() else 83.toChar()
        // Southern hemisphere northings carry a false northing of 10,000,000 m
        val varWgs84B = northing - if (utmY == 83.toChar()) 10000000 else 0
        val phi = varWgs84B / 6366197.724 / 0.9996
        val cosSq = cos(phi).pow(2.0)
        val nu = 6397033.7875500005 / sqrt(cosSq * 0.006739496742 + 1)
        val e1 = easting - 500000
        val ratio = e1 / nu
        val xi = ratio * (1 - ratio.pow(2.0) * 0.006739496742 / 2 * cosSq / 3)
        val e3wgs84W = (exp(xi) - exp(-xi)) / 2
        val sin2Phi = sin(2 * varWgs84B / 6366197.724 / 0.9996)
        val j2 = phi + sin2Phi / 2
        val j4Times4 = 3 * j2 + sin2Phi * cosSq
        val j6Times3 = j4Times4 * 5 / 4 + sin2Phi * cosSq * cosSq
        val bPhi = 6397033.7875500005 * (phi - j2 * 0.0050546225565 +
            0.0050546225565.pow(2.0) * 5 / 3 * j4Times4 / 4 -
            0.0050546225565.pow(3.0) * 35 / 27 * j6Times3 / 3)
        val eta = (varWgs84B - bPhi) / nu * (1 - ratio.pow(2.0) * 0.006739496742 / 2 * cosSq) + phi
        val deltaLambda = atan(e3wgs84W / cos(eta))
        val tau = atan(tan(eta) * cos(deltaLambda))
        val latitudeRad = (1 + cosSq * 0.006739496742 -
            sin(phi) * 0.006739496742 * cos(phi) * (tau - phi) * 3 / 2) * (tau - phi) + phi
        // Multiplying by 10,000,000, rounding, then dividing keeps seven decimals, so 48.123456789
        // becomes 48.1234568.
        latitude = Math.round(latitudeRad * 180 / Math.PI * 10000000) / 10000000.0
        // zone * 6 - 183 is the zone's central meridian in degrees, for example zone 33 gives 198
        // - 183 = 15, and the angular offset derived from the easting is added to it.
        longitude =
            Math.round((deltaLambda * 180 / Math.PI + zone * 6 - 183) * 10000000) / 10000000.0
    }
}
