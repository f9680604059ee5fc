package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.TransformOrigin
import c20.g3_2
import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider
import com.stripe.android.ui.core.elements.menu.MenuKt
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.PopupProperties
import l2.g_2
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf

/**
 * Each parameter has its own three-bit slot in scopeEncoder and flagBits. A set bit in defaultBits
 * means that argument was left out and its default applies.
 */
public fun DropdownMenu(
    expanded: Boolean,
    menuIndex: Int,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    offset: Long,
    properties: PopupProperties,
    content: ColumnScope.() -> Unit,
    l0Encoder: Composer,
    scopeEncoder: Int,
    defaultBits: Int,
) {
    var flagBits: Int
    val ecId = l0Encoder.q(-2084993782)
    // The masks are kept so the later default step can read them after flagBits has been changed.
    val modifierBitsSet: Int = defaultBits and 8
    val offsetBitsSet: Int = defaultBits and 16
    var modifier2: Modifier = modifier
    var offset1: Long = offset
    var properties2: PopupProperties = properties
    when {
        // When expanded is defaulted, its slot is filled with 6 and no check is made on the value.
        // Otherwise, 4 or 2 is chosen from the ecId.c result.
        defaultBits and 1 != 0 -> {
            flagBits = scopeEncoder or 6
        }

        scopeEncoder and 14 == 0 -> {
            flagBits = scopeEncoder or (if (ecId.c(expanded)) 4 else 2)
        }

        else -> flagBits = scopeEncoder
    }
    when {
        defaultBits and 2 != 0 -> {
            flagBits = flagBits or 48
        }

        // A non-zero slot in scopeEncoder means the caller already filled it, so it is copied as
        // it stands.
        scopeEncoder and 112 == 0 -> {
            flagBits = flagBits or (if (ecId.i(menuIndex)) 32 else 16)
        }
    }
    flagBits = when {
        defaultBits and 4 != 0 -> {
            flagBits or 384
        }

        else -> {
            when (scopeEncoder and 896) {
                0 -> {
                    flagBits or (if (ecId.J(onDismissRequest)) 256 else 128)
                }

                else -> {
                    flagBits
                }
            }
        }
    }
    when {
        modifierBitsSet != 0 -> {
            flagBits = flagBits or 3072
        }

        else -> {
            when (scopeEncoder and 7168) {
                0 -> {
                    flagBits = flagBits or (if (ecId.J(modifier)) 2048 else 1024)
                }
            }
        }
    }
    flagBits = when {
        offsetBitsSet != 0 -> {
            flagBits or 24576
        }

        else -> {
            when (scopeEncoder and 57344) {
                0 -> {
                    flagBits or (if (ecId.j(offset)) 16384 else 8192)
                }

                else -> {
                    flagBits
                }
            }
        }
    }
    // For properties, both branches test only that scopeEncoder left slot 458752 empty. A
    // defaulted properties always gets 65536.
    if (scopeEncoder and 458752 == 0) {
        flagBits = when (defaultBits and 32) {
            0 -> {
                flagBits or (if (ecId.J(properties)) 131072 else 65536)
            }

            else -> {
                flagBits or 65536
            }
        }
    }
    when {
        defaultBits and 64 != 0 -> {
            flagBits = flagBits or 1572864
        }

        scopeEncoder and 3670016 == 0 -> {
            flagBits = flagBits or (if (ecId.J(content)) 1048576 else 524288)
        }
    }
    // Every slot is compared against an expected pattern under mask 2995931, and the result must
    // be zero. If anything differs, or ecId.t() is false, the body runs. Otherwise it is skipped
    // through ecId.x().
    if (flagBits and 2995931 xor 599186 != 0 || !ecId.t()) {
        ecId.w0()
        // Defaults are only put in place on this branch. The other branch keeps the values as
        // passed and only clears the properties slot.
        if (scopeEncoder and 1 == 0 || ecId.b0()) {
            modifier2 = when {
                modifierBitsSet != 0 -> {
                    Modifier
                }

                else -> modifier
            }
            offset1 = when {
                offsetBitsSet != 0 -> {
                    g3_2.a(0f, 0f)
                }

                else -> offset
            }
            properties2 = when (defaultBits and 32) {
                0 -> properties
                else -> {
                    // A replaced properties value has its slot cleared, so no stale bits pass to
                    // g_2.a.
                    flagBits = flagBits and 458752.inv()
                    // This a0_2 value is the default used when properties is left out.
                    PopupProperties(focusable = true)
                }
            }
        } else {
            ecId.x()
            flagBits = when {
                defaultBits and 32 != 0 -> {
                    flagBits and 458752.inv()
                }

                else -> flagBits
            }
        }
        ecId.V()
        ecId.e(-3687241)
        // i_2.a_2.a is the marker for an empty remembered slot. A new value is built and stored
        // only when the slot holds it.
        val empty = Composer.Empty
        var rememberedValue2: Any? = ecId.e0()
        if (rememberedValue2 == empty) {
            rememberedValue2 = MutableTransitionState<Boolean>(false)
            ecId.I0(rememberedValue2)
        }
        ecId.U(false)
        val transitionState: MutableTransitionState<Boolean> =
            rememberedValue2 as MutableTransitionState<Boolean>
        // The target follows expanded on every run. The stored o0_2 itself is created only once.
        transitionState.b.setValue(expanded)
        // The popup stays composed while either field of transitionState is true. This lets the
        // menu keep showing after expanded turns false, until the other field also becomes false.
        if ((transitionState.a.getValue() as Boolean) || (transitionState.b.getValue() as Boolean)) {
            ecId.e(-3687241)
            var rememberedValue3: Any? = ecId.e0()
            if (rememberedValue3 == empty) {
                rememberedValue3 = mutableStateOf(TransformOrigin.Center)
                ecId.I0(rememberedValue3)
            }
            ecId.U(false)
            val transformOriginState: MutableState<TransformOrigin> =
                rememberedValue3 as MutableState<TransformOrigin>
            val localDensity: Any? = ecId.I(LocalDensity)
            val density: Density = localDensity as Density
            ecId.e(-3686930)
            // The position callback is rebuilt only when transformOriginState differs from the
            // stored one, or when nothing is stored yet.
            val wasChanged: Boolean = ecId.J(transformOriginState)
            var it2: Any? = ecId.e0()
            if (wasChanged || it2 == empty) {
                // It receives both bounds and writes the computed transform origin into
                // transformOriginState.
                val offset2 = { parentBounds: IntRect, menuBounds: IntRect ->
                    transformOriginState.setValue(TransformOrigin(
                        MenuKt.calculateTransformOrigin(
                            parentBounds,
                            menuBounds
                        )
                    ))
                    Unit
                }
                it2 = offset2
                ecId.I0(it2)
            }
            ecId.U(false)
            val calculatePosition: (IntRect, IntRect) -> Unit = it2 as ((IntRect, IntRect) -> Unit)
            g_2.a(
                DropdownMenuPositionProvider(offset1, density, calculatePosition),
                onDismissRequest,
                properties2,
                composableLambda(ecId, -819891507, true) { l0Encoder: Composer, scopeEncoder: Int ->
                    if (scopeEncoder and 11 xor 2 == 0 && l0Encoder.t()) {
                        l0Encoder.x()
                    } else {
                        MenuKt.DropdownMenuContent(
                            transitionState,
                            transformOriginState,
                            menuIndex,
                            modifier2,
                            content,
                            l0Encoder,
                            0x30 or (flagBits shl 3 and 896) or (flagBits and 7168) or (flagBits shr 6 and 57344),
                            0,
                        )
                    }
                },
                ecId,
                0xc00 or (flagBits shr 3 and 112) or (flagBits shr 9 and 896),
                0,
            )
        }
    } else {
        ecId.x()
    }
    val endRestartGroup = ecId.X()
    if (endRestartGroup != null) {
        // On restart, the call is repeated with the resolved values and with bit 1 set in
        // scopeEncoder. That skips the default branch, so defaults are not applied again.
        endRestartGroup.d = { l0Encoder: Composer, _: Int ->
            DropdownMenu(
                expanded = expanded,
                menuIndex = menuIndex,
                onDismissRequest = onDismissRequest,
                modifier = modifier2,
                offset = offset1,
                properties = properties2,
                content = content,
                l0Encoder = l0Encoder,
                scopeEncoder = scopeEncoder or 1,
                defaultBits = defaultBits,
            )
        }
    }
}
