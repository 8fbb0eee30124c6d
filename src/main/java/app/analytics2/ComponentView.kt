package app.analytics2

/** Position of one view of the courier card, in pixels, as read from its layout. */
data class ComponentView(
    val x: Int,
    val y: Int
)
