/*
 * Wraps the answer-progress DAO in suspend calls that run on the IO dispatcher. On save, the
 * existing progress row for the same question bank is deleted before the new row is inserted.
 */
package unnamed

import com.welveno.base.util.LogUtil
import com.welveno.drivingtest.db.daobase.DatabaseManager
import com.welveno.drivingtest.db.table.AnswerProgressEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AnswerProgressRepository {
    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            DatabaseManager.getDatabase().answerProgressDao().deleteAll()
        }
    }

    suspend fun clearByBankId(questionBankId: String) {
        withContext(Dispatchers.IO) {
            DatabaseManager.getDatabase().answerProgressDao().deleteByBankId(questionBankId)
        }
    }

    suspend fun queryByBankId(questionBankId: String): AnswerProgressEntity? {
        return withContext(Dispatchers.IO) {
            DatabaseManager.getDatabase().answerProgressDao().queryByBankId(questionBankId)
        }
    }

    suspend fun insert(answerProgressEntity: AnswerProgressEntity) {
        withContext(Dispatchers.IO) {
            // The nested withContext targets the same IO dispatcher, so the lookup runs inline. It
            // matches on the new entity's questionBankId, so that bank's older row is removed
            // first.
            val existedEntity = queryByBankId(answerProgressEntity.questionBankId)
            existedEntity?.let {
                DatabaseManager.getDatabase().answerProgressDao().delete(existedEntity)
            }
            LogUtil.d("dev", "保存的翻页进度：${Gson().toJson(answerProgressEntity)}")
            DatabaseManager.getDatabase().answerProgressDao().insert(answerProgressEntity)
        }
    }
}
