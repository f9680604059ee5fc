package app.navigation5

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.logging.Logging
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity
import navigation.FlowUnavailableException
import app.logging.logTag
import navigation.FlowLauncher
import app.navigation.FlowRequest

/**
 * Checks that a flow's class is present, starts its activity and then reports the launch.
 */
class FlowLauncherImpl(context: Application) : FlowLauncher {
    private val context: Context = context

    override fun launch(key: FlowRequest, result: Bundle?) {
        key.clazz.let { className ->
            try {
                val activityClass = Class.forName(className)
                context.startActivity(flowIntent(key, activityClass, result))
                (context as? MenuBaseActivity<*>)?.menuViewModel?.onFlowLaunched()
            } catch (exception: ClassNotFoundException) {
                val message = "Flow for class name : $className is unavailable."
                Logging.facade.error(logTag(), message, exception)
                throw FlowUnavailableException(message)
            }
        }
    }

    /**
     * The context is the application, so the activity always starts with NEW_TASK. makeTaskTheRoot
     * clears the task first, so the flow becomes its root; clearTask drops whatever stands above an
     * instance of the flow already in the task.
     */
    private fun flowIntent(flow: FlowRequest, activityClass: Class<*>, param: Bundle?): Intent =
        Intent(context, activityClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (flow.makeTaskTheRoot) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            if (flow.clearTask) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            param?.let { putExtras(it) }
        }
}
