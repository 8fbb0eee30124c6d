package com.prilaria.react.modules

import android.os.Bundle
import com.facebook.react.ReactFragment

/**
 * Hosts one React Native screen as a fragment (the React Native home tab). The application's
 * React Native host runs it; the component is passed under ReactFragment's own argument key.
 */
class ReactNativeFragment : ReactFragment() {

    companion object {
        /** ReactFragment.ARG_COMPONENT_NAME, which is protected. */
        private const val ARG_COMPONENT_NAME = "arg_component_name"

        @JvmStatic
        fun newInstance(component: RNComponent): ReactNativeFragment {
            return ReactNativeFragment().apply {
                arguments = Bundle().apply { putString(ARG_COMPONENT_NAME, component.componentName) }
            }
        }
    }
}
