package app.tasks

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.UiExecutor
import u00.u_2

class ExecutorsComponent : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        return UiExecutor.INSTANCE
    }

    companion object {

        @JvmStatic
        fun then(modifier: Modifier, other: Modifier): Modifier {
            // Combining with the Modifier companion is skipped, so the chain does not grow by a
            // no-op link.
            return if (other !== Modifier) CombinedModifier(modifier, other) else modifier
        }

        @JvmStatic
        fun addAndApply(base: Int, offset: Int, target: u_2, argument: Int, extra: Int): Int {
            // For example, base 2, offset 3 and extra 1 give target.i(5, argument) + 1.
            return target.i(base + offset, argument) + extra
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Long, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
