package com.welveno.drivingtest.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One exam result of a bank: the score, the seconds used and when it was taken (ms).
 */
@Entity(tableName = "achievement_table")
data class AchievementEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "question_bank_id") val questionBankId: String,
    val score: Int,
    val useTime: Long,
    val createTime: Long
)
