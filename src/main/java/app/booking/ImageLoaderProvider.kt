/*
 * Gives Compose code a Coil ImageLoader and also acts as a Gson ObjectConstructor that returns a
 * new empty LinkedHashMap on each call.
 */
package app.booking

import activitymodule.ActivityContextModule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.gson.internal.ObjectConstructor
import render.RenderHelpers

object ImageLoaderProvider : ObjectConstructor<Any> {
  @Composable
  fun getImageLoader(key: CompositionLocal<ImageLoader?>): ImageLoader {
    // A loader from the composition local wins. Otherwise one process-wide loader is reused from
    // ActivityContextModule, and double-checked locking on its lock creates it at most once.
    return key.current
    ?: LocalContext.current.let { context ->
      ActivityContextModule.instance
      ?: synchronized(ActivityContextModule.lock) {
        ActivityContextModule.instance
        ?: ((context.applicationContext as? ImageLoaderFactory)?.newImageLoader() ?: RenderHelpers.createImageLoader(context)).also { ActivityContextModule.instance = it }
      }
    }
  }

  override fun construct(): Any = LinkedHashMap<Any, Any>()
}
