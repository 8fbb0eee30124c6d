/*
 * Turns the action-button JSON object of SubscriptionBannerQuery into an ActionButton and writes
 * one back as name/value pairs. fromJson matches each key against FIELD_NAMES by its index and
 * hands the value to the nested or scalar adapter for that slot, then builds the result. toJson
 * writes the three fields in a fixed order. Neither method opens or closes the JSON object, so the
 * caller must already be inside it.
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

object ActionBannerAdapter : Adapter<SubscriptionBannerQuery.ActionButton> {
    /**
     * Decode [SubscriptionBannerQuery.ActionButton] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBannerQuery.ActionButton {
      var action: SubscriptionBannerQuery.Action? = null
      var bgColor: String? = null
      var title: SubscriptionBannerQuery.ButtonTitle? = null

      // Keys may arrive in any order; any selectName result other than 0, 1 or 2 ends the loop.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> action = ActionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = ColorLabelAdapter2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // action may stay null, but a missing bgColor or title makes the !! throw a
      // NullPointerException instead of building the button.
      return SubscriptionBannerQuery.ActionButton(
          action = action,
          bgColor = bgColor!!,
          title = title!!
      )
    }

    /**
     * Encode [SubscriptionBannerQuery.ActionButton] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscriptionBannerQuery.ActionButton
    ) {
        writer.name("action")
        ActionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.action)
        writer.name("bgColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
        writer.name("title")
        ColorLabelAdapter2.obj().toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "action",
        "bgColor",
        "title",
    )
}
