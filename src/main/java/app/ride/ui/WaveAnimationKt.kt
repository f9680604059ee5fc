/*
 * Draws pulsing circles behind caller content, using four remembered Animatables that each
 * repeatedly run from 0 to 1, started one second apart. Their values are read during composition
 * and turned into a scale and an alpha for one filled circle layer each, and the content is drawn
 * last, centred over the layers.
 */
package app.ride.ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.passenger.theme.PassengerAppTheme
import kotlinx.coroutines.delay

@Composable
fun WaveAnimation(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Each remember keeps its Animatable across recompositions, and the list index later sets that
    // layer's start delay.
    val animatables = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) }
    )
    // One shared spec that goes from 0 to 1 in 4000 ms, then jumps back to 0 and repeats forever.
    val infiniteTransition = infiniteRepeatable(
        tween<Float>(
            durationMillis = 4000,
            easing = FastOutLinearInEasing
        ),
        repeatMode = RepeatMode.Restart
    )
    // Animate the scale and transparency of each layer, each layer starting one second after the previous one.
    animatables.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // Index 0 starts at once and index 3 after 3000 ms, and keying the effect on a
            // remembered Animatable keeps recomposition from restarting it.
            delay(
                index * 1000L
            )

            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteTransition
            )
        }
    }
    // Reading value here makes this composable recompose on every animation frame.
    val animatedScales = animatables.map { it.value }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        animatedScales.forEach { item ->
            val scale = 1f + item
            // At a value of 0.25 the layer is drawn 1.25 times its size with alpha 0.75, and at 1
            // it is twice its size and fully transparent.
            val alpha = 1 - item
            Box(
                modifier = modifier
                    .align(alignment = Alignment.Center)
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        this.alpha = alpha
                    }
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = PassengerAppTheme.localColors.current.colorState04.value,
                            shape = CircleShape
                        )
                )
            }
        }

        // This Box is drawn after the rings, so the content appears on top of them and is not
        // scaled.
        Box(modifier = modifier.align(alignment = Alignment.Center)) {
            content.invoke()
        }

    }
}
