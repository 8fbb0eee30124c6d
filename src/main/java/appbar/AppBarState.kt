package appbar

/**
 * Where an AppBarLayout stands: fully open, fully closed, or in between.
 */
enum class AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE,
}
