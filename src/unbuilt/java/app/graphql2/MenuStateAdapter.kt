package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes the details object; of its ten fields, nextActionEnabled, navigationEnabled,
 * isLaas, pickupLocation and shop are required.
 */
object MenuStateAdapter : Adapter<LaasParentModel.Details> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): LaasParentModel.Details {
        var menuOptions: List<LaasParentModel.MenuOption>? = null
        var nextAction: String? = null
        var nextActionEnabled: Boolean? = null
        var navigationEnabled: Boolean? = null
        var isLaas: Boolean? = null
        var laasOrderDetail: LaasParentModel.LaasOrderDetail? = null
        var pickupAddress: String? = null
        var pickupLocation: LaasParentModel.PickupLocation? = null
        var stacked: LaasParentModel.Stacked? = null
        var shop: LaasParentModel.Shop2? = null
        while (true) {
            // Each index is the key's position in NAMES; inserting a key in that list shifts every
            // later branch.
            when (reader.selectName(NAMES)) {
                // menuOptions may be null as a whole, but each element is read as a non-null
                // object.
                0 -> menuOptions = Adapters.nullable(
                        Adapters.list(Adapters.obj(MenuOptionAdapter))
                ).fromJson(reader, customScalarAdapters)
                1 -> nextAction = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter is the non-null reader, so these three flags must be present as
                // booleans.
                2 -> nextActionEnabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> navigationEnabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isLaas = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> laasOrderDetail = Adapters.nullable(Adapters.obj(LaasOrderDetailAdapter)).fromJson(
                        reader,
                        customScalarAdapters
                )
                6 -> pickupAddress = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> pickupLocation =
                    Adapters.obj(PickupLocationAdapter).fromJson(reader, customScalarAdapters)
                8 -> stacked = Adapters.nullable(Adapters.obj(StackedAdapter)).fromJson(
                        reader,
                        customScalarAdapters
                )
                9 -> shop =
                    Adapters.obj(ShopAdapter).fromJson(reader, customScalarAdapters)
                else -> {
                    // If any required flag, pickupLocation or shop is absent, its !! throws;
                    // menuOptions, nextAction, laasOrderDetail, pickupAddress and stacked may stay
                    // null.
                    return LaasParentModel.Details(
                            menuOptions, nextAction,
                            nextActionEnabled!!, navigationEnabled!!, isLaas!!, laasOrderDetail,
                            pickupAddress, pickupLocation!!, stacked, shop!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LaasParentModel.Details
    ) {
        writer.name("menuOptions")
        Adapters.nullable(Adapters.list(Adapters.obj(MenuOptionAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.menuOptions
        )
        writer.name("nextAction")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextAction)
        writer.name("nextActionEnabled")
        // The model properties carry an "is" prefix, but the JSON keys written here match NAMES so
        // the output reads back.
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isNextActionEnabled)
        writer.name("navigationEnabled")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isNavigationEnabled)
        writer.name("isLaas")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)
        writer.name("laasOrderDetail")
        Adapters.nullable(Adapters.obj(LaasOrderDetailAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.laasOrderDetail
        )
        writer.name("pickupAddress")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupAddress)
        writer.name("pickupLocation")
        Adapters.obj(PickupLocationAdapter).toJson(
                writer,
                customScalarAdapters,
                value.pickupLocation
        )
        writer.name("stacked")
        Adapters.nullable(Adapters.obj(StackedAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.stacked
        )
        writer.name("shop")
        Adapters.obj(ShopAdapter).toJson(writer, customScalarAdapters, value.shop)
    }

    /**
     * Order here fixes the index of each key in fromJson.
     */
    private val NAMES: List<String> = listOf(
            "menuOptions",
            "nextAction",
            "nextActionEnabled",
            "navigationEnabled",
            "isLaas",
            "laasOrderDetail",
            "pickupAddress",
            "pickupLocation",
            "stacked",
            "shop"
    )
}
