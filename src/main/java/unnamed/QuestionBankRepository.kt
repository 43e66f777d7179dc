/*
 * Merges question-bank records from FoundationQuestionDao and QuestionBankDao into one
 * QuestionBankEntity view, so callers see a single type whichever source a row came from.
 * Foundation rows are copied field by field into QuestionBankEntity. List queries run the
 * foundation query first and then the second DAO, appending both so foundation rows come first,
 * and a null result from either is skipped. The lookup by id prefers the foundation source and
 * asks the second only when the first finds nothing, while the count adds both sources together.
 */
package unnamed

import com.welveno.drivingtest.db.table.FoundationQuestionBankEntity
import com.welveno.drivingtest.db.table.QuestionBankEntity

/**
 * Holds no state: each call goes straight to the two DAO instances, with nothing cached between
 * calls.
 */
object QuestionBankRepository {
    /**
     * Copies every field positionally, so the argument order must match QuestionBankEntity's
     * constructor; adding or reordering a column in either entity needs the same change here and
     * in convertList, or values can land in the wrong field.
     */
    private fun toQuestionBankEntity(questionBankEntity: FoundationQuestionBankEntity) = QuestionBankEntity(
        questionBankEntity.id,
        questionBankEntity.qid,
        questionBankEntity.isMemory,
        questionBankEntity.externalQid,
        questionBankEntity.categoryId,
        questionBankEntity.categoryName,
        questionBankEntity.cityId,
        questionBankEntity.cityProvince,
        questionBankEntity.subject,
        questionBankEntity.questionType,
        questionBankEntity.stem,
        questionBankEntity.anOne,
        questionBankEntity.anTwo,
        questionBankEntity.anThree,
        questionBankEntity.anFour,
        questionBankEntity.rightKey,
        questionBankEntity.picturtVideoUrl,
        questionBankEntity.stemVoice,
        questionBankEntity.analysis,
        questionBankEntity.errorRate,
        questionBankEntity.skill,
        questionBankEntity.skillVoice,
        questionBankEntity.skillKword,
        questionBankEntity.skillGif,
        questionBankEntity.skillSort,
        questionBankEntity.chapter,
        questionBankEntity.chapterSort,
        questionBankEntity.isXingui,
        questionBankEntity.isSecretPaper,
        questionBankEntity.isChoice,
        questionBankEntity.isZhenxuan,
        questionBankEntity.isThreeForce,
        questionBankEntity.zhenxuanSort,
        questionBankEntity.highExam,
        questionBankEntity.newOrFalliblerefine,
        questionBankEntity.picturtSize,
        questionBankEntity.createTime,
        questionBankEntity.deleteTime,
        questionBankEntity.updateTime,
        questionBankEntity.specialSort,
        questionBankEntity.specialType,
        questionBankEntity.difficulty_star
    )

    /**
     * Applies the same field-by-field copy as toQuestionBankEntity to each element, keeping input
     * order; an empty input gives an empty list.
     */
    private fun convertList(questionList: List<FoundationQuestionBankEntity>): List<QuestionBankEntity> {
        val tiKuList = ArrayList<QuestionBankEntity>()
        for (questionBankEntity in questionList) {
            val tiKuEntity = QuestionBankEntity(
                questionBankEntity.id,
                questionBankEntity.qid,
                questionBankEntity.isMemory,
                questionBankEntity.externalQid,
                questionBankEntity.categoryId,
                questionBankEntity.categoryName,
                questionBankEntity.cityId,
                questionBankEntity.cityProvince,
                questionBankEntity.subject,
                questionBankEntity.questionType,
                questionBankEntity.stem,
                questionBankEntity.anOne,
                questionBankEntity.anTwo,
                questionBankEntity.anThree,
                questionBankEntity.anFour,
                questionBankEntity.rightKey,
                questionBankEntity.picturtVideoUrl,
                questionBankEntity.stemVoice,
                questionBankEntity.analysis,
                questionBankEntity.errorRate,
                questionBankEntity.skill,
                questionBankEntity.skillVoice,
                questionBankEntity.skillKword,
                questionBankEntity.skillGif,
                questionBankEntity.skillSort,
                questionBankEntity.chapter,
                questionBankEntity.chapterSort,
                questionBankEntity.isXingui,
                questionBankEntity.isSecretPaper,
                questionBankEntity.isChoice,
                questionBankEntity.isZhenxuan,
                questionBankEntity.isThreeForce,
                questionBankEntity.zhenxuanSort,
                questionBankEntity.highExam,
                questionBankEntity.newOrFalliblerefine,
                questionBankEntity.picturtSize,
                questionBankEntity.createTime,
                questionBankEntity.deleteTime,
                questionBankEntity.updateTime,
                questionBankEntity.specialSort,
                questionBankEntity.specialType,
                questionBankEntity.difficulty_star
            )
            tiKuList.add(tiKuEntity)
        }
        return tiKuList
    }


    /**
     * Returns foundation matches followed by the second DAO's matches for the same four filters;
     * nothing removes duplicates, so a question held by both sources appears twice.
     */
    suspend fun queryRecordByCityIdAndSubject(
        subject: String,
        cityId: String,
        isMemory: Int,
        questionType: Int
    ): List<QuestionBankEntity> {
        // A fresh list collects both sources, so the result is empty rather than null when neither
        // DAO returns rows.
        val list = ArrayList<QuestionBankEntity>()
        val foundationQuestionList =
            FoundationQuestionDao.instance.queryRecordByCityIdAndSubject(
                subject,
                cityId,
                isMemory,
                questionType
            )
        // A null foundation result counts as no rows and does not stop the second query from
        // running.
        if (foundationQuestionList != null) {
            list.addAll(convertList(foundationQuestionList))
        }
        // Rows from this DAO are already QuestionBankEntity, so they are appended without
        // conversion.
        val questionList = QuestionBankDao.instance.queryRecordByCityIdAndSubject(subject, cityId, isMemory, questionType)
        if (questionList != null) {
            list.addAll(questionList)
        }
        return list
    }

    /**
     * A foundation hit wins: if both sources hold qid, the second DAO is never queried; the result
     * is null only when neither has it.
     */
    suspend fun queryRecordById(qid: String): QuestionBankEntity? {
        val foundationQuestionBankEntity = FoundationQuestionDao.instance.queryRecordById(qid)
        return if (foundationQuestionBankEntity != null) {
            toQuestionBankEntity(foundationQuestionBankEntity)
        } else {
            QuestionBankDao.instance.queryRecordById(qid)
        }
    }

    /**
     * Same two-source merge as queryRecordByCityIdAndSubject, but with no filters, foundation rows
     * first and no deduplication.
     */
    suspend fun querySanLi(): List<QuestionBankEntity> {
        val list = ArrayList<QuestionBankEntity>()
        val foundationQuestionList = FoundationQuestionDao.instance.querySanLi()
        if (foundationQuestionList != null) {
            list.addAll(convertList(foundationQuestionList))
        }
        val questionList = QuestionBankDao.instance.querySanLi()
        if (questionList != null) {
            list.addAll(questionList)
        }
        return list
    }

    /**
     * Sums the two DAO counts, so 3 foundation rows and 5 others give 8; nothing here checks for
     * overlap between the sources.
     */
    suspend fun querySanLiCount(): Int {
        return FoundationQuestionDao.instance.querySanLiCount() + QuestionBankDao.instance.querySanLiCount()
    }
}
