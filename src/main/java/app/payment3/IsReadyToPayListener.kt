/*
 * Bridges the Google Play services readiness Task to a suspended coroutine, resuming it once with
 * the task's Boolean result, or with false when the task failed.
 */
package app.payment3

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class IsReadyToPayListener(private val continuation: Continuation<Boolean>) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            continuation.resume(false)
        }
    }
}
