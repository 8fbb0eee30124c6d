package app.graphql.adapters

import app.graphql.SubscriptionBannerQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Decodes an action button; action may be null, while bgColor and title are required.
 */
object ActionBannerAdapter : Adapter<SubscriptionBannerQuery.ActionButton> {
    /**
     * Decode [SubscriptionBannerQuery.ActionButton] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBannerQuery.ActionButton {
      var action: SubscriptionBannerQuery.Action? = null
      var bgColor: String? = null
      var title: SubscriptionBannerQuery.ButtonTitle? = null

      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // action is read through a nullable wrapper, so a JSON null leaves it null.
          0 -> action = Adapters.b(Adapters.c(ActionAdapter2, false)).fromJson(reader, customScalarAdapters)
          1 -> bgColor = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> title = Adapters.c(TitleAdapter, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing bgColor or title throws NullPointerException here.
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
        // action is always written, as null when absent.
        writer.Y("action")
        Adapters.b(Adapters.c(ActionAdapter2, false)).toJson(writer, customScalarAdapters, value.action)
        writer.Y("bgColor")
        Adapters.a.toJson(writer, customScalarAdapters, value.bgColor)
        writer.Y("title")
        Adapters.c(TitleAdapter, false).toJson(writer, customScalarAdapters, value.title)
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
