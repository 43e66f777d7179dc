package com.welveno.drivingtest.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The page the user had reached in a bank; AnswerProgressRepository keeps one row per bank.
 */
@Entity(tableName = "answer_progress")
data class AnswerProgressEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val questionBankId: String,
    val position: Int
)
