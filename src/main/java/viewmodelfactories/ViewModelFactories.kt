package viewmodelfactories

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * What an activity component hands to the default view model factory: the class names of the
 * view models that component builds itself, and the builder of the view model component that
 * builds them.
 */
object ViewModelFactories {

    /**
     * The keys name view model classes by their full class name; a view model whose class is not
     * among them is left to the default factory.
     */
    class FactoryParams(
        val viewModelKeys: Set<String>,
        val viewModelComponentBuilder: ViewModelComponentBuilder
    )
}
