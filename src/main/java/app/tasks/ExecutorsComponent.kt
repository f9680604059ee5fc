/*
 * Supplies the UI executor singleton as a Firebase component. It also holds unrelated static
 * helpers that combine Compose modifiers, offset a vertical alignment, and append to a string
 * builder.
 */
package app.tasks

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.UiExecutor
import androidx.compose.ui.Alignment

class ExecutorsComponent : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        return UiExecutor.INSTANCE
    }

    companion object {

        @JvmStatic
        fun then(modifier: Modifier, other: Modifier): Modifier {
            // Comparing by identity against the Modifier companion, the empty modifier, skips
            // combining, so the receiver is returned unchanged.
            return if (other !== Modifier) CombinedModifier(modifier, other) else modifier
        }

        @JvmStatic
        fun addAndApply(base: Int, offset: Int, target: Alignment.Vertical, argument: Int, extra: Int): Int {
            // For example, base 2, offset 3 and extra 1 give target.align(5, argument) + 1.
            return target.align(base + offset, argument) + extra
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Long, suffix: String): String {
            // The builder is mutated in place, so repeated calls on it accumulate earlier values.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
