package refresh

/**
 * CategoryListRepository names the holder of the app's utils (ObjUtilsHolder, which the category
 * view models create as LocationHelper/PagingFactory) PromotionUseCase; one class under both names.
 */
typealias PromotionUseCase = ObjUtilsHolder
