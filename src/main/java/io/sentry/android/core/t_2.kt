package io.sentry.android.core

import io.sentry.IScope
import io.sentry.Session

/**
 * Project class kept under its shrunk name (no Sentry class has these members): a scope step that
 * marks the scope's current session as errored or crashed and keeps the updated session in [y].
 * [history.navigation.HistoryActionRunnable] runs it with the scope it is handed.
 */
class t_2 {

    /** The session as the last [f] left it, or null when the scope had none. */
    @JvmField
    var y: Session? = null

    /**
     * Updates [scope]'s session with [status] (left as it is when null), counting an error when
     * [errored] is true; a crashed session is ended. Returns the session, or null if there is none.
     */
    fun f(scope: IScope, errored: Boolean, status: Session.State?): Session? {
        val session = scope.session ?: return null
        val updated = session.update(status, null, errored, null)
        if (updated && session.status == Session.State.Crashed) {
            session.end()
        }
        return session
    }
}
