/*
 * Converts between a JSON object with skills and settings keys and AssignmentPreferenceModel. Each
 * Skill in the list goes through TextInfoAdapter and the Settings object goes through
 * NodesAdapter3, and both keys are required when reading.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
object AssignmentPreferenceAdapter : Adapter<AssignmentPreferenceModel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignmentPreferenceModel {
        var skills: List<AssignmentPreferenceModel.Skill>? = null
        var settings: AssignmentPreferenceModel.Settings? = null
        while (true) {
            // selectName gives the index of the next key it finds in FIELD_NAMES and gives -1 once
            // the object has no more of them, which ends the loop, so keys may arrive in any
            // order.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> skills = TextInfoAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> settings = NodesAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either key is missing, its variable stays null and the !! throws here.
        return AssignmentPreferenceModel(
            skills!!,
            settings!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignmentPreferenceModel) {
        writer.name("skills")
        TextInfoAdapter.obj().list().toJson(writer, customScalarAdapters, value.skills)
        writer.name("settings")
        NodesAdapter3.obj().toJson(writer, customScalarAdapters, value.settings)
    }

    private val FIELD_NAMES = listOf(
        "skills",
        "settings",
    )
}
