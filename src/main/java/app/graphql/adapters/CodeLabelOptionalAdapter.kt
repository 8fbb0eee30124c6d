/*
 * Converts one payment option object between JSON and the OrderPaymentOption model, where code,
 * label and optional are all required. fromJson fills one local per field in whatever order the
 * keys arrive, then builds the model; toJson writes the three keys in a fixed order into an object
 * the caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.OrderPaymentFlowQuery

object CodeLabelOptionalAdapter : Adapter<OrderPaymentFlowQuery.OrderPaymentOption> {
    /**
     * selectName returns a position in this list, so indexes 0, 1 and 2 must stay matched to the
     * when branches below.
     */
    private val `fieldNames` = listOf("code", "label", "optional")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.OrderPaymentFlowQuery.OrderPaymentOption {
        var code: String? = null
        var label: String? = null
        var optional: Boolean? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> optional = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field leaves its local null, so the !! throws NullPointerException instead of
        // building a partial model.
        return app.graphql.OrderPaymentFlowQuery.OrderPaymentOption(code!!, label!!, optional!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.OrderPaymentFlowQuery.OrderPaymentOption) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("optional")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.optional)
    }
}
