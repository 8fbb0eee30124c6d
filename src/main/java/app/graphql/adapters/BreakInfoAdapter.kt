/*
 * Maps the three-key response object to DradeLin and hands each nested object to its own adapter.
 * Reading fills the locals key by key in whatever order they arrive, then checks the required ones
 * after the object closes. Writing always emits flags, currentInterestShift and breakInfo in that
 * order, whatever order the input had.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CurrentInterestShiftQuery.BreakInfo
import app.graphql.CurrentInterestShiftQuery.CurrentInterestShift
import app.graphql.CurrentInterestShiftQuery.Flags
import app.graphql.CurrentInterestShiftQuery.DradeLin
/**
 * Reads and writes DradeLin; flags and breakInfo are required, while currentInterestShift
 * may be null.
 */
object BreakInfoAdapter : Adapter<DradeLin> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLin {
        var flags: Flags? = null
        var currentInterestShift: CurrentInterestShift? = null
        var breakInfo: BreakInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) asks Apollo to buffer the nested object before TypenameAdapter6 reads
                // it, which lets that adapter rewind over it. currentInterestShift uses a plain,
                // unbuffered obj().
                0 -> flags = TypenameAdapter6.obj(true).fromJson(reader, customScalarAdapters)
                // nullable() wraps the outside of obj(), so a JSON null becomes Kotlin null
                // without any attempt to open an object.
                1 -> currentInterestShift = ShiftSessionDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> breakInfo = TypenamedValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        flags!!
        breakInfo!!
        return DradeLin(flags, currentInterestShift, breakInfo)
    }

    /**
     * Only names and values are written here. The braces of the enclosing object come from
     * whichever obj() wrapper calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLin) {
        writer.name("flags")
        TypenameAdapter6.obj(true).toJson(writer, customScalarAdapters, value.flags)
        writer.name("currentInterestShift")
        ShiftSessionDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentInterestShift)
        writer.name("breakInfo")
        TypenamedValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.breakInfo)
    }

    private val RESPONSE_NAMES = listOf(
        "flags",
        "currentInterestShift",
        "breakInfo"
    )
}
