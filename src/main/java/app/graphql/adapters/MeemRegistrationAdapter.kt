/*
 * Converts the Links object of GetUserDetailsQuery, which carries one required string,
 * meemRegistration.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.prilaria.GetUserDetailsQuery.Links

object MeemRegistrationAdapter : Adapter<Links> {
    private val FIELD_NAMES = listOf("meemRegistration")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Links {
        var meemRegistration: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Unlike the nullable adapters used elsewhere, StringAdapter expects a non-null
                // string value under this key.
                0 -> meemRegistration = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, meemRegistration is still null and !! throws, so Links is only
        // built when the string is present.
        return Links(meemRegistration = meemRegistration!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Links,
    ) {
        writer.name("meemRegistration")
        StringAdapter.toJson(writer, customScalarAdapters, value.meemRegistration)
    }
}
