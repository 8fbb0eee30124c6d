/*
 * Help menu choices, each carrying a display string in its value.
 */
package app.analytics2

enum class HelpMenuOption(val value: String) {
    FAQS("FAQs"),
    MORE_OPTIONS("More options")
}
