/*
 * Reads and writes the courier object of CaltaVanDetailsQuery, where id, fullName and
 * averageRating are required and profilePic is optional. fromJson fills one local slot per key
 * index and then checks the required ones while building Courier. toJson writes all four keys in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object UserProfileAdapter3 : Adapter<CaltaVanDetailsQuery.Courier> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Courier {
        var id: String? = null
        var fullName: String? = null
        var averageRating: Double? = null
        var profilePic: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
                // DoubleAdapter reads a non-null number, so averageRating must be a JSON number
                // such as 4 or 4.5, not null.
                2 -> averageRating = DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id, fullName or averageRating leaves its slot null and !! throws
        // NullPointerException. A missing profilePic simply stays null.
        return CaltaVanDetailsQuery.Courier(
            id = id!!,
            fullName = fullName!!,
            averageRating = averageRating!!,
            profilePic = profilePic
        )
    }

    /**
     * profilePic is written as JSON null when it has no value, rather than being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Courier) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
        writer.name("averageRating")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
        writer.name("profilePic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }

    /**
     * Indices 0 to 3 match the when branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("id", "fullName", "averageRating", "profilePic")
}
