/*
 * A Coordinator that can also close the activity hosting the questions flow.
 */
package questions

import coordinator.Coordinator

interface QuestionsNavigator : Coordinator {

    fun finishActivity()
}
