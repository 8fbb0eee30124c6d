/*
 * Maps the PositiveButton object of a cancel reason response to and from
 * CancelReasonQuery.PositiveButton, whose five string fields are all required. fromJson gathers
 * the strings in whatever order the keys arrive and builds the object at the end. toJson writes
 * them in RESPONSE_NAMES order without opening or closing the object itself.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelReasonQuery
import java.io.IOException

object ColorSchemeAdapter : Adapter<CancelReasonQuery.PositiveButton> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.PositiveButton {
        var bgNormalColor: String? = null
        var bgSelectedColor: String? = null
        var color: String? = null
        var colorSelected: String? = null
        var label: String? = null

        loop@ while (true) {
          // The index from selectName is the key's position in RESPONSE_NAMES, so reordering one
          // side without the other sends values into the wrong variables.
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> bgNormalColor = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> bgSelectedColor = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> colorSelected = StringAdapter.fromJson(reader, customScalarAdapters)
            4 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // A missing key leaves its variable null and the !! throws, so a partial object such as
        // {"label":"OK"} never produces a PositiveButton.
        return CancelReasonQuery.PositiveButton(
          bgNormalColor!!, 
          bgSelectedColor!!, 
          color!!, 
          colorSelected!!, 
          label!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelReasonQuery.PositiveButton,
    ) {
        writer.name("bgNormalColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.bgNormalColor)
        writer.name("bgSelectedColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.bgSelectedColor)
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("colorSelected")
        StringAdapter.toJson(writer, customScalarAdapters, value.colorSelected)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * This order defines the branch indices in fromJson; toJson writes its keys by literal name.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "bgNormalColor",
      "bgSelectedColor",
      "color",
      "colorSelected",
      "label"
    )
}
