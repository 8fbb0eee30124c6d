/*
 * Maps UpdateAssignmentPreferenceMutation.Courier, whose one required field,
 * updatePersonalSetting, is a nested object handled by ErrorsAdapter4.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateAssignmentPreferenceMutation

object UpdatePersonalSettingAdapter : Adapter<UpdateAssignmentPreferenceMutation.Courier> {
    /**
     * The single key is index 0, and every other selectName result ends the loop.
     */
    private val RESPONSE_NAMES = listOf("updatePersonalSetting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAssignmentPreferenceMutation.Courier {
        // This local is nullable only while parsing runs, because the model itself needs a value.
        var updatePersonalSetting: UpdateAssignmentPreferenceMutation.UpdatePersonalSetting? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps ErrorsAdapter4 so the nested value is read as a JSON object.
                // That object's own fields are parsed by that adapter.
                0 -> updatePersonalSetting = ErrorsAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // !! throws NullPointerException when updatePersonalSetting was never read, so a response
        // without it fails here instead of producing a Courier.
        return UpdateAssignmentPreferenceMutation.Courier(
                updatePersonalSetting!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAssignmentPreferenceMutation.Courier) {
        writer.name("updatePersonalSetting")
        // There is no nullable() wrapper, which matches the required field, so the nested object
        // is always written as an object.
        ErrorsAdapter4.obj().toJson(writer, customScalarAdapters, value.updatePersonalSetting)    }
}
