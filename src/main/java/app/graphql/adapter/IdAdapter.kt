/*
 * Maps Gender to and from a JSON string for Apollo: reading passes the next string to
 * Gender.fromRawValue, and writing emits the instance's rawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.Gender

object IdAdapter : Adapter<Gender> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gender {
        // The !! throws a NullPointerException if nextString returns null.
        return Gender.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Gender
    ) {
        writer.value(value.rawValue)
    }
}
