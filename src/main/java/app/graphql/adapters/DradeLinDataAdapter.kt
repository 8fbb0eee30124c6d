package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetCityZonesQuery

/**
 * Wraps the dradeLin result, which may be null; a null or missing value yields a Data2
 * holding null instead of failing.
 */
object DradeLinDataAdapter : Adapter<GetCityZonesQuery.Data2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCityZonesQuery.Data2 {
        var dradeLin: GetCityZonesQuery.DradeLin? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> dradeLin = CurrentCityZonesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCityZonesQuery.Data2(dradeLin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCityZonesQuery.Data2) {
        writer.name("dradeLin")
        CurrentCityZonesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dradeLin)
    }

    /**
     * Index 0 in this list is the dradeLin branch in fromJson.
     */
    private val FIELD_NAMES: List<String> = listOf("dradeLin")
}
