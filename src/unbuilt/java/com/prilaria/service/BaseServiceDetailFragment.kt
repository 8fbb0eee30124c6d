package com.prilaria.service

import android.content.Context
import app.menu.MenuPageActions
import app.menu.MenuPageListener
import com.prilaria.BaseFragment
import com.prilaria.utils.PrilariaApp

abstract class BaseServiceDetailFragment : BaseFragment(), MenuPageListener {

    open var listener: MenuPageActions? = null
    lateinit var objPrilariaApp: PrilariaApp

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MenuPageActions, otherwise attaching throws
        // ClassCastException.
        listener = context as MenuPageActions
        objPrilariaApp = requireActivity().applicationContext as PrilariaApp
    }

    // Both Fragment and MenuPageListener declare onStart/onStop; the fragment lifecycle one runs
    // (the listener's are empty defaults).
    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onStop() {
        super<BaseFragment>.onStop()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a detached activity.
        listener = null
    }
}
