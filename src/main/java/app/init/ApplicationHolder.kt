/*
 * Wraps an Android Application so it can be passed around as one value.
 */
package app.init

import android.app.Application

class ApplicationHolder(val application: Application)
