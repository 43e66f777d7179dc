/*
 * Wraps the user question bank DAO in suspend functions, each of which runs its DAO call inside
 * withContext(Dispatchers.IO), so the caller's thread is not blocked by database work. Every call
 * fetches the DAO afresh from AppDatabase.getInstance() rather than holding a reference. Records
 * are looked up by bank id plus sbjId. insert replaces the record found for that pair by deleting
 * it before inserting. The count, query and clear methods work per bank id, except one clear that
 * works per car type.
 */
package unnamed

import com.welveno.drivingtest.db.table.UserQuestionBankEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户题库仓库（协程版本）
 */
object UserQuestionBankRepository {

    /**
     * The old record is looked up by the new entity's own questionBankId and sbjId. If the query
     * returns null, the delete is skipped and only the insert runs. The delete runs before the
     * insert, so the query cannot match the entity that is being added.
     */
    suspend fun insert(userQuestionBankEntity: UserQuestionBankEntity) {
        withContext(Dispatchers.IO) {
            //删除旧的
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao()
                .queryByBankIdAndSbjId(userQuestionBankEntity.questionBankId, userQuestionBankEntity.sbjId)
                ?.let {
                    com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().delete(it)
                }

            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().insert(userQuestionBankEntity)
        }
    }

    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().clearAll()
        }
    }

    /**
     * Removes only the records whose bank id matches, leaving other banks untouched.
     */
    suspend fun clearByBankId(bankId: String) {
        withContext(Dispatchers.IO) {
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().clearByBankId(bankId)
        }
    }

    /**
     * The count is computed on the IO dispatcher and returned to the suspended caller.
     */
    suspend fun queryCountByBankId(bankId: String): Int {
        return withContext(Dispatchers.IO) {
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().queryCountByBankId(bankId)
        }
    }

    /**
     * Returns null when the DAO finds no record for the pair.
     */
    suspend fun queryByBankIdAndSbjId(bankId: String, sbjId: Int): UserQuestionBankEntity? {
        return withContext(Dispatchers.IO) {
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().queryByBankIdAndSbjId(bankId, sbjId)
        }
    }

    suspend fun queryCountByBankIdAndError(bankId: String): Int {
        return withContext(Dispatchers.IO) {
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().queryCountByBankIdAndError(bankId)
        }
    }

    /** The question ids answered wrong in the bank. */
    suspend fun queryErrorIdsByBankId(bankId: String): List<Int> {
        return withContext(Dispatchers.IO) {
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().queryErrorIdsByBankId(bankId)
        }
    }

    suspend fun queryCountByBankIdAndCorrect(bankId: String): Int {
        return withContext(Dispatchers.IO) {
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().queryCountByBankIdAndCorrect(bankId)
        }
    }

    /**
     * Unlike the other clear methods, this one is keyed by car type rather than bank id.
     */
    suspend fun clearByCarTypeAndError(carType: Int) {
        withContext(Dispatchers.IO) {
            com.welveno.drivingtest.db.daobase.AppDatabase.getInstance().userQuestionBankDao().clearByCarTypeAndError(carType)
        }
    }
}
