/*
 * Describes a hurricane JSON payload as Kotlin data classes so Gson can fill them: a top-level
 * list of storms, each with a profile, a current position, a past track and forecast points, plus
 * error cones. The current position, track and forecast all reuse one point type. The classes hold
 * data only, with no logic beyond what data classes generate. Every class implements Serializable
 * because Java serialization needs every reachable object to be serializable.
 */
package com.belmerix.weather.api.model

import java.io.Serializable
import java.sql.Timestamp

import com.google.gson.annotations.SerializedName

/**
 * hurricanes is nullable, so a null JSON value gives null rather than an empty list, and callers
 * must handle both.
 */
data class HurricaneResponse(
    @SerializedName("hurricanes") var hurricanes: List<Hurricane>?,
) : Serializable {

    /**
     * Only the key in each SerializedName ties a field to the payload, so properties can be
     * renamed but the keys must match. errorCones reads the snake-case key error_cones. isActive
     * here is separate from the profile's isActive, and nothing keeps the two equal.
     */
    data class Hurricane(
        @SerializedName("id") var id: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("lambdaFetchTimestamp") var lambdaFetchTimestamp: Timestamp?,
        @SerializedName("category") var category: String?,
        @SerializedName("birthTimestamp") var birthTimestamp: Timestamp?,
        @SerializedName("profile") var profile: HurricaneProfile?,
        @SerializedName("currentPosition") var currentPosition: HurricaneData?,
        @SerializedName("track") var track: List<HurricaneData>?,
        @SerializedName("forecast") var forecast: List<HurricaneData>?,
        @SerializedName("error_cones") var errorCones: HurricaneErrorCone?,
        @SerializedName("isActive") var isActive: Boolean
    ) : Serializable

    /**
     * year and event are non-null Int, so a missing value cannot be told apart from 0. boundingBox
     * is a flat list of numbers whose length is not checked here.
     */
    data class HurricaneProfile(
        @SerializedName("basinOrigin") var basinOrigin: String?,
        @SerializedName("basinCurrent") var basinCurrent: String?,
        @SerializedName("basins") var basins: List<String>?,
        @SerializedName("name") var name: String?,
        @SerializedName("year") var year: Int,
        @SerializedName("event") var event: Int,
        @SerializedName("isActive") var isActive: Boolean,
        @SerializedName("lifespan") var lifespan: HurricaneLifespan?,
        @SerializedName("maxStormType") var maxStormType: String?,
        @SerializedName("maxStormCat") var maxStormCat: String?,
        @SerializedName("windSpeed") var windSpeed: HurricaneWindSpeed?,
        @SerializedName("pressure") var pressure: HurricanePressure?,
        @SerializedName("boundingBox") var boundingBox: List<Double>?,
        @SerializedName("tz") var tz: String?
    ) : Serializable

    /**
     * Position appears twice, in location and in loc, and time appears twice, in timestamp and in
     * dateTimeISO. Nothing here checks that the paired values agree.
     */
    data class HurricaneData(
        @SerializedName("location") var location: HurricaneLocation?,
        @SerializedName("details") var details: HurricaneDetails?,
        @SerializedName("timestamp") var timestamp: Long?,
        @SerializedName("dateTimeISO") var dateTimeISO: String?,
        @SerializedName("loc") var loc: HurricaneLoc?
    ) : Serializable

    /**
     * coordinates nests lists three deep, with numbers only at the innermost level, mirroring the
     * JSON arrays as given.
     */
    data class HurricaneErrorCone(
        @SerializedName("type") var type: String?,
        @SerializedName("coordinates") var coordinates: List<List<List<Double>>>?
    ) : Serializable

    /**
     * startTimestamp is a non-null Long while every end field is nullable, so a lifespan can be
     * open-ended.
     */
    data class HurricaneLifespan(
        @SerializedName("startTimestamp") var startTimestamp: Long,
        @SerializedName("startDateTimeISO") var startDateTimeISO: String?,
        @SerializedName("endTimestamp") var endTimestamp: Long?,
        @SerializedName("endDateTimeISO") var endDateTimeISO: String?
    ) : Serializable

    /**
     * The maximum wind is stored in knots, km/h and mph as independent values. Changing one does
     * not update the others.
     */
    data class HurricaneWindSpeed(
        @SerializedName("maxKTS") var maxKTS: Double,
        @SerializedName("maxKPH") var maxKPH: Double,
        @SerializedName("maxMPH") var maxMPH: Double,
        @SerializedName("maxTimestamp") var maxTimestamp: Long,
        @SerializedName("maxDateTimeISO") var maxDateTimeISO: String?
    ) : Serializable

    /**
     * The minimum pressure in millibars and in inches are independent values from the payload, and
     * no conversion links them.
     */
    data class HurricanePressure(
        @SerializedName("minMB") var minMB: Double,
        @SerializedName("minIN") var minIN: Double,
        @SerializedName("minTimestamp") var minTimestamp: Long,
        @SerializedName("minDateTimeISO") var minDateTimeISO: String?
    ) : Serializable

    /**
     * coordinates is a plain list of numbers, with no length or order enforced here.
     */
    data class HurricaneLocation(
        @SerializedName("type") var type: String?,
        @SerializedName("coordinates") var coordinates: List<Double>?
    ) : Serializable

    /**
     * lat and long are each nullable, so either can be missing independently of location.
     */
    data class HurricaneLoc(
        @SerializedName("long") var long: Double?,
        @SerializedName("lat") var lat: Double?
    ) : Serializable

    /**
     * Sustained wind and pressure are non-null while gusts are nullable, so only the gust fields
     * can record that a point has no value.
     */
    data class HurricaneDetails(
        @SerializedName("basin") var basin: String?,
        @SerializedName("stormType") var stormType: String?,
        @SerializedName("stormCat") var stormCat: String?,
        @SerializedName("stormName") var stormName: String?,
        @SerializedName("stormShortName") var stormShortName: String?,
        @SerializedName("advisoryNumber") var advisoryNumber: String?,
        @SerializedName("movement") var movement: HurricaneMovement?,
        @SerializedName("windSpeedKTS") var windSpeedKTS: Double,
        @SerializedName("windSpeedKPH") var windSpeedKPH: Double,
        @SerializedName("windSpeedMPH") var windSpeedMPH: Double,
        @SerializedName("gustSpeedKTS") var gustSpeedKTS: Double?,
        @SerializedName("gustSpeedKPH") var gustSpeedKPH: Double?,
        @SerializedName("gustSpeedMPH") var gustSpeedMPH: Double?,
        @SerializedName("pressureMB") var pressureMB: Double,
        @SerializedName("pressureIN") var pressureIN: Double
    ) : Serializable

    /**
     * The numeric directionDEG and the direction text are separate fields that nothing keeps
     * consistent. The three speed units are likewise stored independently.
     */
    data class HurricaneMovement(
        @SerializedName("directionDEG") var directionDEG: Double,
        @SerializedName("direction") var direction: String?,
        @SerializedName("speedKTS") var speedKTS: Double,
        @SerializedName("speedKPH") var speedKPH: Double,
        @SerializedName("speedMPH") var speedMPH: Double
    ) : Serializable

}
