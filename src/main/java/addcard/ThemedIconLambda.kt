package addcard

import evlarel.IconModel
import i0.s1_2
import app.passenger.theme.ColorSet
import app.passenger.theme.localColors as LocalColorSet
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ThemedIconLambda(
    private val icon: IconModel,
) : (Modifier, Composer, Int) -> Unit {
    override operator fun invoke(modifier: Modifier, lb: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        if ((changed and 0xE) == 0) {
            changed = changed or (if (app.tasks2.J(modifier)) 4 else 2)
        }
        if ((changed and 0x5B) == 18 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // The painter is resolved before the colour group opens, so it stays outside that
            // group.
            val painter = u1.d_2.a(icon.resourceId, lb)
            lb.e(41216666)
            // The tint comes from the nearest LocalColorSet, so this must run inside a provider of
            // that colour set.
            val colors = app.tasks2.I(LocalColorSet) as ColorSet
            app.tasks2.F()
            s1_2.a(
                painter,
                null,
                modifier,
                colors.iconTint,
                lb,
                (changed shl 6) and 0x380 or 0x38,
                0,
            )
        }
    }
}
