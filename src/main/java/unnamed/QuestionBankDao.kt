/*
 * Room access to the downloaded bank, with the same queries as the built-in bank plus a bulk
 * insert. SanLiSync uses that insert to store server questions that querySanLi later reads.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welveno.drivingtest.db.daobase.AppDatabase
import com.welveno.drivingtest.db.table.QuestionBankEntity

/**
 * Questions of the downloaded bank, table `question_bank`.
 */
@Dao
interface QuestionBankDao {
    /**
     * All four columns must match. subject and cityId are compared as text, isMemory and
     * questionType as integers. Room gives an empty list when nothing matches.
     */
    @Query("SELECT * FROM question_bank WHERE subject = :subject AND cityId = :cityId AND isMemory = :isMemory AND questionType = :questionType")
    suspend fun queryRecordByCityIdAndSubject(subject: String, cityId: String, isMemory: Int, questionType: Int): List<QuestionBankEntity>?

    @Query("SELECT * FROM question_bank WHERE qid = :qid LIMIT 1")
    suspend fun queryRecordById(qid: String): QuestionBankEntity?

    /**
     * The three-force (三力) questions.
     */
    @Query("SELECT * FROM question_bank WHERE isThreeForce = 1")
    suspend fun querySanLi(): List<QuestionBankEntity>?

    @Query("SELECT COUNT(*) FROM question_bank WHERE isThreeForce = 1")
    suspend fun querySanLiCount(): Int

    /**
     * Stores questions fetched from the server; a question already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<QuestionBankEntity>)

    companion object {
        // Fetched from AppDatabase on each access and not cached here.
        val instance: QuestionBankDao
            get() = AppDatabase.getInstance().questionBankDao()
    }
}
