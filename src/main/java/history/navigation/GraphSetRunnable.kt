/*
 * Sets a given navigation graph on the owner's nav host controller, if one exists when run.
 */
package history.navigation

import androidx.navigation.NavGraph

class GraphSetRunnable(
    val owner: HistoryCoordinatorImpl,
    val graph: NavGraph,
) : Runnable {

    override fun run() {
        owner.navHostController?.setGraph(graph, null)
    }
}
