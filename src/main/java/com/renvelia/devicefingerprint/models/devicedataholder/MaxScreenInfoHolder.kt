/*
 * Adds drawable density and layout size, height and width to the base screen info. Instances come
 * from toMaxScreenInfoHolder, which copies screenCount_ from the receiver.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

internal class MaxScreenInfoHolder private constructor(
    var drawableDensity_: Int? = null,
    var layoutSize_: String? = null,
    var layoutHeight_: Int? = null,
    var layoutWidth_: Int? = null
) : ScreenInfoHolder() {
    companion object {
        fun ScreenInfoHolder.toMaxScreenInfoHolder(
            drawableDensity_: Int? = null,
            layoutSize_: String? = null,
            layoutHeight_: Int? = null,
            layoutWidth_: Int? = null
        ): MaxScreenInfoHolder {
            // The arguments are positional, so they must match the constructor order.
            // layoutHeight_ and layoutWidth_ are both Int?, so swapping them would still compile.
            val maxScreenInfoHolder = MaxScreenInfoHolder(
                drawableDensity_,
                layoutSize_,
                layoutHeight_,
                layoutWidth_
            )
            maxScreenInfoHolder.screenCount_ = this.screenCount_
            return maxScreenInfoHolder
        }
    }
}
