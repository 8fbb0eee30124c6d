package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object NationalIdValidAdapter : Adapter<Preconditions2> {
    private val FIELD_NAMES = listOf("nationalIdValid")

    /**
     * Reads fields until selectName returns a value outside FIELD_NAMES; a missing
     * "nationalIdValid" leaves the local null, so the !! below throws instead of building
     * Preconditions2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Preconditions2 {
        var nationalIdValid: Boolean? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> nationalIdValid = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Preconditions2(
                nationalIdValid = nationalIdValid!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Preconditions2) {
        writer.name("nationalIdValid")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.nationalIdValid)
    }
}
