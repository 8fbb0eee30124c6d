/*
 * Declares one operation that takes url strings and a callback receiving a string.
 */
package app.cleanup

interface AssetCleaner {
    fun clearFileAssets(urls: List<String>, successBlock: (String) -> Unit)
}
