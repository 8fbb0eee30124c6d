package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

object InstructionAdapter4 : Adapter<CaltaVanDetailsQuery.Hint> {
    /**
     * Key order fixes the branch numbers in the read loop.
     */
    private val RESPONSE_KEYS = listOf("header", "image", "instruction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Hint {
        var header: String? = null
        var image: String? = null
        var instruction: CaltaVanDetailsQuery.HighlightedInstruction? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> header = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nested instruction is parsed by HighlightLabelAdapter2; the write side uses
                // the same call so the object round-trips.
                2 -> instruction = HighlightLabelAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> return CaltaVanDetailsQuery.Hint(header!!, image!!, instruction!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Hint) {
        writer.name("header")
        StringAdapter.toJson(writer, customScalarAdapters, value.header)
        writer.name("image")
        StringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("instruction")
        HighlightLabelAdapter2.obj().toJson(writer, customScalarAdapters, value.instruction)
    }
}
