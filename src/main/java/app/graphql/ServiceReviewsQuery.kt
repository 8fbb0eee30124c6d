/*
 * Loads a shop's rating summary and one page of its reviews through Apollo. serializeVariables
 * writes id, first and after as $id, $first and $after. The shopRating field takes id, and its
 * reviews connection pages with first and after. adapter() reads the reply into Data, then
 * ShopRating, whose Reviews holds the page's nodes and a PageInfo for the next request.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.PaginationInputAdapter
import app.graphql.adapters.ShopRatingAdapter

/**
 * first and after are Optional wrappers, so an absent argument can be kept apart from an explicit
 * null.
 */
data class ServiceReviewsQuery(
  val id: String,
  val first: Optional<Int?>,
  val after: Optional<String?>,
) : Query<ServiceReviewsQuery.Data> {
  override fun id(): String = "6d16b295b7f0220e3405dd185473c848be646d8a61c5c35472743e5b016cb266"

  override fun document(): String = DOCUMENT

  override fun name(): String = "ServiceReviewsQuery"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    PaginationInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  // default-argument overload: the flag is left at its default
  override fun adapter(): Adapter<Data> = ShopRatingAdapter.obj()

  data class Data(
    val shopRating: ShopRating,
  ) : Query.Data

  data class ShopRating(
    val averageRating: Double,
    val totalReviews: String,
    val ratingRatio: RatingRatio,
    val reviews: Reviews?,
  )

  /**
   * Holds one Int count for each star value from one to five, while totalReviews above arrives as
   * a String rather than a number.
   */
  data class RatingRatio(
    val one: Int,
    val two: Int,
    val three: Int,
    val four: Int,
    val five: Int,
  )

  data class Reviews(
    val pageInfo: PageInfo,
    val nodes: List<Node?>?,
  )

  /**
   * To page through the reviews, pass endCursor back as after while hasNextPage is true. For
   * example, first = Optional.Present(10) with after absent asks for reviews 1 to 10. The next
   * call with after = Optional.Present(endCursor) asks for reviews 11 to 20.
   */
  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
  )

  data class Node(
    val pic: String?,
    val name: String?,
    val rating: Int,
    val createdAt: String,
    val text: String?,
  )

  companion object {
    val DOCUMENT: String
      get() =
        "query ServiceReviewsQuery(${'$'}id: ID!, ${'$'}first: Int, ${'$'}after: String) { shopRating(id: ${'$'}id) { averageRating totalReviews ratingRatio { one two three four five } reviews(first: ${'$'}first, after: ${'$'}after) { pageInfo { endCursor hasNextPage } nodes { pic name rating createdAt text } } } }"
  }
}
