package app.graphql

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.prilaria.BaseActivity

/**
 * Base activity whose layout comes from a view binding of type T.
 */
abstract class BaseBindingActivity2<T : ViewBinding> : BaseActivity() {
    // Binding whose root view becomes the activity's content view
    abstract fun getBinding(): T

    /**
     * The content view is set right after super.onCreate, so subclasses can use views only once
     * this returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
    }
}
