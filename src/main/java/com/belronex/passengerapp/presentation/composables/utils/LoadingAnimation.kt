/*
 * Draws three circular dots in a row whose alpha pulses between delayFraction and full opacity,
 * forming a staggered loading indicator. The three Animatable values are remembered so they
 * survive recomposition. Each value gets its own effect that waits an index-based delay and then
 * animates forever. The Row reads animation.value, so every animation frame recomposes the dot
 * colours.
 */
package com.belronex.passengerapp.presentation.composables.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.passenger.theme.Colors as AppColors

@Composable
fun LoadingAnimation(
    color: Color = AppColors.themeColor01,
    dotSize: Float = 24f,
    duration: Int = 400,
    delayFraction: Float = 0.3f
) {
    // Each dot's alpha starts at delayFraction and pulses up to fully opaque
    val animations = remember {
        listOf(
            Animatable(delayFraction),
            Animatable(delayFraction),
            Animatable(delayFraction)
        )
    }

    // Each effect is keyed on Unit, so it starts once when the dot enters composition and is
    // cancelled when it leaves. With the defaults, integer division gives 400 / 3 = 133, so the
    // delays are 0, 133 and 266 ms.
    animations.forEachIndexed { index, animation ->
        LaunchedEffect(key1 = Unit) {
            // Stagger the dots so they pulse one after another
            delay((duration / animations.size) * index.toLong())
            // Reverse mode takes each dot from delayFraction up to 1 over duration ms and back
            // again, and never settles.
            animation.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = duration),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }
    }

    Row(
        horizontalArrangement = Arrangement.Center
    ) {
        animations.forEachIndexed { index, animation ->
            if (index != 0) Spacer(modifier = Modifier.width(6.dp))
            Box(
                modifier = Modifier
                    .size(Dp(dotSize))
                    .clip(CircleShape)
                    .background(
                        color = color.copy(alpha = animation.value)
                    )
            )
        }
    }
}
