/*
 * Converts the ShopRating of ServiceReviewsQuery between JSON and its Kotlin class: a numeric
 * averageRating, a totalReviews string, a ratingRatio object handled by FiveNumbersAdapter and an
 * optional page of reviews handled by PagedNodesAdapter. fromJson gathers the keys in any order
 * into nullable locals and only checks them when building the result. toJson writes all four keys
 * in a fixed order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ServiceReviewsQuery

object RatingAdapter : Adapter<ServiceReviewsQuery.ShopRating> {
    private val RESPONSE_NAMES = listOf(
        "averageRating",
        "totalReviews",
        "ratingRatio",
        "reviews",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceReviewsQuery.ShopRating {
        var averageRating: Double? = null
        var totalReviews: String? = null
        var ratingRatio: ServiceReviewsQuery.RatingRatio? = null
        var reviews: ServiceReviewsQuery.Reviews? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> averageRating = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // totalReviews is read as a string, not a number, so its value reaches callers as
                // text such as "42".
                1 -> totalReviews = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> ratingRatio = FiveNumbersAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> reviews = 
                        PagedNodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // averageRating, totalReviews and ratingRatio are required, and any one of them missing
        // throws NullPointerException. reviews may be absent or null.
        return ServiceReviewsQuery.ShopRating(
        averageRating = averageRating!!,
        totalReviews = totalReviews!!,
        ratingRatio = ratingRatio!!,
        reviews = reviews
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceReviewsQuery.ShopRating) {
        writer.name("averageRating")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
        
        writer.name("totalReviews")
        StringAdapter.toJson(writer, customScalarAdapters, value.totalReviews)
        
        writer.name("ratingRatio")
        FiveNumbersAdapter.obj().toJson(writer, customScalarAdapters, value.ratingRatio)
        
        // A null reviews is written as JSON null rather than left out.
        writer.name("reviews")
        PagedNodesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.reviews)
    }

}
