package com.belronex.passengerapp.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View

/**
 * A [BottomSheetBehavior] that ignores touch events while [isBlocked] is set, so the sheet
 * cannot be dragged by the user.
 */
open class BlockableBottomSheetBehaviour<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    /**
     * Starts blocked, so the sheet ignores drags until a caller clears this.
     */
    var isBlocked = true

    /**
     * Returning false while blocked keeps the touch from being intercepted by the sheet; final so
     * subclasses cannot bypass the block.
     */
    final override fun onInterceptTouchEvent(parent: CoordinatorLayout, view: V, event: MotionEvent): Boolean {
        return if (!isBlocked) super.onInterceptTouchEvent(parent, view, event) else false
    }

    /**
     * Same rule for touch handling: while blocked the sheet consumes nothing.
     */
    final override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (!isBlocked) super.onTouchEvent(parent, child, event) else false
    }
}
