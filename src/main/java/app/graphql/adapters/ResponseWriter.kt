/*
 * Writes the variables of BuyerOrderDetailQuery as JSON: orderId always, appTheme only when it was
 * set. fromJson throws on any call.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.BuyerOrderDetailQuery

// Note: Input objects cannot be deserialized
object ResponseWriter : Adapter<BuyerOrderDetailQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery) {
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)

        // Optional.Absent leaves the key out entirely, which differs from sending null, while
        // Optional.Present(null) still writes "appTheme": null.
        if (value.appTheme is Optional.Present) {
            writer.name("appTheme")
            // present() unwraps the Present value before NullableStringAdapter writes it.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appTheme)
        }
    }
}
