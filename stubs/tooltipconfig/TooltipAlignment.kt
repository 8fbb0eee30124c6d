// Stand-in for the tooltip library the app imports under the alias package tooltipconfig
// (obfuscated ke0 in its build; no registry serves it): how a shown tooltip may be dismissed.
package tooltipconfig

enum class TooltipAlignment {
    /** A touch anywhere outside the tooltip dismisses it. */
    anywhere,

    /** Only the code dismisses it. */
    none
}
