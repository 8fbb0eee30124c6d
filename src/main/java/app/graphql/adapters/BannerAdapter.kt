/*
 * Converts a subscription banner object between JSON and SubscriptionBanner. fromJson passes each
 * known key through its nested adapter into a local and then builds the value. toJson writes the
 * same four keys back in a fixed order. title, viewBg and actionButton are required, while
 * description may be null or absent.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionBannerQuery

object BannerAdapter : Adapter<SubscriptionBannerQuery.SubscriptionBanner> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBannerQuery.SubscriptionBanner {
    var _title: SubscriptionBannerQuery.Title? = null
    var _description: SubscriptionBannerQuery.Description? = null
    var _viewBg: kotlin.String? = null
    var _actionButton: SubscriptionBannerQuery.ActionButton? = null
    while (true) {
      // selectName gives the key's position in RESPONSE_NAMES, so the branch numbers must follow
      // the list order, and any other result ends the loop. If a key appears twice, the later
      // value wins.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _title = ColorLabelAdapter3.obj().fromJson(reader, customScalarAdapters)
        1 -> _description = ColorLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> _viewBg = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _actionButton = ActionBannerAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing title, viewBg or actionButton leaves its local null, and the !! then throws a
    // NullPointerException. A missing description just yields null.
    return SubscriptionBannerQuery.SubscriptionBanner(
    title = _title!!,
                    description = _description,
                    viewBg = _viewBg!!,
                    actionButton = _actionButton!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionBannerQuery.SubscriptionBanner) {
    writer.name("title")
    ColorLabelAdapter3.obj().toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    ColorLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.description)
    writer.name("viewBg")
    StringAdapter.toJson(writer, customScalarAdapters, value.viewBg)
    writer.name("actionButton")
    ActionBannerAdapter.obj().toJson(writer, customScalarAdapters, value.actionButton)
  }

  private val RESPONSE_NAMES: List<String> = listOf("title", "description", "viewBg", "actionButton")
}
