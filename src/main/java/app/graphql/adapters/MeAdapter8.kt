/*
 * Reads and writes PaymentOptionsQuery.PaymentOptionsQueryData, whose only field, me, may be null.
 * The nested me object goes to PaymentOptionsAdapter through the obj() and nullable() wrappers. As
 * a result, this adapter deals only with the me field name and its null case.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.PaymentOptionsQuery

object MeAdapter8: Adapter<PaymentOptionsQuery.PaymentOptionsQueryData> {
    private val RESPONSE_NAMES = listOf("me")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentOptionsQuery.PaymentOptionsQueryData {
        var me: PaymentOptionsQuery.PaymentOptionsMe? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // For a JSON null, nullable() returns null without calling PaymentOptionsAdapter.
                // Otherwise obj() opens the nested object and lets PaymentOptionsAdapter read its
                // fields.
                0 -> me = PaymentOptionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return PaymentOptionsQuery.PaymentOptionsQueryData(
            me = me
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentOptionsQuery.PaymentOptionsQueryData
    ) {
        writer.name("me")
        // This uses the same wrapper chain as fromJson, so a null me is written as JSON null and a
        // non-null one as a nested object.
        PaymentOptionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }

}
