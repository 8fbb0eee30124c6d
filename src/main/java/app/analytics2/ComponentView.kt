package app.analytics2

/** Where one view of the courier card stands, in whole pixels, as the card animation reads it. */
data class ComponentView(var x: Int, var y: Int)
