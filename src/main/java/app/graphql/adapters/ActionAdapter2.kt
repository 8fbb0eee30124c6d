/*
 * Converts the action object of SubscriptionBannerQuery between JSON and
 * SubscriptionBannerQuery.Action. fromJson collects the three fields in whatever order they arrive
 * and builds the model once the object's names run out. toJson writes them back in a fixed order.
 * Neither method begins or ends an object, so both must run inside an object the caller has
 * already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionBannerQuery

object ActionAdapter2 : Adapter<SubscriptionBannerQuery.Action> {
    /**
     * Each name's position is the index selectName returns and the when branches below match on
     * it, so reordering this list means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("args", "screen", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBannerQuery.Action {
        var args: Any? = null
        var screen: String? = null
        var type: String? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // args takes any JSON value, including null, and it is the only field left
                // optional.
                0 -> args = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> screen = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing screen or type leaves its variable null, and the !! then throws
        // NullPointerException.
        return SubscriptionBannerQuery.Action(
            args = args,
            screen = screen!!,
            type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionBannerQuery.Action) {
        writer.name("args")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.args)
        writer.name("screen")
        StringAdapter.toJson(writer, customScalarAdapters, value.screen)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
