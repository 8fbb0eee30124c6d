package app.graphql

import android.os.Bundle
import r7.a_2

abstract class BaseBindingActivity<T : a_2> : BaseActivity() {
    abstract fun getBinding(): T

    /**
     * The content view is set from getBinding() during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
    }
}
