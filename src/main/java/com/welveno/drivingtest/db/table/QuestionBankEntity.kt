package com.welveno.drivingtest.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A question of the downloaded bank (the three-force questions that SanLiSync fetches, and the
 * subject banks that the answer screens fetch for ids they lack); the server sends questions in
 * this shape.
 */
@Entity(tableName = "question_bank")
data class QuestionBankEntity(
    @PrimaryKey val id: Int,
    val qid: Int,
    val isMemory: Int,
    val externalQid: String?,
    val categoryId: String?,
    val categoryName: String?,
    val cityId: String?,
    val cityProvince: String?,
    val subject: String?,
    val questionType: Int,
    val stem: String?,
    val anOne: String?,
    val anTwo: String?,
    val anThree: String?,
    val anFour: String?,
    val rightKey: String?,
    val picturtVideoUrl: String?,
    val stemVoice: String?,
    val analysis: String?,
    val errorRate: String?,
    val skill: String?,
    val skillVoice: String?,
    val skillKword: String?,
    val skillGif: String?,
    val skillSort: Int,
    val chapter: String?,
    val chapterSort: Int,
    val isXingui: Int,
    val isSecretPaper: Int,
    val isChoice: Int,
    val isZhenxuan: Int,
    val isThreeForce: Int,
    val zhenxuanSort: Int,
    val highExam: Int,
    val newOrFalliblerefine: Int,
    val picturtSize: String?,
    val createTime: String?,
    val deleteTime: String?,
    val updateTime: String?,
    val specialSort: Int,
    val specialType: Int,
    val difficulty_star: Int
)
