package about

import kotlinx.coroutines.CoroutineScope

/**
 * The start-up work of [AboutViewModel], run in its scope: [loadAboutScreen].
 */
class LoadAppVersionCoroutine(private val viewModel: AboutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadAboutScreen()
    }
}
