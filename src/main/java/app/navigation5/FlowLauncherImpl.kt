package app.navigation5

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.logging.Logging
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity
import exceptions.AppException
import app.logging.logTag
import navigation.FlowLauncher
import navigation.FlowRequest

/**
 * Checks that a flow's class is present before reporting the launch.
 */
class FlowLauncherImpl(context: Application) : FlowLauncher {
    private val context: Context = context

    override fun launchFlow(flow: FlowRequest, param: Bundle?) {
        flow.className.let { className ->
            try {
                Class.forName(className)
                (context as? MenuBaseActivity)?.menuViewModel?.onFlowLaunched()
            } catch (exception: ClassNotFoundException) {
                val message = "Flow for class name : $className is unavailable."
                Logging.facade.error(logTag(), message, exception)
                throw AppException(message)
            }
        }
    }
}
