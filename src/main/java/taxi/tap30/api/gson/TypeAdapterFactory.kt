/*
 * Gson adapters for the DTO layer: RuntimeTypeAdapterFactory instances that pick a subtype from a
 * label field inside the JSON object, and number adapters that map id wrappers to plain integers.
 * They take effect only once registered on a GsonBuilder, the factories through
 * registerTypeAdapterFactory and the id adapters through registerTypeAdapter. JvmName pins the
 * Java class holding these top-level values to TypeAdapterFactoryKt.
 */
@file:JvmName("TypeAdapterFactoryKt")

package taxi.tap30.api.gson

import app.dto.FaqCategoryItemDto
import app.dto.LoyaltyClubStatusDto
import app.dto.QuestReward
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import taxi.tap30.driver.core.entity.DaltaTiaId
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.ZoneConfig

/**
 * The sealed types that arrive from the server as one JSON shape with a label naming the subtype.
 */
val faqTypeAdapter: RuntimeTypeAdapterFactory<FaqCategoryItemDto> =
    RuntimeTypeAdapterFactory.of(FaqCategoryItemDto::class.java, "type")
        .registerSubtype(FaqCategoryItemDto.FaqQuestionItemDto::class.java, "QUESTION")
        .registerSubtype(FaqCategoryItemDto.FaqSubcategoryItemDto::class.java, "SUBCATEGORY")

/**
 * The label key here is "status"; an object whose status is neither JOINED nor NOT_JOINED, or that
 * lacks the key, fails with JsonParseException.
 */
val loyaltyStatusTypeAdapter: RuntimeTypeAdapterFactory<LoyaltyClubStatusDto> =
    RuntimeTypeAdapterFactory.of(LoyaltyClubStatusDto::class.java, "status")
        .registerSubtype(LoyaltyClubStatusDto.JoinedLoyaltyStatusDto::class.java, "JOINED")
        .registerSubtype(LoyaltyClubStatusDto.NotJoinedLoyaltyStatusDto::class.java, "NOT_JOINED")

/**
 * Zone configs carry a "type" of their own, so the subtype label has its own key.
 */
val zoneConfigAdapter: RuntimeTypeAdapterFactory<ZoneConfig> =
    RuntimeTypeAdapterFactory.of(ZoneConfig::class.java, "configType")
        .registerSubtype(ZoneConfig.ToggleZoneConfig::class.java, "TOGGLE")
        .registerSubtype(ZoneConfig.DescriptiveZoneConfig::class.java, "DESCRIPTIVE")

/**
 * Five QuestReward subtypes share the "type" key; a new subtype needs its own registerSubtype call
 * or its JSON cannot be read.
 */
val userRewardTypeAdapter: RuntimeTypeAdapterFactory<QuestReward> =
    RuntimeTypeAdapterFactory.of(QuestReward::class.java, "type")
        .registerSubtype(QuestReward.Income::class.java, "INCOME")
        .registerSubtype(QuestReward.Titled::class.java, "TITLED")
        .registerSubtype(QuestReward.GuaranteedRide::class.java, "GUARANTEED_RIDE")
        .registerSubtype(QuestReward.Timed::class.java, "TIMED")
        .registerSubtype(QuestReward.CommissionFree::class.java, "COMMISSION_FREE")

/** An id wrapper goes on the wire as the bare number that it wraps. */
private fun <T> numberAdapter(box: (Int) -> T, unbox: (T) -> Int): TypeAdapter<T> = object : TypeAdapter<T>() {
    // A null id writes JSON null; otherwise the wrapper is unboxed, so RideId(42) is written as
    // 42.
    override fun write(out: JsonWriter, value: T?) {
        if (value == null) out.nullValue() else out.value(unbox(value))
    }

    // A JSON null is consumed with nextNull so the reader moves past it; nextInt also parses a
    // numeric string, and a value such as 1.5 throws NumberFormatException.
    override fun read(input: JsonReader): T? =
        if (input.peek() == JsonToken.NULL) null.also { input.nextNull() } else box(input.nextInt())
}

/**
 * ::RideId boxes and it.id unboxes, so JSON 7 reads as RideId(7).
 */
val rideIdAdapter: TypeAdapter<RideId> = numberAdapter(::RideId) { it.id }

val daltaTiaIdAdapter: TypeAdapter<DaltaTiaId> = numberAdapter(::DaltaTiaId) { it.id }
