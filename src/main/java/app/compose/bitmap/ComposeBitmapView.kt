/*
 * Draws the content that modelContent builds for an EditPrebookingViewModel, inside
 * PassengerAppTheme, into a Bitmap and passes it to onBitmapReady. A hidden ComposeView is added
 * as a child. On the first global layout pass the listener measures it with no size limit, lays it
 * out at that size and draws it onto an ARGB_8888 canvas. It then delivers the bitmap and removes
 * itself, so this runs once per view.
 */
package app.compose.bitmap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.modelContent
import prebooking.EditPrebookingViewModel

@SuppressLint("ViewConstructor")
class ComposeBitmapView(
	context: Context,
	val model: EditPrebookingViewModel,
	private val onBitmapReady: (Bitmap) -> Unit
) : FrameLayout(context) {

	init {
		val composeView = ComposeView(context).apply {
			visibility = GONE
			layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
		}

		addView(composeView)

		composeView.setContent {
			PassengerAppTheme {
				modelContent(model)
			}
		}

		if (viewTreeObserver.isAlive) {
			viewTreeObserver.addOnGlobalLayoutListener(object :
				ViewTreeObserver.OnGlobalLayoutListener {
				override fun onGlobalLayout() {
					composeView.measure(
						MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED
					)

					// A zero size becomes 1 because Bitmap.createBitmap rejects zero dimensions,
					// so empty content yields a 1x1 bitmap.
					val width = if (composeView.measuredWidth != 0) composeView.measuredWidth else 1
					val height = if (composeView.measuredHeight != 0) composeView.measuredHeight else 1


					composeView.layoutParams = LayoutParams(width, height)

					val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					val canvas = Canvas(bitmap)

					composeView.layout(0, 0, width, height)
					composeView.draw(canvas)
					onBitmapReady(bitmap)
					viewTreeObserver.removeOnGlobalLayoutListener(this)
				}
			})
		}
	}
}
