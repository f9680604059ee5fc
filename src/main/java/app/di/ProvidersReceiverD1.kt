/*
 * Declares an empty class; createCacheClient accepts an instance as one of its parameters.
 */
package app.di

class ProvidersReceiverD1
