/*
 * Serializes the input of SaveOrderBonusMutation as a single input field and delegates its
 * contents to BonusInputAdapter wrapped in obj(). Reading is refused.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.SaveOrderBonusMutation
import app.graphql.adapter.BonusInputAdapter
import java.io.IOException

/**
 * Always throws IllegalStateException, so this adapter can only be used for writing.
 */
public object InputTypeAdapter7 : Adapter<SaveOrderBonusMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveOrderBonusMutation = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveOrderBonusMutation
  ) {
    // obj() opens and closes the nested input object around the fields that BonusInputAdapter
    // writes.
    writer.name("input")
    BonusInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
