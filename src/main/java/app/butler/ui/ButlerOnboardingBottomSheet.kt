/*
 * Shows a multi-step onboarding sheet whose position is driven by the view model's currentStepFlow
 * and finishedFlow. Each step pairs a title, a Lottie asset name, a heading and a description, all
 * taken from string resources. When the step changes, ButlerOnboardingContent scrolls a vertical
 * pager that the user cannot swipe, then calls viewModel.onPause(). When the animation on the page
 * for the current step plays to its end, it calls viewModel.onResume(). Once finishedFlow turns
 * true, the sheet calls onDismiss.
 */
package app.butler.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.prilaria.butler.ui.model.ButlerAiOnboardingStep
import com.prilaria.R
import app.ui3.getPrimaryActionColor
import app.ui3.greyTertiary
import app.ui3.headlineLargest
import compose.debouncedClickable
import app.butler.ButlerOnboardingViewModel

/**
 * Both AnimatedContent blocks share this transition: a 400 ms fade in paired with a 400 ms fade
 * out, so the old and new text cross-fade rather than slide.
 */
private val contentTransform = fadeIn(tween(400, easing = FastOutSlowInEasing)) togetherWith
    fadeOut(tween(400, easing = FastOutSlowInEasing))

@Composable
fun ButlerOnboardingContent(
    onDismiss: () -> Unit,
    viewModel: ButlerOnboardingViewModel
) {
    // currentStep is used directly as an index into steps for the title, the pager, the dots and
    // the body text.
    val currentStep by viewModel.currentStepFlow.collectAsState()
    val isDismissed by viewModel.finishedFlow.collectAsState()

    // Builds one step for each index below getStepCount(). Indexes 0, 1 and 2 get their own
    // resources, and every index from 3 up reuses the step-4 resources. For example, a count of 5
    // yields steps 1, 2, 3, 4, 4. Because remember has no keys, the list is kept for as long as
    // this composable stays in the composition.
    val steps = remember {
        derivedStateOf {
            (0 until viewModel.getStepCount()).mapIndexed { index, _ ->
                when (index) {
                    0 -> ButlerAiOnboardingStep(
                        R.string.butler_ai_onboarding_step1_title,
                        R.string.butler_ai_onboarding_step1_animation,
                        R.string.butler_ai_onboarding_step1_heading,
                        R.string.butler_ai_onboarding_step1_description
                    )

                    1 -> ButlerAiOnboardingStep(
                        R.string.butler_ai_onboarding_step2_title,
                        R.string.butler_ai_onboarding_step2_animation,
                        R.string.butler_ai_onboarding_step2_heading,
                        R.string.butler_ai_onboarding_step2_description
                    )

                    2 -> ButlerAiOnboardingStep(
                        R.string.butler_ai_onboarding_step3_title,
                        R.string.butler_ai_onboarding_step3_animation,
                        R.string.butler_ai_onboarding_step3_heading,
                        R.string.butler_ai_onboarding_step3_description
                    )

                    else -> ButlerAiOnboardingStep(
                        R.string.butler_ai_onboarding_step4_title,
                        R.string.butler_ai_onboarding_step4_animation,
                        R.string.butler_ai_onboarding_step4_heading,
                        R.string.butler_ai_onboarding_step4_description
                    )
                }
            }
        }
    }
    // The page-count lambda reads the list size, so the pager has exactly one page per step.
    val pagerState = rememberPagerState(pageCount = { steps.value.size })
    // Runs again for each new currentStep, and the size check skips any index past the last page.
    // animateScrollToPage suspends until the 300 ms scroll ends, so onPause is called only after
    // the pager settles. If the step changes mid-scroll, this run is cancelled before it reaches
    // onPause.
    LaunchedEffect(currentStep) {
        if (currentStep < steps.value.size) {
            pagerState.animateScrollToPage(currentStep, animationSpec = tween(300, easing = FastOutSlowInEasing))
            viewModel.onPause()
        }
    }
    // Calls onDismiss only when the flag becomes true; a false value does nothing.
    LaunchedEffect(isDismissed) {
        if (isDismissed) {
            onDismiss()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close icon calls onDismiss directly, without going through the view model's
            // finished flag.
            Icon(
                painter = painterResource(R.drawable.ic_close_butler),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .debouncedClickable { onDismiss() },
                tint = Color.Black
            )
            // The title cross-fades on each step change. weight(1f) gives it all the width between
            // the close icon and the trailing spacer.
            AnimatedContent(
                targetState = currentStep,
                modifier = Modifier.weight(1f),
                transitionSpec = {
                    contentTransform
                }
            ) { targetStep ->
                Text(
                    text = stringResource(steps.value[targetStep].title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineLarge.copy(lineHeight = 28.sp)
                )
            }
            // This spacer matches the 24 dp close icon, so the weighted title sits centred in the
            // row.
            Spacer(modifier = Modifier.size(24.dp))
        }

        Spacer(modifier = Modifier.height(70.dp))

        // With userScrollEnabled set to false, the page moves only through the currentStep effect
        // above. Each page also receives currentStep, so its animation restarts whenever the step
        // changes.
        VerticalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(375.dp),
            userScrollEnabled = false,
        ) { page ->
            LottieAnimationComposable(stringResource(steps.value[page].animationRes),{
                // Only the page that matches the current step reports completion. This keeps any
                // other page the pager composes from calling onResume when its own animation ends.
                if(page == currentStep) viewModel.onResume()
            },currentStep)
        }

        Spacer(modifier = Modifier.height(70.dp))

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // Draws one 8 dp dot per step. The active dot animates to the primary action colour
            // over 300 ms, and the rest animate to grey.
            steps.value.indices.forEach { index ->
                val isActive = index == currentStep
                val color by animateColorAsState(
                    targetValue = if (isActive) getPrimaryActionColor(MaterialTheme.colorScheme) else androidx.compose.material.MaterialTheme.colors.greyTertiary,
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                )
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color, CircleShape)
                )
                // Adds a gap only between dots, not after the last one, so 4 steps give 3 gaps.
                if (index < steps.value.size - 1) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The heading and description fade together as one block. The fixed 100 dp height keeps
        // the layout from jumping between steps that have different text lengths.
        AnimatedContent(
            targetState = currentStep,
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            transitionSpec = { contentTransform }
        ) { targetStep ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(steps.value[targetStep].heading),
                    textAlign = TextAlign.Center,
                    style = androidx.compose.material.MaterialTheme.typography.headlineLargest
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(steps.value[targetStep].description),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal)
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Loads the named asset, plays it once and calls onAnimationComplete when progress reaches 1.
 * key(currentPage) throws away the loaded composition and the progress state whenever the page
 * value changes, so playback restarts from 0.
 */
@Composable
fun LottieAnimationComposable(lottieFile: String,onAnimationComplete: () -> Unit,currentPage: Int) {
    // Restart the animation whenever the current page changes
    key(currentPage) {
        // The composition is null while the asset is still loading, and progress stays at 0 until
        // it arrives.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(lottieFile))
        val animationState = animateLottieCompositionAsState(
            composition = composition,
            iterations = 1,
            isPlaying = true
        )
        // Keyed on the progress value, so this effect runs again as the value changes. With
        // iterations set to 1, progress stays at 1f after the end, the key stops changing, and the
        // callback fires once per key(currentPage) block.
        LaunchedEffect(animationState.value) {
            if (animationState.value >= 1f) {
                onAnimationComplete.invoke()
            }
        }

        // The 375 dp size matches the pager height, so each animation fills its page.
        LottieAnimation(
            composition = composition,
            progress = { animationState.value },
            modifier = Modifier.size(375.dp)
        )
    }
}
