package app.booking.ui2

import c20.u0_2
import c20.z0_2
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Applied as the constraint block for one composable; it reads its reference targets from the
 * scope's c field.
 */
object ConstrainAsBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.c
        z0_2.i(constrainAs.d, parent.b)
        z0_2.i(constrainAs.f, parent.d)
        u0_2.h(constrainAs.g, parent.e, 0.0f, 6)
    }
}
