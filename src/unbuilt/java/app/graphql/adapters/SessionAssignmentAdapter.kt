package app.graphql.adapters

import app.graphql.BureauLogAssignmentReceivedEventMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Writes the two string variables for the assignment event log mutation; decoding is refused.
 */
object SessionAssignmentAdapter : Adapter<BureauLogAssignmentReceivedEventMutation> {
    /**
     * Decode [BureauLogAssignmentReceivedEventMutation] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogAssignmentReceivedEventMutation {
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Encode [BureauLogAssignmentReceivedEventMutation] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BureauLogAssignmentReceivedEventMutation
    ) {
        // Both sessionId and assignmentId are always written, in this order.
        writer.Y("sessionId")
        Adapters.a.toJson(writer, customScalarAdapters, value.sessionId)
        writer.Y("assignmentId")
        Adapters.a.toJson(writer, customScalarAdapters, value.assignmentId)
    }
}
