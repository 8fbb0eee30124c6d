/*
 * Decodes and encodes the top-level data of GetLatestResultQuery, which holds one optional "me"
 * object whose contents are handled by CourierStatusAdapter2. The adapter only routes that field,
 * and both directions delegate the nested object through obj().nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetLatestResultQuery

object MeAdapter5 : Adapter<GetLatestResultQuery.Data> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "me",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestResultQuery.Data {
        var me: GetLatestResultQuery.Me?? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // A JSON null or a missing me field leaves me as null in Data.
                0 -> me = CourierStatusAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLatestResultQuery.Data(
            me = me,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestResultQuery.Data,
    ) {
        writer.name("me")
        // A null me is written as JSON null, otherwise as a nested object.
        CourierStatusAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}
