/*
 * Converts one review node of the service-reviews query between JSON and ServiceReviewsQuery.Node.
 * fromJson accepts the five keys in any order and keeps the latest value for each. It then
 * requires rating and createdAt, while pic, name and text may be missing or null. toJson writes
 * the keys back in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ServiceReviewsQuery

object ReviewAdapter : Adapter<ServiceReviewsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceReviewsQuery.Node {
        var _pic: String? = null
        var _name: String? = null
        var _rating: Int? = null
        var _createdAt: String? = null
        var _text: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _pic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter reads the rating as a plain integer. It is not nullable, which
                // matches the !! check when the Node is built.
                2 -> _rating = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"rating":4,"createdAt":"..."} alone produces a Node with null pic, name and
        // text. Dropping rating makes the !! throw a NullPointerException.
        return ServiceReviewsQuery.Node(
                pic = _pic,
                name = _name,
                rating = _rating!!,
                createdAt = _createdAt!!,
                text = _text
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceReviewsQuery.Node) {
        writer.name("pic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pic)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("rating")
        IntAdapter.toJson(writer, customScalarAdapters, value.rating)

        writer.name("createdAt")
        StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    /**
     * The index order here drives the when branches, so inserting a key means renumbering them.
     */
    private val RESPONSE_NAMES = listOf(
            "pic",
            "name",
            "rating",
            "createdAt",
            "text"
    )
}
