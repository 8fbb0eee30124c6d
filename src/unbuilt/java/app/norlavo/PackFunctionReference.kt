/*
 * Function object mapping each RREvent to the string returned by EventCompressor.pack.
 */
package app.norlavo

internal class PackFunctionReference(private val `receiver`: EventCompressor) : (RREvent) -> String {
    override fun invoke(p0: RREvent): String {
        return receiver.pack(p0)
    }
}
