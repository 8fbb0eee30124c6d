/*
 * Maps ToggleCourierSkillMutation.Courier to and from JSON holding one required "toggleSkill"
 * object. ErrorsDataAdapter reads and writes that object's contents inside an obj() wrapper.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ToggleCourierSkillMutation

object ToggleSkillDataAdapter : Adapter<ToggleCourierSkillMutation.Courier> {
    private val TOGGLE_SKILL_DATA_KEYS = listOf("toggleSkill")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleCourierSkillMutation.Courier {
        var toggleSkill: ToggleCourierSkillMutation.ToggleSkill? = null

        while (true) {
            when (reader.selectName(TOGGLE_SKILL_DATA_KEYS)) {
                // obj() consumes the nested object's opening and closing braces around
                // ErrorsDataAdapter's read.
                0 -> toggleSkill = ErrorsDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a "toggleSkill" key the local stays null, and the !! throws
        // NullPointerException.
        return ToggleCourierSkillMutation.Courier(toggleSkill!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleCourierSkillMutation.Courier) {
        // The caller must have the outer object open; only the inner object's braces come from
        // obj().
        writer.name("toggleSkill")
        ErrorsDataAdapter.obj().toJson(writer, customScalarAdapters, value.toggleSkill)
    }
}
