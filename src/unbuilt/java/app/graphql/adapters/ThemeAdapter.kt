package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery.PromotionTag1

public object ThemeAdapter : Adapter<PromotionTag1> {
  /**
   * Index 1 (icon) is the only optional field, and the others are required.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "backgroundColor",
    "icon",
    "name",
    "textColor",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotionTag1 {
    var backgroundColor: String? = null
    var icon: String? = null
    var name: String? = null
    var textColor: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> backgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
        // icon uses the nullable adapter, so a null or absent icon is kept as null.
        1 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> textColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing backgroundColor, name or textColor makes the !! throw NullPointerException. A
    // missing icon does not.
    return PromotionTag1(
      backgroundColor = backgroundColor!!,
      icon = icon,
      name = name!!,
      textColor = textColor!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromotionTag1,
  ) {
    writer.name("backgroundColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    writer.name("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("textColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.textColor)
  }
}
