package com.belronex.passengerapp

/**
 * Module instance that the fragment component is built with; its providers are static, so it
 * declares no members or state.
 */
class AccountViewModelModule
