/*
 * Converts a complaint reason between JSON and ComplaintReasonModel.ComplaintReason, a flat object
 * of three required strings: name, iconUrl and title. Reading collects them by RESPONSE_NAMES
 * index in whatever order they arrive. Writing emits them in that fixed order inside an object the
 * caller opens.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object NameIconTitleAdapter : Adapter<ComplaintReasonModel.ComplaintReason> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplaintReasonModel.ComplaintReason {
    var name: String? = null
    var iconUrl: String? = null
    var title: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If any of the three keys is missing, its !! throws NullPointerException, so one incomplete
    // reason aborts the parse.
    return ComplaintReasonModel.ComplaintReason(
      name = name!!,
      iconUrl = iconUrl!!,
      title = title!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplaintReasonModel.ComplaintReason) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("iconUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  /**
   * Positions 0, 1 and 2 must line up with the when branches in fromJson.
   */
  private val RESPONSE_NAMES = listOf("name", "iconUrl", "title")
}
