/*
 * A Composable extension returning the oe.b_2 result of oe.c_2.a, called with highlight, alpha
 * (default 0.6) and an id from oe.a_2.a_5.d().
 */
package placeholder

@f00.e_2
@androidx.compose.runtime.Composable
fun oe.b_2.a_2.shimmer(
    highlight: s.t0_2<Float> = oe.a_2.a_5.a(),
    alpha: Float = 0.6f
): oe.b_2 {
    val preNodeId = oe.a_2.a_5.d()
    return oe.c_2.a(
        oe.b_2.a,
        preNodeId,
        highlight,
        alpha
    )
}
