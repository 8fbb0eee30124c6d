/*
 * Serializes a CancelReasonQuery as JSON for sending, and refuses to read one back: any fromJson
 * call throws IllegalStateException. toJson emits reasonType and then orderId as bare name/value
 * pairs, so the caller must already have opened the enclosing object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelReasonQuery
import app.graphql.adapter.ReasonCodeAdapter

object CancelReasonAdapter : Adapter<CancelReasonQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery) {
        writer.name("reasonType")
        // reasonType is written by ReasonCodeAdapter rather than a string adapter, so its JSON
        // form is whatever that adapter produces.
        ReasonCodeAdapter.toJson(writer, customScalarAdapters, value.reasonType)
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
}
