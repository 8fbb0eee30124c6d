package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.SaveIxriVioMutation

/**
 * Wraps the single saveIxriVio field of the mutation result.
 */
object SaveIxriVioAdapter : Adapter<SaveIxriVioMutation.Data> {
    /**
     * Decode [SaveIxriVioMutation.Data] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveIxriVioMutation.Data {
      var saveIxriVio: SaveIxriVioMutation.SaveIxriVio? = null
      // The loop runs only while the next key is saveIxriVio; any other key ends it.
      while (reader.selectName(FIELD_NAMES) == 0) {
          saveIxriVio = MutationPayloadAdapter.obj().fromJson(reader, customScalarAdapters)
      }
      // If saveIxriVio never appeared, the !! throws instead of returning empty data.
      return SaveIxriVioMutation.Data(
          saveIxriVio = saveIxriVio!!
      )
    }

    /**
     * Encode [SaveIxriVioMutation.Data] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveIxriVioMutation.Data
    ) {
        writer.name("saveIxriVio")
        MutationPayloadAdapter.obj().toJson(writer, customScalarAdapters, value.saveIxriVio)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "saveIxriVio",
    )
}
