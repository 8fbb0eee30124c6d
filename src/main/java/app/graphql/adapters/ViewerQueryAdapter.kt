/*
 * Reads and writes the top-level data of ActiveSubscriptionPaymentQuery. It holds just the
 * optional "me" object, which SubscriptionPaymentAdapter parses.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ActiveSubscriptionPaymentQuery

object ViewerQueryAdapter : Adapter<ActiveSubscriptionPaymentQuery.Data> {
    private val RESPONSE_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSubscriptionPaymentQuery.Data {
        var me: ActiveSubscriptionPaymentQuery.Me? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() wraps obj(), so a JSON null for "me" becomes null without calling
                // SubscriptionPaymentAdapter. A present object is opened by obj() before it is
                // read.
                0 -> me = SubscriptionPaymentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "me" leaves the value null, and nothing here throws for absent fields.
        return ActiveSubscriptionPaymentQuery.Data(
            me = me
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveSubscriptionPaymentQuery.Data
    ) {
        writer.name("me")
        SubscriptionPaymentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}
