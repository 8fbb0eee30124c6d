package app.graphql.adapters

import app.graphql.SubscriptionBannerQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the banner action object; args is free-form JSON and may be null, while screen and type
 * must be present.
 */
object ActionAdapter2 : Adapter<SubscriptionBannerQuery.Action> {
    private val RESPONSE_NAMES = listOf("args", "screen", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBannerQuery.Action {
        var args: Any? = null
        var screen: String? = null
        var type: String? = null

        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                // Adapters.m is used for args, which is declared Any? and returned without a null
                // check.
                0 -> args = Adapters.m.fromJson(reader, customScalarAdapters)
                1 -> screen = Adapters.a.fromJson(reader, customScalarAdapters)
                2 -> type = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent screen or type throws NullPointerException at the !! below.
        return SubscriptionBannerQuery.Action(
            args = args,
            screen = screen!!,
            type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionBannerQuery.Action) {
        writer.Y("args")
        Adapters.m.toJson(writer, customScalarAdapters, value.args)
        writer.Y("screen")
        Adapters.a.toJson(writer, customScalarAdapters, value.screen)
        writer.Y("type")
        Adapters.a.toJson(writer, customScalarAdapters, value.type)
    }
}
