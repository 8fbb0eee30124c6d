/*
 * Serializes the variables of CreateOrderCallRecordMutation into JSON and supports writing only,
 * so reading throws. orderId and timestamp are always written, while logType is written only when
 * it has been set.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.graphql.adapter.OrderIdScalarAdapter
import app.graphql.CreateOrderCallRecordMutation

object LogEntryInputAdapter : Adapter<CreateOrderCallRecordMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderCallRecordMutation {
        // These variables are only ever sent, never parsed, so any attempt to read them fails with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderCallRecordMutation) {
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
        writer.name("timestamp")
        // AnyAdapter writes timestamp without binding it to a fixed scalar type.
        AnyAdapter.toJson(writer, customScalarAdapters, value.timestamp)
        // logType is written only when a value is present
        if (value.logType is Optional.Present) {
            writer.name("logType")
            // present() unwraps Optional.Present, and nullable() lets Present(null) be written as
            // JSON null. Optional.Absent skips the key entirely, so "null" and "absent" reach the
            // server differently.
            OrderIdScalarAdapter.nullable().present().toJson(writer, customScalarAdapters, value.logType)
        }
    }
}
