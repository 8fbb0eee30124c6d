/*
 * Reads a RejectOfferPayload whose only key, errors, holds an optional list of error objects, and
 * writes it back. Unlike most adapters here, it has no !! check, so an explicit JSON null and an
 * absent key both give errors = null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.RejectOfferMutation.Error
import app.graphql.RejectOfferMutation.RejectOfferPayload
object ErrorsAdapter5 : Adapter<RejectOfferPayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectOfferPayload {
        var errors: List<Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply from the inside out: obj() reads each element as an object,
                // list() reads the array, and nullable() lets the whole array be null. The
                // elements themselves cannot be null.
                0 -> errors = MessageAdapter13.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RejectOfferPayload(errors)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectOfferPayload) {
        writer.name("errors")
        MessageAdapter13.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = listOf(
        "errors"
    )
}
