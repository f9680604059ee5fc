package usecase

/**
 * Module instance that the components pass to the providers of the screens' view models; the
 * providers are static, so it declares no members or state.
 */
class SharedViewModelModule
