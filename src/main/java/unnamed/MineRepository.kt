/*
 * Sends subject and categoryId to the statistics endpoint through safeCall, so a failure comes
 * back as Failure or Error, not an exception.
 */
package unnamed

import com.welveno.drivingtest.repository.bean.StatisticsResult

/** 我的页面：答题和考试统计、题目 id（getIds） */
class MineRepository : BaseRepository() {

    /** 某科目、车型的答题数、正确率、考试数、及格率 */
    suspend fun getStatistics(subject: Int, categoryId: Int): NetResult<StatisticsResult> {
        val params = HashMap<String, Any>()
        params["subject"] = subject
        params["categoryId"] = categoryId
        return safeCall { getDrivingTestApi().getAnswerAndExamCounts(params) }
    }
}
