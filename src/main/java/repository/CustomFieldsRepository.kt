package repository

/**
 * The store of the booking's custom fields that the custom fields screen is built with. The screen
 * edits the set it is handed and sends it through its submitter, so it asks nothing of this one
 * beyond holding it.
 */
interface CustomFieldsRepository
