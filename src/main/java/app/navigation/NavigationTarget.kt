/*
 * Names the three destinations a navigation request can target.
 */
package app.navigation

enum class NavigationTarget {
    LISTING,
    HOME,
    DEEP_LINK;

    companion object
}
