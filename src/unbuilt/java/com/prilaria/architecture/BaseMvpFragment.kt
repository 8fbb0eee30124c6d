package com.prilaria.architecture

import android.os.Bundle
import android.view.View
import app.base.ViewLifecycle
import com.prilaria.BaseFragment

/**
 * Fragment bound to a presenter: the presenter is made once in onCreate, attached to the view
 * once the view exists and detached when the view goes.
 */
abstract class BaseMvpFragment<P : ViewLifecycle<V>, V> : BaseFragment() {

    protected var presenter: P? = null

    abstract fun createPresenter(): P

    abstract fun getMvpView(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.attach(getMvpView())
    }

    override fun onDestroyView() {
        presenter?.detach()
        super.onDestroyView()
    }
}
