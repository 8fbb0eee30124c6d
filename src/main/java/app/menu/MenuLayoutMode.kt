/*
 * Three menu layout modes, each carrying a lowercase string value.
 */
package app.menu

enum class MenuLayoutMode(val value: String) {
    MENU_ONLY("menu_only"),
    MENU_AND_TEXT("menu_and_text"),
    NORMAL("normal")
}
