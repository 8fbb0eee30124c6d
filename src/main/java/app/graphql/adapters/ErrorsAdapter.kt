/*
 * Reads and writes the errors list of CreateLoginEvent, returned by the login event mutation, and
 * passes each error object to NodeRefAdapter. The list itself is optional: a missing or null
 * errors field gives null rather than an empty list.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogLoginEventMutation.CreateLoginEvent
import app.graphql.BureauLogLoginEventMutation.Error

object ErrorsAdapter : Adapter<CreateLoginEvent> {

    private val RESPONSE_FIELDS = listOf(
        "errors",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateLoginEvent {
        var _errors: List<Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The elements are non-null and buffered through true.obj(); the list as a whole is
                // nullable, so null elements inside it are not accepted.
                0 -> _errors = NodeRefAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty JSON array yields an empty list, which callers can tell apart from the null
        // produced by a missing or null field.
        return CreateLoginEvent(
            errors = _errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateLoginEvent,
    ) {
        // toJson writes the errors name even when the list is null, producing "errors": null.
        writer.name("errors")
        NodeRefAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
