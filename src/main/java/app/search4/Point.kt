/*
 * Holds a latitude and longitude as floats, compared by value as a data class.
 */
package app.search4

data class Point(val lat: Float, val lon: Float)
