package com.belronex.passengerapp

import androidx.fragment.app.Fragment
import app.di.BookingViewModelModule
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions
import dialogs.DialogViewModelModule
import time.TimeModule

/**
 * Builder of the fragment components of one activity: it holds the application, retained and
 * activity components, so that every fragment component it builds shares that activity's
 * graph. A fragment must be given before [build].
 */
class ActivityRetainedComponentHolder(
    val applicationComponent: ApplicationComponent,
    val activityRetainedComponent: ActivityRetainedComponent,
    val activityComponent: ActivityComponent
) : FragmentComponentBuilder {

    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): ActivityRetainedComponentHolder {
        this.fragment = Preconditions.checkNotNull(fragment)
        return this
    }

    /**
     * Each build makes a new fragment component over the three parents, with fresh module
     * instances.
     */
    override fun build(): FragmentComponent {
        Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
        return PassengerFragmentComponent(
            applicationComponent,
            activityRetainedComponent,
            activityComponent,
            AccountViewModelModule(),
            TimeModule(),
            DialogViewModelModule(),
            BookingViewModelModule()
        )
    }
}
