package app.graphql.adapters

import app.graphql.ActiveSubscriptionPaymentQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Wraps the optional "me" object. If it is absent or null, the returned object carries a null me.
 */
object ViewerQueryAdapter : Adapter3<ActiveSubscriptionPaymentQuery.Data2> {
    private val RESPONSE_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSubscriptionPaymentQuery.Data2 {
        var me: ActiveSubscriptionPaymentQuery.Me? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parsing of the inner object is delegated to SubscriptionPaymentAdapter; the
                // nullable wrapper accepts a JSON null.
                0 -> me = Adapters.nullable(Adapters.obj(SubscriptionPaymentAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ActiveSubscriptionPaymentQuery.Data2(
            me = me
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveSubscriptionPaymentQuery.Data2
    ) {
        writer.name("me")
        Adapters.nullable(Adapters.obj(SubscriptionPaymentAdapter)).toJson(writer, customScalarAdapters, value.me)
    }
}
