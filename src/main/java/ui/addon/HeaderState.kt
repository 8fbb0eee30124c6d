package ui.addon

/**
 * How an add-on group's header reads: still optional, still required, required but left unmet on
 * confirm, or satisfied.
 */
enum class HeaderState {
    OPTIONAL_DEFAULT,
    REQUIRED_DEFAULT,
    REQUIRED_FAILURE,
    SUCCESS,
}
