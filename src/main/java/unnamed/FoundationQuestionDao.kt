/*
 * Reads questions from the built-in bank through Room; its methods only query and never write.
 * Callers reach it through the companion's instance, which asks AppDatabase for the DAO on every
 * access.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.welveno.drivingtest.db.daobase.AppDatabase
import com.welveno.drivingtest.db.table.FoundationQuestionBankEntity

/**
 * Questions of the built-in (foundation) bank, table `foundation_question_bank`.
 */
@Dao
interface FoundationQuestionDao {
    /**
     * A row is returned only when all four columns match. subject and cityId are compared as
     * strings, isMemory and questionType as integers. Room gives an empty list when nothing
     * matches.
     */
    @Query("SELECT * FROM foundation_question_bank WHERE subject = :subject AND cityId = :cityId AND isMemory = :isMemory AND questionType = :questionType")
    suspend fun queryRecordByCityIdAndSubject(subject: String, cityId: String, isMemory: Int, questionType: Int): List<FoundationQuestionBankEntity>?

    @Query("SELECT * FROM foundation_question_bank WHERE qid = :qid LIMIT 1")
    suspend fun queryRecordById(qid: String): FoundationQuestionBankEntity?

    /**
     * The three-force (三力) questions.
     */
    @Query("SELECT * FROM foundation_question_bank WHERE isThreeForce = 1")
    suspend fun querySanLi(): List<FoundationQuestionBankEntity>?

    @Query("SELECT COUNT(*) FROM foundation_question_bank WHERE isThreeForce = 1")
    suspend fun querySanLiCount(): Int

    /**
     * The getter runs on each access and keeps no DAO of its own; AppDatabase.getInstance()
     * decides which database is used.
     */
    companion object {
        val instance: FoundationQuestionDao
            get() = AppDatabase.getInstance().foundationQuestionDao()
    }
}
