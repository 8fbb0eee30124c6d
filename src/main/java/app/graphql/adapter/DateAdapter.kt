/*
 * Maps SupportService to and from a JSON string for Apollo: reading passes the next string to
 * SupportService.fromRawValue, and writing emits the instance's value property.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.SupportService

object DateAdapter : Adapter<SupportService> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportService {
        // The !! throws a NullPointerException if nextString returns null.
        return SupportService.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SupportService
    ) {
        writer.value(value.value)
    }
}
