package addcard

import evlarel.IconModel
import i0.s1_2
import app.passenger.theme.Dimens
import z.p1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class IconContentLambda(
    private val icon: IconModel,
) : (Modifier, Composer, Int) -> Unit {
    override operator fun invoke(modifier: Modifier, lb: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        // When no flag is given for the modifier, its stability is checked here: 4 means changed
        // and 2 means same.
        if ((changed and 0xE) == 0) {
            changed = changed or (if (app.tasks2.J(modifier)) 4 else 2)
        }
        // The mask 0x5B equal to 18 means every tracked parameter is unchanged, so the work is
        // skipped when the composer allows.
        if ((changed and 0x5B) == 18 && lb.skipping) {
            lb.skipToGroupEnd()
        } else {
            // The icon is decorative, has no content description, and is sized to Dimens.iconSize.
            s1_2.a(
                u1.d_2.a(icon.resourceId, lb),
                null,
                p1_2.q(modifier, Dimens.iconSize),
                c1.x0_2.i,
                lb,
                3128,
                0,
            )
        }
    }
}
