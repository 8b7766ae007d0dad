/*
 * Holds the database name and schema version as compile-time constants.
 */
package app.database

class DatabaseConfig {

    companion object {
        const val DB_NAME = "app-db"
        const val VERSION = 1
    }
}
