/*
 * Converts CreateGuestUserMutation.Data2 by passing its support object to
 * CreateGuestUserDataAdapter wrapped in obj() and nullable(). A null or absent support therefore
 * becomes null rather than an error.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestUserMutation.Data2
import app.graphql.CreateGuestUserMutation.Support

/**
 * Builds Data2 from the single "support" field.
 */
internal object SupportAdapter4 : Adapter<Data2> {
    private val FIELD_NAMES = listOf("support")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var support: Support? = null

        // break@loop exits the while loop, not only the when, as soon as selectName returns
        // anything other than 0.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> support = CreateGuestUserDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Data2(
            support = support,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        // "support" is written even when the value is null, which emits JSON null.
        writer.name("support")
        CreateGuestUserDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.support)
    }
}
