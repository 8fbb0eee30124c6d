/*
 * Converts home screen query cells and their promotion tags into ServiceTypeItem and PromotionTag
 * store models. The public extensions only delegate to two private builders. Discover cells get
 * the basic fields. Home screen cells also get a web link, a vertical identifier and a type
 * config. Callers must bring the object into scope to use these extensions.
 */
package app.location2

import app.graphql.HomeScreenQuery
import com.prilaria.stores.model.ColorType
import com.prilaria.stores.model.ServiceTypeItem
import com.prilaria.stores.services.PromotionTag

internal object ServiceTypeMapper {

    /**
     * name becomes title and textColor becomes fontColor. Both colors are wrapped in ColorType as
     * received.
     */
    fun HomeScreenQuery.PromotionTag.toPromotionTag(): PromotionTag =
        PromotionTag(
            title = this.name,
            backgroundColor = ColorType(this.backgroundColor),
            fontColor = ColorType(this.textColor),
            icon = this.icon
        )

    /**
     * Same mapping as above for the separate PromotionTag1 query type.
     */
    fun HomeScreenQuery.PromotionTag1.toPromotionTag(): PromotionTag =
        PromotionTag(
            title = this.name,
            backgroundColor = ColorType(this.backgroundColor),
            fontColor = ColorType(this.textColor),
            icon = this.icon
        )

    /**
     * shopId, serviceType, menuType and verticalId are null when the cell has no store or shop. id
     * comes from the cell's own serviceType, while verticalId comes from the shop's analytics
     * data.
     */
    private fun buildServiceTypeItem(serviceType: HomeScreenQuery.DiscoverPrilariaCell) = ServiceTypeItem(
        id = serviceType.serviceType?.id,
        gridSpan = serviceType.cellSpan,
        name = serviceType.name,
        nameEn = serviceType.nameEn,
        image = serviceType.icon,
        type = serviceType.itemType,
        shopId = serviceType.store?.shop?.id,
        serviceType = serviceType.store?.shop?.storeType,
        menuType = serviceType.store?.shop?.menuType,
        description = serviceType.description,
        tag = serviceType.promotionTag?.toPromotionTag(),
        verticalId = serviceType.store?.shop?.analyticsData?.serviceType?.id
    )

    /**
     * Fills the same fields as buildServiceTypeItem, plus webLink, verticalIdentifier and
     * typeConfig.
     */
    private fun buildExtendedServiceTypeItem(serviceType: HomeScreenQuery.HomeScreenCell): ServiceTypeItem {
        return ServiceTypeItem(
            id = serviceType.serviceType?.id,
            gridSpan = serviceType.cellSpan,
            name = serviceType.name,
            nameEn = serviceType.nameEn,
            image = serviceType.icon,
            type = serviceType.itemType,
            shopId = serviceType.store?.shop?.id,
            serviceType = serviceType.store?.shop?.storeType,
            menuType = serviceType.store?.shop?.menuType,
            description = serviceType.description,
            tag = serviceType.promotionTag?.toPromotionTag(),
            verticalId = serviceType.store?.shop?.analyticsData?.serviceType?.id,
            webLink = serviceType.webLink,
            verticalIdentifier = serviceType.serviceType?.verticalIdentifier,
            typeConfig = toTypeConfig(serviceType.typeConfig)
        )
    }

    fun HomeScreenQuery.DiscoverPrilariaCell.toServiceTypeItem(): ServiceTypeItem =
        buildServiceTypeItem(this)


    /**
     * Only HomeScreenCell has the extended fields, so only it maps to the extended item.
     */
    fun HomeScreenQuery.HomeScreenCell.toExtendedServiceTypeItem(): ServiceTypeItem =
        buildExtendedServiceTypeItem(this)
}
