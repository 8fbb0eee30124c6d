/*
 * Extends the base settings info with thirteen nullable String settings values. The constructor is
 * private, so instances are built by toMaxSettingsInfo. It takes the new values as arguments and
 * copies five base properties from the receiving SettingsInfo.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

internal class MaxSettingsInfo private constructor(
    var alarmAlertPath_: String? = null,
    var dataRoamingEnabled_: String? = null,
    var dateFormat_: String? = null,
    var defaultInputMethod_: String? = null,
    var endButtonBehaviour_: String? = null,
    var fontScale_: String? = null,
    var rttCallingMode_: String? = null,
    var screenOffTimeout_: String? = null,
    var textAutoPunctuate_: String? = null,
    var textAutoReplaceEnable_: String? = null,
    var touchExplorationEnabled_: String? = null,
    var transitionAnimationScale_: String? = null,
    var windowAnimationScale_: String? = null
) : SettingsInfo() {
    companion object {
        /**
         * Every parameter defaults to null, so callers pass only the settings they have by name;
         * any omitted one stays null on the result.
         */
        fun SettingsInfo.toMaxSettingsInfo(
            alarmAlertPath_: String? = null,
            dataRoamingEnabled_: String? = null,
            dateFormat_: String? = null,
            defaultInputMethod_: String? = null,
            endButtonBehaviour_: String? = null,
            fontScale_: String? = null,
            rttCallingMode_: String? = null,
            screenOffTimeout_: String? = null,
            textAutoPunctuate_: String? = null,
            textAutoReplaceEnable_: String? = null,
            touchExplorationEnabled_: String? = null,
            transitionAnimationScale_: String? = null,
            windowAnimationScale_: String? = null
        ): MaxSettingsInfo {
            // Named arguments keep the thirteen same-typed String? values matched to the right
            // fields even if the constructor's parameter order changes.
            val maxSettingsInfo = MaxSettingsInfo(
                alarmAlertPath_ = alarmAlertPath_,
                dataRoamingEnabled_ = dataRoamingEnabled_,
                dateFormat_ = dateFormat_,
                defaultInputMethod_ = defaultInputMethod_,
                endButtonBehaviour_ = endButtonBehaviour_,
                fontScale_ = fontScale_,
                rttCallingMode_ = rttCallingMode_,
                screenOffTimeout_ = screenOffTimeout_,
                textAutoPunctuate_ = textAutoPunctuate_,
                textAutoReplaceEnable_ = textAutoReplaceEnable_,
                touchExplorationEnabled_ = touchExplorationEnabled_,
                transitionAnimationScale_ = transitionAnimationScale_,
                windowAnimationScale_ = windowAnimationScale_
            )
            // The base properties are assigned after construction rather than passed in. The
            // receiver's accessibilityEnabled_, adbEnabled_, adbConnected,
            // developmentSettingsEnabled_ and httpProxy_ end up on the new object, and any other
            // receiver state is left out.
            maxSettingsInfo.accessibilityEnabled_ = this.accessibilityEnabled_
            maxSettingsInfo.adbEnabled_ = this.adbEnabled_
            maxSettingsInfo.adbConnected = this.adbConnected
            maxSettingsInfo.developmentSettingsEnabled_ = this.developmentSettingsEnabled_
            maxSettingsInfo.httpProxy_ = this.httpProxy_
            return maxSettingsInfo
        }
    }
}
