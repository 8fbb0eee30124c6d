package app.graphql.adapters

import graphql.ToggleSkillMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Holds the toggleSkill result, which is required and parsed as a nested object by
 * ErrorsDataAdapter.
 */
object ToggleSkillDataAdapter : Adapter<ToggleSkillMutation.Courier> {
    private val TOGGLE_SKILL_DATA_KEYS = listOf("toggleSkill")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleSkillMutation.Courier {
        var toggleSkill: ToggleSkillMutation.ToggleSkill? = null

        while (true) {
            when (reader.selectName(TOGGLE_SKILL_DATA_KEYS)) {
                0 -> toggleSkill = Adapters.obj(ErrorsDataAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent toggleSkill key throws rather than yielding an empty result.
        return ToggleSkillMutation.Courier(toggleSkill!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleSkillMutation.Courier) {
        writer.name("toggleSkill")
        Adapters.obj(ErrorsDataAdapter).toJson(writer, customScalarAdapters, value.toggleSkill)
    }
}
