package com.welveno.drivingtest.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user's answer to one question (sbjId) of one bank; UserQuestionBankRepository keeps one row
 * per pair. isCorrect is 1 for a right answer, 0 for a wrong one.
 */
@Entity(tableName = "user_question_bank")
data class UserQuestionBankEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val questionBankId: String,
    val sbjId: Int,
    val carType: Int,
    val userAnswer: String,
    val isCorrect: Int
)
