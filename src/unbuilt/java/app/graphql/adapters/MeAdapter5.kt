package app.graphql.adapters

import app.graphql.GetLatestResultQuery
import graphql.Adapter3
import graphql.Adapters.nullable
import graphql.Adapters.obj
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * me is optional, so a response with me missing or null decodes to Data2 with a null me.
 */
object MeAdapter5 : Adapter3<GetLatestResultQuery.Data2> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "me",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestResultQuery.Data2 {
        var me: GetLatestResultQuery.Me?? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // A null me skips CourierStatusAdapter2 entirely through the nullable wrapper.
                0 -> me = obj(CourierStatusAdapter2).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLatestResultQuery.Data2(
            me = me,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestResultQuery.Data2,
    ) {
        // Writes an explicit null when me is absent instead of omitting the key.
        writer.name("me")
        obj(CourierStatusAdapter2).nullable().toJson(writer, customScalarAdapters, value.me)
    }
}
