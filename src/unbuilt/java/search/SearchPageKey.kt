package search

/**
 * Names the search variant that search events are tracked under ("<key>_<page name>").
 */
sealed class SearchPageKey(private val value: String) {
    fun key(): String = value

    object Default : SearchPageKey("default")
}
