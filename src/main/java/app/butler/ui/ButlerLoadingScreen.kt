/*
 * Shows a looping Lottie animation, loaded from the app's assets, centered at 121dp in whatever
 * space its parent gives it.
 */
package app.butler.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The composition result is null until the asset has loaded. Both the progress animation and
 * LottieAnimation accept null, so nothing is drawn until loading finishes.
 */
@Composable
fun LoadingAnimation() {
    // 1. Load the Lottie JSON composition
    val compositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("butler_loading.json")
    )

    // 2. Animate the progress, looping forever
    val progress = animateLottieCompositionAsState(
        composition = compositionResult.value,
        iterations = LottieConstants.IterateForever
    )

    // Progress is passed as a lambda so its value is read while drawing, which lets each animation
    // frame redraw without recomposing this function.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // 3. Display the animation
        LottieAnimation(
            composition = compositionResult.value,
            progress = { progress.value },
            modifier = Modifier.size(121.dp)
        )
    }
}
