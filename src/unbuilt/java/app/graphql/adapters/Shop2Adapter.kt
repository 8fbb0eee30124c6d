package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Shop data from the courier assignment mutation: address may be null, while id, location, logo
 * and name are required.
 */
object Shop2Adapter : Adapter<ViewCourierAssignmentMutation.Shop2> {
    private val RESPONSE_NAMES = listOf("address", "id", "location", "logo", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Shop2 {
        var address: String? = null
        var id: String? = null
        var location: ViewCourierAssignmentMutation.Location2? = null
        var logo: String? = null
        var name: String? = null

        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                // address uses Adapters.i and is the only field built without !!.
                0 -> address = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
                // location is read as a nested object through LatLongAdapter.
                2 -> location = Adapters.c(LatLongAdapter, false).fromJson(reader, customScalarAdapters)
                3 -> logo = Adapters.a.fromJson(reader, customScalarAdapters)
                4 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id, location, logo or name throws NullPointerException here.
        return ViewCourierAssignmentMutation.Shop2(
            address = address,
            id = id!!,
            location = location!!,
            logo = logo!!,
            name = name!!
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, with address written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.Shop2) {
        writer.Y("address")
        Adapters.i.toJson(writer, customScalarAdapters, value.address)
        writer.Y("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
        writer.Y("location")
        Adapters.c(LatLongAdapter, false).toJson(writer, customScalarAdapters, value.location)
        writer.Y("logo")
        Adapters.a.toJson(writer, customScalarAdapters, value.logo)
        writer.Y("name")
        Adapters.a.toJson(writer, customScalarAdapters, value.name)
    }
}
