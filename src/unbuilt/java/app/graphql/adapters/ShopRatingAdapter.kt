package app.graphql.adapters

import app.graphql.ServiceReviewsQuery.Data2
import app.graphql.ServiceReviewsQuery.ShopRating
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Wraps the single required "shopRating" object of the service reviews query.
 */
object ShopRatingAdapter : Adapter<Data2> {

    private val RESPONSE_NAMES = listOf(
        "shopRating"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var shopRating: ShopRating? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> shopRating = Adapters.obj(RatingAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing shopRating throws here. Nested fields are checked inside RatingAdapter.
        return Data2(
            shopRating = shopRating!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        // Written as a nested object through the same RatingAdapter used for reading.
        writer.name("shopRating")
        Adapters.obj(RatingAdapter).toJson(writer, customScalarAdapters, value.shopRating)
    }

}
