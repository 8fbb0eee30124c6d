/*
 * Maps a JSON object holding four required strings to CorporateSubscriptions and back. fromJson
 * expects the reader to be positioned inside the object already and accepts the fields in any
 * order. toJson writes the four name/value pairs in a fixed order without opening or closing the
 * object, so an enclosing wrapper such as obj() must supply the braces.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetCorporateSubscriptionsDetailsQuery.CorporateSubscriptions
import java.io.IOException

public object BannerContentAdapter : Adapter<CorporateSubscriptions> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CorporateSubscriptions {
    var bodyText: String? = null
    var buttonLabel: String? = null
    var header: String? = null
    var imageUrl: String? = null
    while (true) {
      // Each result is a position in responseFields, so reordering that list without reordering
      // these branches would store values in the wrong fields. Any other result ends the loop.
      when (reader.selectName(responseFields)) {
        0 -> bodyText = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> buttonLabel = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> header = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived is still null at this point. For example, an object
    // without header fails at header!! with a NullPointerException.
    return CorporateSubscriptions(
      bodyText = bodyText!!,
      buttonLabel = buttonLabel!!,
      header = header!!,
      imageUrl = imageUrl!!
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CorporateSubscriptions
  ) {
    writer.name("bodyText")
    StringAdapter.toJson(writer, customScalarAdapters, value.bodyText)

    writer.name("buttonLabel")
    StringAdapter.toJson(writer, customScalarAdapters, value.buttonLabel)

    writer.name("header")
    StringAdapter.toJson(writer, customScalarAdapters, value.header)

    writer.name("imageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
  }

  private val responseFields: List<String> = listOf(
      "bodyText",
      "buttonLabel",
      "header",
      "imageUrl",
  )
}
