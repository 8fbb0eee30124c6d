/*
 * Serializes the toggle-courier-skill mutation's variables as a skillId string and an isActive
 * boolean, both non-null. Parsing is refused.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ToggleCourierSkillMutation

object SkillInputAdapter : Adapter<ToggleCourierSkillMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleCourierSkillMutation {
        // Always throws, because these variables only go out in requests.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ToggleCourierSkillMutation
    ) {
        // Only the name and value pairs are written here; the enclosing object is neither opened
        // nor closed.
        writer.name("skillId")
        StringAdapter.toJson(writer, customScalarAdapters, value.skillId)

        writer.name("isActive")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
}
