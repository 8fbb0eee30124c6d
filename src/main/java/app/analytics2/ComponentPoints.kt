/*
 * Groups six component views with two rating width limits; only the courier name view can be
 * replaced after construction.
 */
package app.analytics2

data class ComponentPoints(
    val courierIcon: ComponentView,
    var courierName: ComponentView,
    val ratingIcon: ComponentView,
    val ratingText: ComponentView,
    val callButton: ComponentView,
    val mapButton: ComponentView,
    val ratingMaxWidth: Int,
    val bigRatingMaxWidth: Int
)
