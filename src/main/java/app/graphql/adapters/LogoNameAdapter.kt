/*
 * Reads and writes CourierStatusQuery.Shop as two required strings, logo and name, which are
 * written in that order on output.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object LogoNameAdapter : Adapter<CourierStatusQuery.Shop>{
    /**
     * selectName returns 0 for logo and 1 for name, matching the when branches below.
     */
    private val RESPONSE_NAMES= listOf("logo", "name")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Shop {
        var logo: String? = null
        var name: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required. A shop object that has logo but no name leaves name null, and
        // the !! then throws a NullPointerException.
        return CourierStatusQuery.Shop(
            logo = logo!!,
            name = name!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.Shop) {
        writer.name("logo")
        StringAdapter.toJson(writer, customScalarAdapters, value.logo)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
