package app.graphql2

import ha.Adapter
import ha.CustomScalarAdapters
import ha.list
import ha.obj
import la.JsonReader
import la.JsonWriter

object AssignmentPreferenceAdapter : Adapter<AssignmentPreferenceModel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignmentPreferenceModel {
        var skills: List<AssignmentPreferenceModel.Skill>? = null
        var settings: AssignmentPreferenceModel.Settings? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Each skill is read as an object, and the list itself is required, not nullable.
                0 -> skills = TextInfoAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> settings = NodesAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // skills!! and settings!! throw when either field was absent, so both are required.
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

    /**
     * The indices 0 and 1 used in fromJson depend on this order.
     */
    private val FIELD_NAMES = listOf(
        "skills",
        "settings",
    )
}
