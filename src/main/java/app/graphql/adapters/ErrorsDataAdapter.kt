/*
 * Converts ToggleCourierSkillMutation's toggleSkill result between JSON and ToggleSkill. Its only
 * field is an optional errors list, and MessageDataAdapter handles each element.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ToggleCourierSkillMutation

object ErrorsDataAdapter : Adapter<ToggleCourierSkillMutation.ToggleSkill> {
    private val RESPONSE_NAMES = listOf("errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleCourierSkillMutation.ToggleSkill {
        var errors: List<ToggleCourierSkillMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the chain from the outside in: nullable() lets errors be JSON null, list()
                // walks the array, and obj() reads each element as an object through
                // MessageDataAdapter.
                0 -> errors = MessageDataAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent errors key and an explicit null both give errors = null. Only an array gives a
        // list, and that list may be empty.
        return ToggleCourierSkillMutation.ToggleSkill(
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleCourierSkillMutation.ToggleSkill) {
        writer.name("errors")
        MessageDataAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
