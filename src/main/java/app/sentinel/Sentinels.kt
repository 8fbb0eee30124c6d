/*
 * Holds the singleton markers Unset and Empty, and exposes Unset through unset.
 */
package app.sentinel

object Sentinels {
    val unset: Unset = Unset
    object Unset
    object Empty
}
