package app.ui

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/**
 * The string resource [resId] of the view model's application, with [formatArgs] filled into its
 * placeholders; without arguments it is the plain string.
 */
fun AndroidViewModel.getString(
    @StringRes resId: Int,
    vararg formatArgs: Any,
): String = getApplication<Application>().getString(resId, *formatArgs)
