/*
 * Converts the rating-ratio object of the service reviews query to and from JSON, using IntAdapter
 * for each of its five integer counts, keyed "one" through "five". fromJson fills nullable locals
 * by key index and checks them all at the end. toJson emits the keys in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ServiceReviewsQuery

object FiveNumbersAdapter: Adapter<ServiceReviewsQuery.RatingRatio> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceReviewsQuery.RatingRatio {
        var _one: Int? = null
        var _two: Int? = null
        var _three: Int? = null
        var _four: Int? = null
        var _five: Int? = null
        while (true) {
            // Keys are matched by their position in RESPONSE_NAMES: for example, "three" gives 2
            // and fills _three. Input order does not matter, and a repeated key keeps its last
            // value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _one = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _two = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _three = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _four = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _five = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every count is required: if, say, "four" never appeared, _four stays null and the !!
        // throws, so a partial ratio is never returned.
        return ServiceReviewsQuery.RatingRatio(
            one = _one!!,
            two = _two!!,
            three = _three!!,
            four = _four!!,
            five = _five!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceReviewsQuery.RatingRatio) {
        writer.name("one")
        IntAdapter.toJson(writer, customScalarAdapters, value.one)
        writer.name("two")
        IntAdapter.toJson(writer, customScalarAdapters, value.two)
        writer.name("three")
        IntAdapter.toJson(writer, customScalarAdapters, value.three)
        writer.name("four")
        IntAdapter.toJson(writer, customScalarAdapters, value.four)
        writer.name("five")
        IntAdapter.toJson(writer, customScalarAdapters, value.five)
    }

    private val RESPONSE_NAMES = listOf("one", "two", "three", "four", "five")
}
