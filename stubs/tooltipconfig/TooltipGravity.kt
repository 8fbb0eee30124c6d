// Stand-in for the tooltip library the app imports under the alias package tooltipconfig
// (obfuscated ke0.b_2 in its build; no registry serves it): how the tooltip lines up with its anchor.
package tooltipconfig

enum class TooltipGravity {
    start,
    center,
    auto
}
