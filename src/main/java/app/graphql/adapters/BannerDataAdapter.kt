/*
 * Converts one banner entry of the home screen query between JSON and HomeScreenQuery.Banner.
 * fromJson walks the object's keys and matches each one against fieldNames, then passes the value
 * to a scalar, enum or nested object adapter. toJson writes the same thirteen fields in the same
 * order, using the same adapters. Nested objects go through obj(), which opens and closes their
 * JSON objects, so neither method writes braces for the banner itself. Only id is required when
 * reading.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery
import app.graphql.input.BannerTarget
import app.graphql.adapter.StringEnumAdapter9

object BannerDataAdapter : Adapter<HomeScreenQuery.Banner> {

    /**
     * Every field starts as null, so a key missing from the JSON stays null. selectName returns
     * the position of the next key in fieldNames and returns -1 once the object has no more keys,
     * which ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.Banner {
        var bannerTargetType: BannerTarget? = null
        var bannerTargetValue: String? = null
        var id: String? = null
        var image: String? = null
        var serviceTypeId: String? = null
        var storeType: String? = null
        var menuType: String? = null
        var verticalId: String? = null
        var verticalName: String? = null
        var typeName: String? = null
        var goldbarInformation: HomeScreenQuery.GoldbarInformation? = null
        var tmpInformation: HomeScreenQuery.TmpInformation? = null
        var promotionalComponent: HomeScreenQuery.PromotionalComponent? = null
       while (true) {
          // The branch numbers are indexes into fieldNames, so the two must change together: "id"
          // sits at index 2 and is handled by branch 2. If a key appears twice, the later value
          // overwrites the earlier one.
          when (reader.selectName(BannerDataAdapter.fieldNames)) {
            // The enum travels as a string through StringEnumAdapter9; nullable() turns a JSON
            // null into null instead of handing it to the enum adapter.
            0 -> bannerTargetType = StringEnumAdapter9.nullable().fromJson(reader, customScalarAdapters)
            1 -> bannerTargetValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> serviceTypeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            5 -> storeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            6 -> menuType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            7 -> verticalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            8 -> verticalName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            9 -> typeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // These three fields are nested objects: obj() reads a whole JSON object with the
            // named adapter, and nullable() accepts null in its place.
            10 -> goldbarInformation = LocalizedTitlesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            11 -> tmpInformation = TextBlockAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            // obj(true) buffers the whole object before reading it, which lets an adapter that
            // reads a fragment go back over the same fields.
            12 -> promotionalComponent = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // id is the one non-null property; if its key was absent, id!! throws NullPointerException
        // and no Banner is built.
        return HomeScreenQuery.Banner(
            bannerTargetType = bannerTargetType,
            bannerTargetValue = bannerTargetValue,
            id = id!!,
            image = image,
            serviceTypeId = serviceTypeId,
            storeType = storeType,
            menuType = menuType,
            verticalId = verticalId,
            verticalName = verticalName,
            typeName = typeName,
            goldbarInformation = goldbarInformation,
            tmpInformation = tmpInformation,
            promotionalComponent = promotionalComponent,
        )
    }

    /**
     * Writes name/value pairs only; the caller or an obj() wrapper supplies the surrounding
     * braces. Null properties come out as JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.Banner) {
        writer.name("bannerTargetType")
        StringEnumAdapter9.nullable().toJson(writer, customScalarAdapters, value.bannerTargetType)
        writer.name("bannerTargetValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerTargetValue)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("serviceTypeId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceTypeId)
        writer.name("storeType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
        writer.name("menuType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
        writer.name("verticalId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.verticalId)
        writer.name("verticalName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.verticalName)
        writer.name("typeName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeName)
        writer.name("goldbarInformation")
        LocalizedTitlesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.goldbarInformation)
        writer.name("tmpInformation")
        TextBlockAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tmpInformation)
        writer.name("promotionalComponent")
        TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.promotionalComponent)
    }

    /**
     * Order matters, because each key's index is the branch number used in fromJson.
     */
    private val fieldNames = listOf(
       "bannerTargetType",
       "bannerTargetValue",
       "id",
       "image",
       "serviceTypeId",
       "storeType",
       "menuType",
       "verticalId",
       "verticalName",
       "typeName",
       "goldbarInformation",
       "tmpInformation",
       "promotionalComponent",
    )

}
