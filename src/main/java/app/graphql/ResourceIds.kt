package app.graphql

import com.prilaria.R

// Attribute arrays read by the custom views; positions follow the views' attribute branches.
object ResourceIds {
    @JvmField
    val circularProgressButtonAttrs: IntArray = R.styleable.CircularProgressButton

    @JvmField
    val CountdownButton: IntArray = R.styleable.CountdownButton
}
