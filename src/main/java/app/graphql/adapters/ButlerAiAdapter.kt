/*
 * Reads and writes the single required Boolean butlerAiEnabled of a BottomMenuSection, working
 * inside an object that the caller opens and closes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery.BottomMenuSection
import java.io.IOException

public object ButlerAiAdapter : Adapter<BottomMenuSection> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BottomMenuSection {
    var butlerAiEnabled: Boolean? = null
    while (true) {
      // Index 0 is the only listed name, so any other result stops reading.
      if (reader.selectName(responseFields) == 0) {
        butlerAiEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // If butlerAiEnabled was absent, the !! below throws a NullPointerException rather than
    // defaulting to false.
    return BottomMenuSection(
      butlerAiEnabled = butlerAiEnabled!!
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BottomMenuSection
  ) {
    // toJson always writes this field, so an object it produces meets the requirement that
    // fromJson enforces.
    writer.name("butlerAiEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.butlerAiEnabled)
  }

  private val responseFields: List<String> = listOf(
      "butlerAiEnabled",
  )
}
