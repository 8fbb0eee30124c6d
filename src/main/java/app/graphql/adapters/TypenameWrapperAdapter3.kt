/*
 * Builds GetAssignmentPreferencesQuery.Courier from a __typename string plus an
 * AssignmentPreferenceModel fragment, which AssignmentPreferenceAdapter reads from the same object
 * after a rewind. fromJson and toJson both handle the typename first and the fragment second, and
 * toJson gives the fragment no field name of its own.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetAssignmentPreferencesQuery
import app.graphql2.AssignmentPreferenceAdapter
import app.graphql2.AssignmentPreferenceModel

object TypenameWrapperAdapter3 : Adapter<GetAssignmentPreferencesQuery.Courier> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssignmentPreferencesQuery.Courier {
        var __typename: String? = null

        // Index 0 is __typename, the only entry in RESPONSE_FIELDS, and any other result ends the
        // loop.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val assignmentPreferenceModel: AssignmentPreferenceModel = AssignmentPreferenceAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws at the !! below, while the fragment result is passed on
        // unchecked.
        return GetAssignmentPreferencesQuery.Courier(
            __typename = __typename!!,
            assignmentPreferenceModel = assignmentPreferenceModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssignmentPreferencesQuery.Courier) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AssignmentPreferenceAdapter.toJson(writer, customScalarAdapters, value.assignmentPreferenceModel)
    }

    private val RESPONSE_FIELDS = listOf("__typename")
}
