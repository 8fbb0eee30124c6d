/*
 * Base type that makes each subclass supply a numeric id and a title.
 */
package com.prilaria.bean.zendesk

abstract class ZendeskItem{
    abstract val id: Long
    abstract val title: String
}
