/*
 * Room entity in the location_record table: one timestamped reading with accuracy, speed, bearing
 * and altitude, plus its GeoPoint stored as a single column.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.BaseEntity

/**
 * Timestamp, accuracy, speed and bearing default to -1, and altitude defaults to 0.0.
 */
@Entity(tableName = "location_record")
class LocationRecord(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        @ColumnInfo(name = "timestamp") var timestamp: Long = -1,
        @ColumnInfo(name = "geoPoint") var location: GeoPoint? = null,
        @ColumnInfo(name="accuracy") var accuracy: Float= -1f,
        @ColumnInfo(name="speed") var speed: Float = -1f,
        @ColumnInfo(name="bearing") var bearing: Float = -1f,
        @ColumnInfo(name="altitude") var altitude: Double = 0.0) : BaseEntity()
