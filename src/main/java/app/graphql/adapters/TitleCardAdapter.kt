/*
 * Converts the labels for subscription cancellation, three strings and a nested cancelButton
 * object, to ManageSubscriptionQuery.SubscriptionCancelationLabels and back. All four fields are
 * required. The nested object is handled by ColorLabelAdapter9 through obj() in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ManageSubscriptionQuery
import java.io.IOException

object TitleCardAdapter : Adapter<ManageSubscriptionQuery.SubscriptionCancelationLabels> {
  /**
   * The order of this list sets the branches in fromJson: title is 0 and cancelButton is 3.
   */
  private val RESPONSE_KEYS = listOf("title", "icon", "labelTitle", "cancelButton")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ManageSubscriptionQuery.SubscriptionCancelationLabels {
    var title: String? = null
    var icon: String? = null
    var labelTitle: String? = null
    var cancelButton: ManageSubscriptionQuery.CancelButton? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> labelTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        // Plain obj() without true reads the nested object's fields directly as they stream in,
        // with no buffering step first.
        3 -> cancelButton = ColorLabelAdapter9.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Every field is forced with !!, so a missing key in any of the four throws a
    // NullPointerException. For example, an object with title, icon and labelTitle but no
    // cancelButton fails here.
    return ManageSubscriptionQuery.SubscriptionCancelationLabels(
      title = title!!,
      icon = icon!!,
      labelTitle = labelTitle!!,
      cancelButton = cancelButton!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManageSubscriptionQuery.SubscriptionCancelationLabels
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("labelTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.labelTitle)
        writer.name("cancelButton")
    ColorLabelAdapter9.obj().toJson(writer, customScalarAdapters, value.cancelButton)
  }
}
