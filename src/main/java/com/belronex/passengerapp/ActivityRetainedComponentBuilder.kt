package com.belronex.passengerapp

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

/**
 * Builder of the view model component under a retained activity component: the view models it
 * builds live as long as the retained component, not as long as one activity instance. Both the
 * saved state handle and the view model lifecycle must be given before [build]; the component
 * built, [ViewModelModule], reads neither.
 */
class ActivityRetainedComponentBuilder(
    val applicationComponent: ApplicationComponent,
    val activityRetainedComponent: ActivityRetainedComponent
) : ViewModelComponentBuilder {

    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ActivityRetainedComponentBuilder {
        savedStateHandle = Preconditions.checkNotNull(handle)
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ActivityRetainedComponentBuilder {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
        return this
    }

    override fun build(): ViewModelComponent {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
        return ViewModelModule(applicationComponent, activityRetainedComponent)
    }
}
