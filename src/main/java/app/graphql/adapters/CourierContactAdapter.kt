/*
 * Converts HelpActionQuery.ContactCourier between JSON and the model, carrying three nullable
 * strings. fromJson loops over the keys, storing each value by its index in RESPONSE_KEYS, and
 * stops at any other result; toJson writes the three names back in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HelpActionQuery

object CourierContactAdapter : Adapter<HelpActionQuery.ContactCourier> {
    /**
     * Order matters: indexes 0, 1 and 2 are the branches in fromJson, and toJson writes the names
     * in this same order.
     */
    private val RESPONSE_KEYS = listOf("callCourier", "chatCourier", "contactCourier")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HelpActionQuery.ContactCourier {
        var callCourier: String? = null
        var chatCourier: String? = null
        var contactCourier: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> callCourier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> chatCourier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> contactCourier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are optional, so an object with none of these keys still builds a
        // ContactCourier whose fields are all null.
        return HelpActionQuery.ContactCourier(
            callCourier = callCourier,
            chatCourier = chatCourier,
            contactCourier = contactCourier
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: HelpActionQuery.ContactCourier
    ) {
        writer.name("callCourier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.callCourier)
        writer.name("chatCourier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatCourier)
        writer.name("contactCourier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactCourier)
    }
}
