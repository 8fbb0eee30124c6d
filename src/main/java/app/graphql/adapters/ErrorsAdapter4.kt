/*
 * Reads and writes the UpdatePersonalSetting payload, whose only field is a nullable list of error
 * objects. MessageResultAdapter handles each element: obj() opens and closes that element's JSON
 * object, list() walks the array, and nullable() allows the whole list to be JSON null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateAssignmentPreferenceMutation

object ErrorsAdapter4 : Adapter<UpdateAssignmentPreferenceMutation.UpdatePersonalSetting> {
    private val `fieldNames` = listOf("errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.UpdateAssignmentPreferenceMutation.UpdatePersonalSetting {
        var errors: List<app.graphql.UpdateAssignmentPreferenceMutation.Error>? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                // If the errors key is absent, the local stays null and the payload is built with
                // errors = null; an empty array gives an empty list.
                0 -> errors = MessageResultAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return app.graphql.UpdateAssignmentPreferenceMutation.UpdatePersonalSetting(errors)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.UpdateAssignmentPreferenceMutation.UpdatePersonalSetting) {
        writer.name("errors")
        // A null list is written as JSON null under the errors key, not omitted.
        MessageResultAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
