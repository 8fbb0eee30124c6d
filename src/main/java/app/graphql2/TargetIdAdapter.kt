/*
 * Reads and writes PromotionalComponentFields.Params, whose only field "targetId" is a nullable
 * list of strings. A missing field is not an error here.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
object TargetIdAdapter : Adapter<PromotionalComponentFields.Params> {

    private val FIELD_NAMES = listOf("targetId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentFields.Params {
        var targetId:List<String>? = null
        loop@while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // nullable() accepts a JSON null, and list() reads each element as a string.
                    targetId = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }
        // If "targetId" never appeared, Params gets null.
        return PromotionalComponentFields.Params(
            targetId = targetId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentFields.Params) {
        // The key is always written, as a JSON null when the list is null.
        writer.name("targetId")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.targetId)
    }
}
