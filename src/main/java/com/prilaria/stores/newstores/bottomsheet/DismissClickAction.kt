package com.prilaria.stores.newstores.bottomsheet

import com.prilaria.bean.PromotionType
import promotions2.PromotionAnalytics

internal class DismissClickAction(
    private val sheet: HomeTrueMenuPriceBottomSheet
) : Function0<Unit> {
    override fun invoke() {
        // The English texts are logged whatever the display language; both are null when the data
        // is missing.
        val promotionType = PromotionType.TRUE_MENU_PRICE
        val sheetData = sheet.getSheetData()
        val cta = sheetData?.btnTextEn
        val sheetData2 = sheet.getSheetData()
        val title = sheetData2?.titleEn
        PromotionAnalytics.trackPopUpButtonClicked(
            promotionType = promotionType,
            sourceScreen = "home",
            cta = cta,
            title = title
        )
        // The listener runs after dismiss(), so it must not rely on the sheet still being visible.
        sheet.dismiss()
        val dismissListener = sheet.getDismissListener()
        if (dismissListener != null) {
            dismissListener.invoke()
        }
    }
}
