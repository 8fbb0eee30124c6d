package com.prilaria.bean.zendesk

import com.prilaria.zendesk.bean.SupportAction

/**
 * @return list of child [ArticleItem] which is passed [parentId]
 */
fun List<ArticleItem>.getChildArticles(parentId: Long): List<ArticleItem> =
    filter { it.sectionId == parentId && (it.supportAction != SupportAction.ORDER_COMPLAINT && it.supportAction != SupportAction.CHAT_OR_ORDER_COMPLAINT || it.supportAction == SupportAction.ORDER_COMPLAINT && it.isComplaintMatchWithOrderStatus() && it.checkSLA() || it.supportAction == SupportAction.CHAT_OR_ORDER_COMPLAINT && it.isComplaintMatchWithOrderStatus() && it.checkSLA()) }

/**
 * @return list of child [SectionItem] which is passed [parentId]
 */
fun List<SectionItem>.getChildSections(parentId: Long): List<SectionItem> =
    filter { it.parentSectionId == parentId }
