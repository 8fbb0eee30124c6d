package app.shopmenu

/**
 * A successful request emits Fetched, MenuLoaded and then Idle; a network failure emits only
 * Failed.
 */
sealed class MenuLoadState {
    object Loading : MenuLoadState()
    object Fetched : MenuLoadState()
    object Idle : MenuLoadState()
    object Failed : MenuLoadState()
    class MenuLoaded(val isMenu : Boolean) : MenuLoadState()
    /** The shop has no menu to load (ServiceDetailActivity marks the menu unavailable); ShopMenuLoader emits it nowhere yet. */
    object Unavailable : MenuLoadState()
}
