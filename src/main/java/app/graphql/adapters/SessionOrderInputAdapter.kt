/*
 * Serializes the sessionId and orderId of BureauLogOrderPlacementEventMutation as two string
 * fields, and refuses to read.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BureauLogOrderPlacementEventMutation

// Input-only type: it is written into requests but never read from a response.
object SessionOrderInputAdapter : Adapter<BureauLogOrderPlacementEventMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOrderPlacementEventMutation {
        // Every call to fromJson throws IllegalStateException, whatever the reader holds.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOrderPlacementEventMutation) {
        // No beginObject is written here, so the caller must already have opened the enclosing
        // object; the fields go out as sessionId, then orderId.
        writer.name("sessionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
}
