/*
 * Wraps mutation data as a ReplayEvent whose type is fixed to the incremental snapshot id.
 */
package app.norlavo

class IncrementalSnapshotEvent2(
    mutationData: MutationData,
    timestamp: Long,
    seqId: Long,
) : ReplayEvent(
        type = EventType.IncrementalSnapshot.typeId(),
        timestamp = timestamp,
        data = mutationData,
        seqId = seqId,
    )
