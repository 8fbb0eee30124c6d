package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ShiftDaysQuery
import app.graphql2.ShiftBasicModel
import app.graphql2.InterestShiftInfoAdapter

/**
 * Reads and writes the DradeLin object: four named fields first, then a shared
 * InterestShiftInfo fragment taken from the same JSON object.
 */
object DradeLinAdapter9 : Adapter<ShiftDaysQuery.DradeLin> {
    private val RESPONSE_NAMES = listOf("__typename", "flags", "breakInfo", "shiftDays")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShiftDaysQuery.DradeLin {
        var typename: String? = null
        var flags: ShiftDaysQuery.Flags? = null
        var breakInfo: ShiftDaysQuery.BreakInfo? = null
        var shiftDays: ShiftDaysQuery.ShiftDays? = null
        var shiftBasicModel: ShiftBasicModel? = null

        while (true) {
            // Any index outside 0..3 ends the loop; fields not in RESPONSE_NAMES are never stored
            // here.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> flags = ReferenceWithTypeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                2 -> breakInfo = TypenameAdapter8.obj(true).fromJson(reader, customScalarAdapters)
                3 -> shiftDays = NodesPageAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The reader is rewound so the fragment adapter can scan the same object again from its
        // first field.
        reader.rewind()
        // Parsed after the rewind; a missing fragment field is left to InterestShiftInfoAdapter,
        // not to the checks below.
        shiftBasicModel = InterestShiftInfoAdapter.fromJson(reader, customScalarAdapters)

        // The !! calls throw NullPointerException if any of the four named fields was absent from
        // the object.
        return ShiftDaysQuery.DradeLin(
            __typename = typename!!,
            flags = flags!!,
            breakInfo = breakInfo!!,
            shiftDays = shiftDays!!,
            shiftBasicModel = shiftBasicModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShiftDaysQuery.DradeLin) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("flags")
        ReferenceWithTypeAdapter.obj(true).toJson(writer, customScalarAdapters, value.flags)
        writer.name("breakInfo")
        TypenameAdapter8.obj(true).toJson(writer, customScalarAdapters, value.breakInfo)
        writer.name("shiftDays")
        NodesPageAdapter.obj().toJson(writer, customScalarAdapters, value.shiftDays)
        // No name is written before this call, so the fragment's fields land directly in the
        // current object.
        InterestShiftInfoAdapter.toJson(writer, customScalarAdapters, value.shiftBasicModel)
    }
}
