/*
 * Converts the CancelUserSubscription result of CancelUserSubscriptionMutation. Its only field,
 * errors, is an optional list of Error objects decoded by MessageAdapter17.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CancelUserSubscriptionMutation.CancelUserSubscription
import app.graphql.CancelUserSubscriptionMutation.Error

internal object ErrorsAdapter8 : Adapter<CancelUserSubscription> {
    private val FIELD_NAMES: List<String> = listOf("errors")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CancelUserSubscription {
        var errors: List<Error>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj().list().nullable() accepts a JSON null as null and otherwise expects an
                // array of objects. A missing errors name also leaves the list null, so null and
                // an empty list stay distinct results.
                0 -> errors = MessageAdapter17.obj().list().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // No !! is used, so CancelUserSubscription is built even when errors never appeared in the
        // JSON.
        return CancelUserSubscription(errors)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CancelUserSubscription,
    ) {
        writer.name("errors")
        // The errors name is always written, with a JSON null when the list is null.
        MessageAdapter17.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
