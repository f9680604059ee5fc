package history.navigation

import android.os.Bundle
import com.apcurium.MK.ACTaxi.R
import io.sentry.android.core.t_2
import io.sentry.IScope
import io.sentry.ScopeCallback

/**
 * Runnable shared by several actions; [kind] selects the action that runs
 * with [arg] and [owner].
 */
class HistoryActionRunnable(
    val kind: Int,
    val arg: Any,
    val owner: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            // Opens the prebooking editor for the booking id held in [arg].
            0 -> {
                // The cast fails unless [arg] is a String when kind is 0.
                val id = arg as String
                (owner as HistoryCoordinatorImpl).navHostController?.navigate(
                    R.id.nav_graph_history_action_search_edit_prebooking_via_address,
                    Bundle().apply { putString("id", id) },
                )
            }
            // Hands [owner] to the Sentry object in [arg].
            1 -> (arg as ScopeCallback).run(owner as IScope)
            else -> {
                // Any kind other than 0 or 1 lands here, so [arg] must then be a t_2 and [owner]
                // an IScope.
                val task = arg as t_2
                task.y = task.f(owner as IScope, true, null)
            }
        }
    }
}
