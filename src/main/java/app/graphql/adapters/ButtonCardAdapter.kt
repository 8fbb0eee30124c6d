/*
 * Reads and writes the SuccessfullRefund card of the cancel-order mutation, which holds three
 * nullable strings and an optional list of description items. fromJson collects each field by its
 * index in FIELD_NAMES and builds the card once no listed name remains. toJson writes the same
 * four keys in the same order and always emits every key, even when its value is null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CancelOrderMutation

object ButtonCardAdapter : Adapter<CancelOrderMutation.SuccessfullRefund> {
  /**
   * The order here must match the when branches in fromJson: 0 is buttonTitle and 3 is titleImage.
   */
  private val FIELD_NAMES: List<String> = listOf("buttonTitle", "description", "title", "titleImage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelOrderMutation.SuccessfullRefund {
    var buttonTitle: String? = null
    var description: List<CancelOrderMutation.Description>? = null
    var title: String? = null
    var titleImage: String? = null
    loop@while (true) {
      when (reader.selectName(ButtonCardAdapter.FIELD_NAMES)) {
        0 -> buttonTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but each element is parsed as a non-null object by
        // DescriptionIconAdapter.
        1 -> description = DescriptionIconAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> titleImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Absent keys leave their variables null. For example, a response with only a title yields a
    // card whose other three fields are null.
    return CancelOrderMutation.SuccessfullRefund(
        buttonTitle = buttonTitle,
        description = description,
        title = title,
        titleImage = titleImage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CancelOrderMutation.SuccessfullRefund,
  ) {
    writer.name("buttonTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonTitle)

    writer.name("description")
    DescriptionIconAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.description)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("titleImage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleImage)
  }
}
