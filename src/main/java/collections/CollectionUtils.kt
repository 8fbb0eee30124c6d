package collections

object CollectionUtils {

    /**
     * The pairs in the order given, e.g. as the extra data of an error report.
     */
    @JvmStatic
    fun <T> pairsToList(vararg pairs: T): List<T> = pairs.toList()
}
