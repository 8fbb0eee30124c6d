package com.prilaria.service.data

/**
 * The promotion sheet content is the same class as the true-menu-price sheet's
 * ([TMPBottomSheetDetail], with its rows as [TMPDetailItem]); the promotion code names it so.
 */
typealias PromotionsBottomSheet = TMPBottomSheetDetail

typealias PromotionsDetailItem = TMPDetailItem
