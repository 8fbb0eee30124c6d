/*
 * Converts the result field of the bureau log assignment-received-event mutation, which carries
 * only an optional list of errors. The key loop stops as soon as the next key is not errors. The
 * list and each ErrorEntry in it pass through ErrorEntryAdapter, wrapped by list() and nullable(),
 * so the list may be null or absent.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogAssignmentReceivedEventMutation

object ValidationErrorsAdapter : Adapter<BureauLogAssignmentReceivedEventMutation.CreateAssignmentReceivedEventField> {
    private val FIELD_NAMES: List<String> = (listOf("errors"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogAssignmentReceivedEventMutation.CreateAssignmentReceivedEventField {
        var _errors: List<BureauLogAssignmentReceivedEventMutation.ErrorEntry>? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            // true.obj() passes true to the nested ErrorEntryAdapter, unlike obj() with no argument used
            // for other error lists. Keep the same argument here and in toJson.
            _errors = ErrorEntryAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        }
        // With no errors key, or with errors set to null, the result's errors is null. An empty
        // array gives an empty list.
        return BureauLogAssignmentReceivedEventMutation.CreateAssignmentReceivedEventField(
                errors = _errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogAssignmentReceivedEventMutation.CreateAssignmentReceivedEventField) {
        writer.name("errors")
        ErrorEntryAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
