/*
 * Writes the sessionId and assignmentId variables of BureauLogAssignmentReceivedEventMutation as
 * two string entries; the type cannot be decoded from JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BureauLogAssignmentReceivedEventMutation

object SessionAssignmentAdapter : Adapter<BureauLogAssignmentReceivedEventMutation> {
    /**
     * Decode [BureauLogAssignmentReceivedEventMutation] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogAssignmentReceivedEventMutation {
      // Every call to read this type is rejected with an IllegalStateException.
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
        // Both values go through StringAdapter, the non-null string adapter, and are written in
        // this fixed order. There is no surrounding beginObject, so the caller must supply it.
        writer.name("sessionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
        writer.name("assignmentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.assignmentId)
    }
}
