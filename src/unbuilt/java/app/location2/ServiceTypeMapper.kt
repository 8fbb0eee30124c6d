package app.location2

import app.graphql.HomeScreenQuery
import com.prilaria.stores.model.ColorType
import com.prilaria.stores.model.ServiceTypeItem
import com.prilaria.stores.services.PromotionTag

/**
 * Maps home screen query cells into the shared ServiceTypeItem model; both promotion tag variants
 * convert identically.
 */
internal object ServiceTypeMapper {

    fun HomeScreenQuery.PromotionTag2.toPromotionTag(): PromotionTag =
        PromotionTag(
            name = this.name,
            backgroundColor = ColorType(this.backgroundColor),
            textColor = ColorType(this.textColor),
            iconUrl = this.icon
        )

    fun HomeScreenQuery.PromotionTagAlt.toPromotionTag(): PromotionTag =
        PromotionTag(
            name = this.name,
            backgroundColor = ColorType(this.backgroundColor),
            textColor = ColorType(this.textColor),
            iconUrl = this.icon
        )

    /**
     * Discover cells carry no web link, vertical identifier or type config, so those fields keep
     * their ServiceTypeItem defaults.
     */
    private fun buildServiceTypeItem(serviceType: HomeScreenQuery.DiscoverCell) = ServiceTypeItem(
        id = serviceType.serviceType?.id,
        cellSpan = serviceType.cellSpan,
        name = serviceType.name,
        nameEn = serviceType.nameEn,
        icon = serviceType.icon,
        itemType = serviceType.itemType,
        shopId = serviceType.store?.shop?.id,
        storeType = serviceType.store?.shop?.storeType,
        offersType = serviceType.store?.shop?.menuType,
        sellerServiceType = serviceType.description,
        promotionTag = serviceType.promotionTag?.toPromotionTag(),
        analyticsId = serviceType.store?.shop?.analyticsData?.serviceType?.id
    )

    /**
     * Same mapping as discover cells plus web link, vertical identifier and type config, which
     * only home screen cells provide.
     */
    private fun buildExtendedServiceTypeItem(serviceType: HomeScreenQuery.HomeScreenCell): ServiceTypeItem {
        return ServiceTypeItem(
            id = serviceType.serviceType?.id,
            cellSpan = serviceType.cellSpan,
            name = serviceType.name,
            nameEn = serviceType.nameEn,
            icon = serviceType.icon,
            itemType = serviceType.itemType,
            shopId = serviceType.store?.shop?.id,
            storeType = serviceType.store?.shop?.storeType,
            offersType = serviceType.store?.shop?.menuType,
            sellerServiceType = serviceType.description,
            promotionTag = serviceType.promotionTag?.toPromotionTag(),
            analyticsId = serviceType.store?.shop?.analyticsData?.serviceType?.id,
            webLink = serviceType.webLink,
            verticalIdentifier = serviceType.serviceType?.verticalIdentifier,
            typeConfig = toTypeConfig(serviceType.typeConfig)
        )
    }

    fun HomeScreenQuery.DiscoverCell.toServiceTypeItem(): ServiceTypeItem =
        buildServiceTypeItem(this)


    /**
     * Any null link in the store, shop or analytics chain leaves the dependent ids and types null
     * instead of failing.
     */
    fun HomeScreenQuery.HomeScreenCell.toExtendedServiceTypeItem(): ServiceTypeItem =
        buildExtendedServiceTypeItem(this)
}
