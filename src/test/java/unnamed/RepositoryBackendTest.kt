package unnamed

import backend.Backend
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import com.welveno.drivingtest.repository.bean.StatisticsResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories reach the backend replacement and bring its computed data back. */
@RunWith(RobolectricTestRunner::class)
class RepositoryBackendTest {

    @After
    fun tearDown() {
        Backend.shutdown()
    }

    @Test
    fun loginThenStatisticsOfTheAnswersGiven() = runBlocking {
        Backend.start()
        val mobile = "13800000001"
        val login = LoginRepository()
        login.sendMobileCode(hashMapOf("mobile" to mobile))
        var info: LoginInfoModel? = null
        login.doRegisterByMobile(hashMapOf("mobile" to mobile, "verifyCode" to Backend.lastSmsCode(mobile)!!))
            .onSuccess { info = it }
        assertEquals(mobile, info!!.mobile)
        VipManager.updateLoginInfo(info!!)

        val questions = HashMap<String, Any>()
        questions["subject"] = 1
        questions["categoryId"] = 1
        questions["isRight"] = 1
        questions["qid"] = firstQid()
        examAnswer(questions)
        questions["isRight"] = 0
        questions["qid"] = firstQid(1)
        examAnswer(questions)

        var statistics: StatisticsResult? = null
        MineRepository().getStatistics(1, 1).onSuccess { statistics = it }
        assertNotNull(statistics)
        assertEquals(2, statistics!!.answer_num)
        assertEquals(50, statistics!!.answer_true_rate)
    }

    /** The qid at [index] of the subject-1 questions the backend serves. */
    private suspend fun firstQid(index: Int = 0): Int {
        var qid = 0
        MineRepository().getIds(2, 0, 1, 1).onSuccess { qid = it.list[index].qid }
        return qid
    }
}
