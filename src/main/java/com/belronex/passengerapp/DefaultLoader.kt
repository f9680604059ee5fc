/*
 * Shared loading state that uses only the base class's default arguments.
 */
package com.belronex.passengerapp

object DefaultLoader : LoadingState()
