package app.graphql.adapters

import app.graphql.ToggleCourierSkillMutation.Courier
import app.graphql.ToggleCourierSkillMutation.Data2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Result of the toggle courier skill mutation; courier is nullable.
 */
object CourierAdapter : Adapter<Data2> {

    /**
     * The names of the properties that compose an object.
     */
    private val RESPONSE_NAMES = listOf("courier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var courier: Courier? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Wrapped in nullable, so a JSON null courier is accepted and kept as null.
                0 -> courier = Adapters.nullable(Adapters.obj(ToggleSkillDataAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No null check: an absent courier yields null, unlike the required fields in the other
        // adapters.
        return Data2(
            courier = courier
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("courier")
        Adapters.nullable(Adapters.obj(ToggleSkillDataAdapter)).toJson(writer, customScalarAdapters, value.courier)
    }

}
