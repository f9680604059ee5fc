package com.belronex.core.data.model.address

/**
 * The structured address of a suggestion. The app reads none of its parts (it uses the
 * suggestion's description), so none are kept; Gson skips the object's keys.
 */
class Address
