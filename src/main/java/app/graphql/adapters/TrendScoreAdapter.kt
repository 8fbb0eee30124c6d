/*
 * Converts a top listing promotion, an optional trendScoreType enum and a required numeric
 * trendScore, to HomeScreenQuery.TopListingPromotion and back. The enum goes through
 * StringEnumAdapter4 and the score through DoubleAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.HomeScreenQuery
import app.graphql.input.TrendScoreVariety
import app.graphql.adapter.StringEnumAdapter4
import java.io.IOException

object TrendScoreAdapter : Adapter<HomeScreenQuery.TopListingPromotion> {
  private val RESPONSE_KEYS = listOf("trendScoreType", "trendScore")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeScreenQuery.TopListingPromotion {
    var trendScoreType: TrendScoreVariety? = null
    var trendScore: Double? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // StringEnumAdapter4 is wrapped in nullable(), so a JSON null for trendScoreType reads as
        // null. An absent key gives null too.
        0 -> trendScoreType = StringEnumAdapter4.nullable().fromJson(reader, customScalarAdapters)
        1 -> trendScore = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only trendScore is forced with !!. An object with a type but no trendScore throws, while one
    // with trendScore alone builds with trendScoreType = null.
    return HomeScreenQuery.TopListingPromotion(
      trendScoreType = trendScoreType,
      trendScore = trendScore!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeScreenQuery.TopListingPromotion
  ) {
    writer.name("trendScoreType")
    StringEnumAdapter4.nullable().toJson(writer, customScalarAdapters, value.trendScoreType)
        writer.name("trendScore")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.trendScore)
  }
}
