/*
 * Reads and writes the ratings block of the buyer order detail query: four required strings
 * (header, submit, serviceReview and ratingQuestionBuyer), collected in any order and then checked
 * together.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object ReviewFormDataAdapter : Adapter<BuyerOrderDetailQuery.Ratings> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerOrderDetailQuery.Ratings {
    var header: String? = null
    var submit: String? = null
    var serviceReview: String? = null
    var ratingQuestionBuyer: String? = null
    // selectName returns 0 to 3 for known keys and -1 at the end of the object; other keys are
    // skipped.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> header = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> submit = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> serviceReview = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> ratingQuestionBuyer = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! throws on a missing field, so a ratings object lacking ratingQuestionBuyer fails
    // even when the other three are present.
    return BuyerOrderDetailQuery.Ratings(
    header = header!!,
    submit = submit!!,
    serviceReview = serviceReview!!,
    ratingQuestionBuyer = ratingQuestionBuyer!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyerOrderDetailQuery.Ratings,
  ) {
    // Fields are written in the same order as RESPONSE_NAMES; nothing opens an object here, so the
    // caller must already have begun the enclosing object on the writer.
    writer.name("header")
    StringAdapter.toJson(writer, customScalarAdapters, value.header)
    writer.name("submit")
    StringAdapter.toJson(writer, customScalarAdapters, value.submit)
    writer.name("serviceReview")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceReview)
    writer.name("ratingQuestionBuyer")
    StringAdapter.toJson(writer, customScalarAdapters, value.ratingQuestionBuyer)
  }

  /**
   * The position of each name is the branch number used in fromJson, so inserting a name means
   * renumbering the branches after it.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "header",
    "submit",
    "serviceReview",
    "ratingQuestionBuyer"
  )
}
