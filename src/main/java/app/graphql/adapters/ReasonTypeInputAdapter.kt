/*
 * Writes the variables of ChangeCourierReasonQuery as JSON and refuses to read them.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ReasonCodeAdapter
import app.graphql.ChangeCourierReasonQuery

object ReasonTypeInputAdapter : Adapter<ChangeCourierReasonQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeCourierReasonQuery {
        // Only the write direction is supported, so reading throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * reasonType (through ReasonCodeAdapter) and orderId are both written unconditionally, with no
     * Optional check, so neither can be left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeCourierReasonQuery) {
        writer.name("reasonType")
        ReasonCodeAdapter.toJson(writer, customScalarAdapters, value.reasonType)
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
}
