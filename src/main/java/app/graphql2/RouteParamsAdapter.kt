/*
 * Converts a promotional action between JSON and PromotionalComponentFields.Action. type and route
 * are required strings, and params is an optional nested object read and written through
 * TargetIdAdapter. fromJson accepts the keys in any order, and toJson emits them as type, route,
 * params.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object RouteParamsAdapter : Adapter<PromotionalComponentFields.Action> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): PromotionalComponentFields.Action {
        var type: String? = null
        var route: String? = null
        var params: PromotionalComponentFields.Params? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                // type and route use StringAdapter, not the nullable variant. Together with the !!
                // checks below, this makes both mandatory.
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> route = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() handles the nested object and nullable() lets params be JSON null, which
                // leaves the field null.
                2 -> params = TargetIdAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                )
                else -> {
                    // Example: {"type":"t","route":"r"} with no params builds Action("t", "r",
                    // null). Omitting route instead throws on route!!.
                    return PromotionalComponentFields.Action(
                            type!!, route!!,
                            params
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PromotionalComponentFields.Action
    ) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("route")
        StringAdapter.toJson(writer, customScalarAdapters, value.route)
        writer.name("params")
        TargetIdAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.params
        )
    }

    private val NAMES: List<String> = listOf("type", "route", "params")
}
