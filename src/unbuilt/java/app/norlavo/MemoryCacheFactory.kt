/*
 * Creates a BitmapPool sized at one fifth of the maximum heap, e.g. 500000000 bytes gives
 * 100000000.
 */
package app.norlavo

internal object MemoryCacheFactory : Function0<BitmapPool> {
    override fun invoke(): BitmapPool {
        val totalMemory = Runtime.getRuntime().maxMemory()
        val fraction = (totalMemory / 5).toInt()
        return BitmapPool(fraction)
    }
}
