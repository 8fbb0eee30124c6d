/*
 * Converts the Buyer object of CaltaVanDetailsQuery, which has three required fields, id, fullName
 * and averageRating, and one optional field, profilePic. fromJson gathers values by key index and
 * enforces the required ones when it builds Buyer. toJson writes the four keys in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.Buyer

object UserProfileAdapter : Adapter<Buyer> {
    private val FIELD_NAMES =
        listOf(
            "id",
            "fullName",
            "averageRating",
            "profilePic",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Buyer {
        var id: String? = null
        var fullName: String? = null
        // This is a nullable Double only while reading; DoubleAdapter itself expects a number, and
        // the !! below makes the field mandatory.
        var averageRating: Double? = null
        // This is the only field allowed to stay null, both when it is absent and when it is sent
        // as JSON null.
        var profilePic: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> averageRating = DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"id":"7","fullName":"A","averageRating":4.5} the result has profilePic null;
        // leaving out averageRating instead makes its !! throw.
        return Buyer(
            id = id!!,
            fullName = fullName!!,
            averageRating = averageRating!!,
            profilePic = profilePic,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Buyer,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
        writer.name("averageRating")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
        writer.name("profilePic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
}
