package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object LocationAdapter3 : Adapter<StackedItems.DropoffLocation> {
    /**
     * The wire key is "long" and it maps to the lng property, so the two RESPONSE_NAMES entries
     * must stay in this order to match branches 0 and 1.
     */
    private val RESPONSE_NAMES = listOf("lat", "long")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StackedItems.DropoffLocation {
        var lat: Double? = null
        var lng: Double? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> lat = Adapters.c.fromJson(reader, customScalarAdapters)
                1 -> lng = Adapters.c.fromJson(reader, customScalarAdapters)
                else -> return StackedItems.DropoffLocation(lat!!, lng!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StackedItems.DropoffLocation) {
        writer.Y("lat")
        Adapters.c.toJson(writer, customScalarAdapters, value.lat)
        writer.Y("long")
        Adapters.c.toJson(writer, customScalarAdapters, value.lng)
    }
}
