/*
 * Builds a fresh ComposeNodeUnwrapper from the holder's logger, view cache and current default
 * state on each call.
 */
package app.norlavo

internal class SessionStateFactory(private val holder: ComposeSnapshotMapper) : () -> ComposeNodeUnwrapper {
    override fun invoke(): ComposeNodeUnwrapper = ComposeNodeUnwrapper(holder.logger, holder.viewCache, holder.defaultState.value)
}
