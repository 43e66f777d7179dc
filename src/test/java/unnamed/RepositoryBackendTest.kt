/*
 * Runs one whole flow against the in-process backend through the repositories. The flow asks for
 * an SMS code, registers with it, stores the login, posts two exam results, then reads statistics
 * and VIP combos back. tearDown shuts the backend down after the test so that another class can
 * start it again.
 */
package unnamed

import backend.Backend
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import com.welveno.drivingtest.repository.bean.StatisticsResult
import com.welveno.drivingtest.repository.bean.VipComboModel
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
    fun loginThenStatisticsOfTheExamsTaken() = runBlocking {
        Backend.start()
        Backend.reset()
        val mobile = "13800000001"
        val login = LoginRepository()
        login.sendMobileCode(hashMapOf("mobile" to mobile))
        var info: LoginInfoModel? = null
        // lastSmsCode returns the code the backend issued for this mobile, so sendMobileCode has
        // to run first.
        login.doRegisterByMobile(hashMapOf("mobile" to mobile, "verifyCode" to Backend.lastSmsCode(mobile)!!))
            .onSuccess { info = it }
        assertEquals(mobile, info!!.mobile)
        // The exam and statistics calls come after the login is stored.
        VipManager.updateLoginInfo(info!!)

        val exam = HashMap<String, Any>()
        exam["subject"] = 1
        exam["categoryId"] = 1
        exam["score"] = 95
        examExamination(exam)
        // The same map is reused, with only the score changed.
        exam["score"] = 80
        examExamination(exam)

        var statistics: StatisticsResult? = null
        MineRepository().getStatistics(1, 1).onSuccess { statistics = it }
        assertNotNull(statistics)
        assertEquals(2, statistics!!.exam_num)
        // Scores of 95 and 80 must give two exams and a pass rate of 50, meaning one of the two
        // counts as a pass.
        assertEquals(50, statistics!!.exam_pass_rate)

        // A list payload comes back as beans too.
        var combos: List<VipComboModel> = emptyList()
        VipRepository().getComboList(hashMapOf("categoryId" to 1)).onSuccess { combos = it }
        // The list payload must parse into a non-empty list of beans, each with a non-null id.
        assertEquals(true, combos.isNotEmpty() && combos.all { it.id != null })
    }
}
