/*
 * Reads and writes the data root of the courier skill toggle mutation. Its single courier field is
 * a nullable object handled by ToggleSkillDataAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ToggleCourierSkillMutation.Courier
import app.graphql.ToggleCourierSkillMutation.Data

object CourierAdapter : Adapter<Data> {

    /**
     * The names of the properties that compose an object.
     */
    private val RESPONSE_NAMES = listOf("courier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var courier: Courier? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the nested object's braces around ToggleSkillDataAdapter, and
                // nullable() turns a JSON null into a null courier instead of failing.
                0 -> courier = ToggleSkillDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // There is no !! here, so a response without the courier key still builds a Data whose
        // courier is null.
        return Data(
            courier = courier
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("courier")
        // A null courier is written as JSON null under the courier key.
        ToggleSkillDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courier)
    }

}
