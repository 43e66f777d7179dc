/*
 * Room generates these queries on the answer table, keyed by bank id and question id. The counts
 * split a bank's answers by the isCorrect flag. The deletes clear every row, one bank, or one car
 * type's wrong answers.
 */
package com.welveno.drivingtest.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.welveno.drivingtest.db.table.UserQuestionBankEntity

/**
 * The user's answers, table `user_question_bank`.
 */
@Dao
interface UserQuestionBankDao {
    /**
     * Null when the question has no stored answer in that bank.
     */
    @Query("SELECT * FROM user_question_bank WHERE questionBankId = :bankId AND sbjId = :sbjId LIMIT 1")
    fun queryByBankIdAndSbjId(bankId: String, sbjId: Int): UserQuestionBankEntity?

    @Insert
    fun insert(entity: UserQuestionBankEntity)

    @Delete
    fun delete(entity: UserQuestionBankEntity)

    @Query("DELETE FROM user_question_bank")
    fun clearAll()

    @Query("DELETE FROM user_question_bank WHERE questionBankId = :bankId")
    fun clearByBankId(bankId: String)

    /**
     * Counts every answered question in the bank. With isCorrect only ever 0 or 1, this equals the
     * wrong count plus the right count, e.g. 7 + 3 = 10.
     */
    @Query("SELECT COUNT(*) FROM user_question_bank WHERE questionBankId = :bankId")
    fun queryCountByBankId(bankId: String): Int

    @Query("SELECT COUNT(*) FROM user_question_bank WHERE questionBankId = :bankId AND isCorrect = 0")
    fun queryCountByBankIdAndError(bankId: String): Int

    /**
     * Has no ORDER BY, so the order of the returned ids is not fixed.
     */
    @Query("SELECT sbjId FROM user_question_bank WHERE questionBankId = :bankId AND isCorrect = 0")
    fun queryErrorIdsByBankId(bankId: String): List<Int>

    @Query("SELECT COUNT(*) FROM user_question_bank WHERE questionBankId = :bankId AND isCorrect = 1")
    fun queryCountByBankIdAndCorrect(bankId: String): Int

    /**
     * Removes the wrong answers of every bank of one car type.
     */
    @Query("DELETE FROM user_question_bank WHERE carType = :carType AND isCorrect = 0")
    fun clearByCarTypeAndError(carType: Int)
}
