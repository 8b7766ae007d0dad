package app.model

/**
 * Base of the entities the app stores in its local database.
 */
abstract class BaseEntity
