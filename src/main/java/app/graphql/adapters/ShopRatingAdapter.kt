/*
 * Maps the data root of the service reviews query. Its only field, shopRating, is a required
 * object that RatingAdapter parses and writes inside an obj() wrapper.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ServiceReviewsQuery.Data
import app.graphql.ServiceReviewsQuery.ShopRating

object ShopRatingAdapter : Adapter<Data> {

    /**
     * With a single entry, selectName gives 0 for shopRating, and any other result ends the read
     * loop.
     */
    private val RESPONSE_NAMES = listOf(
        "shopRating"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var shopRating: ShopRating? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> shopRating = RatingAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing shopRating makes the !! throw, so no Data is built without a rating.
        return Data(
            shopRating = shopRating!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("shopRating")
        RatingAdapter.obj().toJson(writer, customScalarAdapters, value.shopRating)
    }

}
