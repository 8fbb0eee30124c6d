/*
 * Lists the add-on selection kinds, plus an INVALID value.
 */
package ui.addon

enum class AddOnType {
    SINGLE_SELECT,
    MULTI_SELECT,
    REPEATED_SELECT,
    INVALID;
}
