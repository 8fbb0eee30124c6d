// Stand-in for the tooltip library the app imports under the alias package tooltipconfig
// (obfuscated ke0 in its build; no registry serves it): where the tooltip opens from its anchor.
package tooltipconfig

enum class TooltipAnimation {
    /** Below the anchor when there is room, otherwise above it. */
    auto,
    top,
    bottom
}
