/*
 * Each call builds a new ViewHierarchyMapper from the state's logger, view cache and WebView
 * manager, reading defaultState.value at that moment.
 */
package app.norlavo

internal class LazyNodeCacheFactory(private val state: ComposeSnapshotMapper) :
    Function0<ViewHierarchyMapper> {
    override fun invoke(): ViewHierarchyMapper = ViewHierarchyMapper(
        logger = state.logger,
        viewCache = state.viewCache,
        webViewManager = state.webViewManager,
        nodeCache = state.defaultState.value
    )
}
