package app.shopmenu

/** Why the service menu is being loaded. */
enum class MenuLoadMode {
    NORMAL,
    BRANCH_CHANGE,
    REFRESH_MENU,
    PULL_TO_REFRESH
}
