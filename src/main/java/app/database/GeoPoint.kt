package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.BaseEntity

/**
 * Stored in table "location"; id 0 lets Room assign the key on insert.
 */
@Entity(tableName = "location")
class GeoPoint(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0) : BaseEntity()
