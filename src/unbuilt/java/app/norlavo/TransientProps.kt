package app.norlavo

/**
 * Transient properties that should not be persisted in [ViewNode].
 */
internal data class TransientProps(
    @Transient var bitmapRendering: CompositionSnapshot? = null,
    val duration: Long = 0
)
