package app.network

import com.prilaria.bean.googleservice.CourierAnimationConfig
import com.prilaria.bean.googleservice.RoutesApiRequest
import com.prilaria.utils.location.LatLng
import featureflags.FeatureFlags
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

object GeoUtils {

    /**
     * Read from the feature flag on first access and then kept for the life of the process, so
     * later flag changes are not seen.
     */
    val config by lazy {
        loadConfig()
    }

    private fun toDegrees(value: Double): Double = value * 180.0 / Math.PI

    private fun toRadians(value: Double): Double = value * Math.PI / 180.0

    /**
     * Calculates the distance between two coordinates using the Haversine formula.
     */
    fun distanceMeters(point1: LatLng, point2: LatLng): Double {
        // Spherical mean radius; one degree of latitude comes out at about 111,195 m.
        val earthRadius = 6_371_000.0 // Earth radius in meters

        val lat1 = toRadians(point1.latitude)
        val lat2 = toRadians(point2.latitude)
        val deltaLat = toRadians(point2.latitude - point1.latitude)
        val deltaLng = toRadians(point2.longitude - point1.longitude)

        val a = kotlin.math.sin(deltaLat / 2).pow(2) +
                kotlin.math.cos(lat1) * kotlin.math.cos(lat2) *
                kotlin.math.sin(deltaLng / 2).pow(2)

        // c is the central angle in radians; the atan2 form stays accurate for very short
        // distances.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return earthRadius * c
    }

    /**
     * Returns a new coordinate from a starting point moved by distance and bearing.
     */
    private fun offsetPoint(from: LatLng, distanceMeters: Double, bearingDegrees: Double): LatLng {
        val earthRadius = 6_371_000.0 // Earth radius in meters
        // The angle in radians spanned by the distance, e.g. 1,000 m gives about 0.000157.
        val angularDistance = distanceMeters / earthRadius

        val bearing = toRadians(bearingDegrees)
        val lat1 = toRadians(from.latitude)
        val lng1 = toRadians(from.longitude)

        val lat2 = asin(
            sin(lat1) * cos(angularDistance) +
                    cos(lat1) * sin(angularDistance) * cos(bearing)
        )

        // Longitude is not wrapped, so a result near the antimeridian can fall outside -180..180.
        val lng2 = lng1 + atan2(
            sin(bearing) * sin(angularDistance) * cos(lat1),
            cos(angularDistance) - sin(lat1) * sin(lat2)
        )

        return LatLng(toDegrees(lat2), toDegrees(lng2))
    }

    /**
     * Only the coordinates vary; travel mode, routing preference and polyline quality are fixed.
     */
    fun buildRoutesRequest(
        origin: LatLng,
        destination: LatLng
    ): RoutesApiRequest {
        return RoutesApiRequest(
            origin = RoutesApiRequest.LocationPoint(
                location = RoutesApiRequest.Location(
                    latLng = RoutesApiRequest.LatLng(
                        latitude = origin.latitude,
                        longitude = origin.longitude
                    )
                )
            ),
            destination = RoutesApiRequest.LocationPoint(
                location = RoutesApiRequest.Location(
                    latLng = RoutesApiRequest.LatLng(
                        latitude = destination.latitude,
                        longitude = destination.longitude
                    )
                )
            ),
            travelMode = "DRIVE",
            routingPreference = "TRAFFIC_UNAWARE",
            polylineQuality = "HIGH_QUALITY"
        )
    }

    // Decodes an encoded polyline string into a list of coordinates.
    fun decodePolyline(encodedPolyline: String): List<LatLng> {
        // Empty input gives an empty list. A string cut off mid-value throws
        // StringIndexOutOfBoundsException.
        val coordinates = mutableListOf<LatLng>()

        var encodedIndex = 0
        var latitude = 0
        var longitude = 0

        while (encodedIndex < encodedPolyline.length) {
            var shift = 0
            var value = 0
            var byteValue: Int
            do {
                // Each char minus 63 gives a 5-bit chunk, least significant first. Bit 0x20 set
                // means more chunks follow.
                byteValue = encodedPolyline[encodedIndex++].code - 63
                value = value or ((byteValue and 0x1f) shl shift)
                shift += 5
            } while (byteValue >= 0x20)

            // The lowest bit holds the sign: value 3 decodes to -2, value 4 to 2.
            val deltaLatitude = if ((value and 1) != 0) (value shr 1).inv() else value shr 1
            // Values are deltas from the previous point, the first from 0. They are summed as
            // integers so no rounding accumulates.
            latitude += deltaLatitude

            shift = 0
            value = 0
            do {
                byteValue = encodedPolyline[encodedIndex++].code - 63
                value = value or ((byteValue and 0x1f) shl shift)
                shift += 5
            } while (byteValue >= 0x20)

            val deltaLongitude = if ((value and 1) != 0) (value shr 1).inv() else value shr 1
            longitude += deltaLongitude

            // The sums are in 1e-5 degree units, so 2500000 becomes 25.0.
            coordinates += LatLng(latitude / 1e5, longitude / 1e5)
        }

        return coordinates
    }

    /**
     * Generates [count] coordinates spread around a center point, each at a jittered
     * bearing and a random distance between the given bounds.
     */
    fun randomPointsAround(
        center: LatLng,
        count: Int,
        minDistanceMeters: Double,
        maxDistanceMeters: Double
    ): List<LatLng> {

        if (count <= 0) {
            return emptyList()
        }

        val random = Random.Default

        val points = mutableListOf<LatLng>()

        // With count 4 the base bearings are 0, 90, 180 and 270, each jittered by under ±18
        // degrees.
        val angleStep = 360.0 / count

        for (i in 0 until count) {

            val baseAngle = i * angleStep
            val jitter = random.nextDouble(-angleStep * 0.2, angleStep * 0.2)

            val distanceSpan = maxDistanceMeters - minDistanceMeters
            // nextDouble() is in [0, 1), so the distance lies in [min, max). If min exceeds max
            // the range runs the other way.
            val distance = minDistanceMeters + (random.nextDouble() * distanceSpan)

            val point = offsetPoint(
                from = center,
                distanceMeters = distance,
                bearingDegrees = (baseAngle + jitter) % 360.0
            )

            points.add(point)
        }

        return points
    }

    private fun loadConfig(): CourierAnimationConfig {
        return FeatureFlags.butlerCourierAnimationConfig.value
    }

    /**
     * Pairs each coordinate of the first half with the matching one of the second half,
     * in random order.
     */
    fun pairRoutePoints(coordinates: List<LatLng>): List<Pair<LatLng, LatLng>> {

        // Odd-sized or too-short lists yield no pairs rather than dropping a point.
        if (coordinates.size < 2 || coordinates.size % 2 != 0) {
            return emptyList()
        }

        val half = coordinates.size / 2

        val pairs = mutableListOf<Pair<LatLng, LatLng>>()

        val random = Random.Default

        for (i in 0 until half) {

            val firstPoint = coordinates[i]
            // Index i pairs with i + half: for six points, 0–3, 1–4 and 2–5.
            val secondPoint = coordinates[i + half]

            // Each pair's order is flipped independently with even odds.
            val shouldSwap = !random.nextBoolean()

            if (shouldSwap) {
                pairs.add(secondPoint to firstPoint)
            } else {
                pairs.add(firstPoint to secondPoint)
            }
        }

        return pairs
    }

}
