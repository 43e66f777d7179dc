/*
 * Room generates these queries on the progress table. There is no update method, so changing a
 * bank's page means deleting its row and inserting a new one.
 */
package com.welveno.drivingtest.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.welveno.drivingtest.db.table.AnswerProgressEntity

/**
 * The page progress per bank, table `answer_progress`.
 */
@Dao
interface AnswerProgressDao {
    @Query("DELETE FROM answer_progress")
    fun deleteAll()

    @Query("DELETE FROM answer_progress WHERE questionBankId = :questionBankId")
    fun deleteByBankId(questionBankId: String)

    /**
     * LIMIT 1 returns a single row even if a bank has several, and null when it has none.
     */
    @Query("SELECT * FROM answer_progress WHERE questionBankId = :questionBankId LIMIT 1")
    fun queryByBankId(questionBankId: String): AnswerProgressEntity?

    @Delete
    fun delete(entity: AnswerProgressEntity)

    /**
     * Pass id 0 so the database assigns the key.
     */
    @Insert
    fun insert(entity: AnswerProgressEntity)
}
