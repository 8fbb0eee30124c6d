/*
 * Wraps a mouse interaction as an incremental-snapshot RecordedEvent with timestamp and sequence
 * id.
 */
package app.norlavo

internal class IncrementalSnapshotEvent constructor(
    mouseInteractionData: MouseInteractionEvent,
    timestamp: Long,
    seqId: Long
) : RecordedEvent(
    EventTypes.IncrementalSnapshot.value,
    timestamp,
    mouseInteractionData,
    seqId
)
