package collections

object CollectionUtils {

    /**
     * The pairs in the order given, e.g. as the extra data of an error report.
     */
    @JvmStatic
    fun <T> pairsToList(vararg pairs: T): List<T> = pairs.toList()

    /**
     * The add-ons chosen for the item being reported; a grocery item (the only caller) has none,
     * so its item-details event carries an empty list.
     */
    @JvmStatic
    fun getSelectedItems(): List<String> = emptyList()
}
