package app.graphql.adapters

import app.graphql.GetCityZonesQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Wraps the dradeLin result, which may be null; a null or missing value yields a Data2
 * holding null instead of failing.
 */
object DradeLinDataAdapter : Adapter<GetCityZonesQuery.Data2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCityZonesQuery.Data2 {
        var dradeLin: GetCityZonesQuery.DradeLin? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> dradeLin = Adapters.nullable(Adapters.obj(CurrentCityZonesAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCityZonesQuery.Data2(dradeLin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCityZonesQuery.Data2) {
        writer.name("dradeLin")
        Adapters.nullable(Adapters.obj(CurrentCityZonesAdapter, false)).toJson(writer, customScalarAdapters, value.dradeLin)
    }

    /**
     * Index 0 in this list is the dradeLin branch in fromJson.
     */
    private val FIELD_NAMES: List<String> = listOf("dradeLin")
}
