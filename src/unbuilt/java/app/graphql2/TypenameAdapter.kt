package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object TypenameAdapter : Adapter<BreakInfoModel.CurrentBreakSession> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): BreakInfoModel.CurrentBreakSession {
        // Only __typename is picked out here; the other fields are read by the fragment adapter
        // after the rewind.
        var typename: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it again
        reader.rewind()
        // Reads the same object a second time from its start, now into the fragment model.
        val currentBreakSessionModel = CurrentBreakSessionModelAdapter.fromJson(reader, customScalarAdapters)
        // Throws if the object carried no __typename.
        return BreakInfoModel.CurrentBreakSession(typename!!, currentBreakSessionModel)
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: BreakInfoModel.CurrentBreakSession
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields follow __typename within the same object, not nested under a key.
        CurrentBreakSessionModelAdapter.toJson(writer, customScalarAdapters, value.currentBreakSessionModel)
    }

    private val NAMES: List<String> = listOf("__typename")
}
