/*
 * Maps a JSON object with two string keys, name and logo, to SupportComplaintModel.Shop and back
 * using StringAdapter. Both keys are required on read and are always written on output.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object NameLogoAdapter : Adapter<SupportComplaintModel.Shop> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintModel.Shop {
        var _name: String? = null
        var _logo: String? = null
        while (true) {
            // Cases 0 and 1 correspond to positions in FIELD_NAMES; any other result from
            // selectName ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _logo = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either key is missing, its local stays null and !! throws a NullPointerException.
        return SupportComplaintModel.Shop(
            name = _name!!,
            logo = _logo!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SupportComplaintModel.Shop
    ) {
        // Keys are written in the same order as FIELD_NAMES.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        StringAdapter.toJson(writer, customScalarAdapters, value.logo)
    }

    private val FIELD_NAMES = listOf(
        "name",
        "logo"
    )
}
