package app.notifications

import app.error.AppError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import state.Result

/**
 * Bridges the Task callback to a coroutine; the continuation is resumed exactly once per
 * completion.
 */
internal class FcmTokenListener(
    private val continuation: Continuation<Result<String>>
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // If the task is successful and the token is valid, we should receive valid Result.Success
        // otherwise we should receive Result.Failure

        if (task.isSuccessful.not()) {
            // A failed task is reported before task.result is read.
            continuation.resume(Result.Failure(AppError(message = "Failed to get token")))
            return
        }

        val fcmPushToken = task.result
        // A successful task can still carry a null token, which counts as failure.
        if (fcmPushToken != null) {
            continuation.resume(Result.Success(fcmPushToken))
        } else {
            continuation.resume(Result.Failure(AppError(message = "Token is invalid")))
        }
    }
}
