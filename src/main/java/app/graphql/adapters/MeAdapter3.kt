/*
 * Converts the data of the subscription checker query, whose one field, me, is delegated to
 * SubscriberFlagAdapter inside obj() and nullable(), so me may be absent or JSON null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionCheckerQuery

object MeAdapter3: Adapter<SubscriptionCheckerQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionCheckerQuery.Data {
        var _me: SubscriptionCheckerQuery.Me? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _me = SubscriberFlagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here: a null _me is passed straight into Data, so users of the result
        // have to handle me being null.
        return SubscriptionCheckerQuery.Data(
            me = _me
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionCheckerQuery.Data) {
        writer.name("me")
        // nullable() writes JSON null for a null me, so the "me" key is emitted in every case.
        SubscriberFlagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }

    private val RESPONSE_NAMES = listOf("me")
}
