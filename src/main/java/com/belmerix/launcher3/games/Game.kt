package com.belmerix.launcher3.games

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/** A web game from the games API: its page, picture, category and rank. */
@Entity(tableName = "games")
data class Game(
    @PrimaryKey val id: String,
    val name: String?,
    val category: String?,
    val url: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "last_opened", defaultValue = "0") val lastOpened: Long = 0,
    @ColumnInfo(defaultValue = "0.0") val ranking: Double = 0.0
) : Serializable
