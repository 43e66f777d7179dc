/*
 * Backend replacement, not the real service: the small in-memory stores behind Backend.kt's
 * endpoints (accounts and SMS codes, answers and exams, memberships and orders, tool coins).
 */
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

private fun format(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))

/** One user of the app: a tourist, a WeChat user or a mobile user. */
class Account(val id: Int) {
    var token: String = UUID.randomUUID().toString()
    var mobile: String? = null
    var wechatCode: String? = null
    var nickname: String = "驾考用户$id"
    val avatar: String = "/img/avatar/$id.png"
    var password: String? = null
    val registerTime: Long = System.currentTimeMillis()
    val isTourist: Boolean get() = mobile == null && wechatCode == null
}

/** Accounts, their tokens and the SMS codes issued to each mobile. */
object Accounts {
    private val ids = AtomicInteger(10000)
    private val accounts = mutableListOf<Account>()
    private val codes = HashMap<String, String>()

    @Synchronized
    fun clear() {
        accounts.clear(); codes.clear()
    }

    @Synchronized
    fun byToken(token: String): Account? = accounts.firstOrNull { it.token == token }

    @Synchronized
    fun byMobile(mobile: String): Account? = accounts.firstOrNull { it.mobile == mobile }

    @Synchronized
    fun lastCode(mobile: String): String? = codes[mobile]

    /** Issues a new 6-digit code to [mobile] and logs it, as the SMS would deliver it. */
    @Synchronized
    fun sendCode(mobile: String) {
        if (!Regex("1\\d{10}").matches(mobile)) throw Fail("手机号格式不正确")
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes[mobile] = code
        println("[backend] SMS code for $mobile: $code")
    }

    /** Checks [code] against the last one issued to [mobile]; a matching code is used up. */
    @Synchronized
    fun checkCode(mobile: String, code: String) {
        if (codes[mobile] == null || codes[mobile] != code) throw Fail("验证码错误")
        codes.remove(mobile)
    }

    @Synchronized
    private fun create(): Account = Account(ids.incrementAndGet()).also { accounts.add(it) }

    /** A new tourist account. */
    fun registerTourist(): Account = create()

    /** The account that signed in with WeChat authorization [code]; a new login gives a new token. */
    @Synchronized
    fun registerWechat(code: String): Account =
        (accounts.firstOrNull { it.wechatCode == code } ?: create().also { it.wechatCode = code }).also {
            it.token = UUID.randomUUID().toString()
        }

    /** Logs in (or registers) [mobile] with its SMS [code]; a new login gives a new token. */
    @Synchronized
    fun loginMobile(mobile: String, code: String): Account {
        checkCode(mobile, code)
        return (byMobile(mobile) ?: create().also { it.mobile = mobile }).also {
            it.token = UUID.randomUUID().toString()
        }
    }

    @Synchronized
    fun bindMobile(account: Account, mobile: String, code: String) {
        if (byMobile(mobile).let { it != null && it !== account }) throw Fail("该手机号已注册")
        checkCode(mobile, code)
        account.mobile = mobile
    }

    fun rename(account: Account, nickname: String) {
        if (nickname.isBlank()) throw Fail("昵称不能为空")
        account.nickname = nickname
    }

    /** Sets the password; a confirmation, when sent, must match it. */
    fun setPassword(account: Account, password: String, confirm: String?) {
        if (confirm != null && confirm != password) throw Fail("两次输入的密码不一致")
        account.password = password
    }

    @Synchronized
    fun unregister(account: Account) {
        accounts.remove(account)
        Records.forget(account)
        Vip.forget(account)
    }

    /** The login model the app stores after a registration or login. */
    fun loginModel(account: Account): Map<String, Any?> = linkedMapOf(
        "token" to account.token,
        "userId" to account.id,
        "nickname" to account.nickname,
        "avatar" to account.avatar,
        "mobile" to (account.mobile ?: ""),
        "create_time" to format(account.registerTime),
        "member" to Vip.members(account),
        "is_tourist" to if (account.isTourist) 1 else 0,
    )
}

/** The questions of backend_questions.json. */
object Questions {
    private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt

    /** The ordinary (not three-force) questions of [subject] and car [categoryId]; null matches any. */
    fun find(subject: Int?, categoryId: Int?): List<JsonObject> = Data.questions.filter {
        it.int("isThreeForce") != 1 && (subject == null || it.int("subject") == subject) &&
            (categoryId == null || it.int("categoryId") == categoryId)
    }

    fun threeForce(): List<JsonObject> = Data.questions.filter { it.int("isThreeForce") == 1 }

    fun byId(qid: Int): JsonObject? = Data.questions.firstOrNull { it.int("qid") == qid }

    fun bank(subject: Int?, categoryId: Int?): Map<String, Any?> = mapOf("list" to find(subject, categoryId))

    /** The chapters of the ordinary questions, numbered from 1 in the order they first appear. */
    private val chapterNames: List<String> by lazy { find(null, null).map { it.get("chapter").asString }.distinct() }

    /** The chapters of [subject] and [categoryId] with their question counts. */
    fun chapters(subject: Int?, categoryId: Int?): List<Map<String, Any>> = find(subject, categoryId)
        .groupBy { it.get("chapter").asString }
        .map { (name, questions) -> linkedMapOf("id" to chapterNames.indexOf(name) + 1, "title" to name, "num" to questions.size) }

    /** The questions of chapter [id] (and of [subject] and [categoryId] when given). */
    fun ofChapter(id: Int, subject: Int?, categoryId: Int?): List<JsonObject> {
        val name = chapterNames.getOrNull(id - 1) ?: throw Fail("分类不存在")
        return find(subject, categoryId).filter { it.get("chapter").asString == name }
    }
}

/** Answers, exam results, collected and wrong questions, per account. */
object Records {
    class Answer(val account: Account, val qid: Int, val subject: Int, val categoryId: Int?, val right: Boolean)
    class Exam(val account: Account, val subject: Int, val categoryId: Int?, val score: Int, val useTime: Int, val time: Long)

    private val answers = mutableListOf<Answer>()
    private val exams = mutableListOf<Exam>()
    val collects = HashMap<Account, MutableSet<Int>>()
    val wrongs = HashMap<Account, MutableSet<Int>>()

    /** The pass mark of a 100-point exam. */
    private const val PASS_SCORE = 90

    @Synchronized
    fun clear() {
        answers.clear(); exams.clear(); collects.clear(); wrongs.clear()
    }

    @Synchronized
    fun forget(account: Account) {
        answers.removeAll { it.account === account }
        exams.removeAll { it.account === account }
        collects.remove(account); wrongs.remove(account)
    }

    /**
     * Records one answer (`qid`, `answer`), replacing an earlier answer to the same question; it is
     * right when it equals the question's key. A wrong answer puts the question in the wrong set.
     */
    @Synchronized
    fun answer(c: Call) {
        val qid = c.int("qid") ?: throw Fail("缺少参数qid")
        val question = Questions.byId(qid) ?: throw Fail("题目不存在")
        val right = c.required("answer") == question.get("rightKey").asString
        answers.removeAll { it.account === c.account && it.qid == qid }
        answers.add(Answer(c.account, qid, question.get("subject").asInt, question.get("categoryId").asInt, right))
        if (!right) wrongs.getOrPut(c.account) { linkedSetOf() }.add(qid)
    }

    /** Records one exam result (`subject`, `categoryId`, `score`, `useTime` in seconds). */
    @Synchronized
    fun exam(c: Call) {
        val score = c.int("score") ?: throw Fail("缺少参数score")
        val subject = c.int("subject") ?: throw Fail("缺少参数subject")
        exams.add(Exam(c.account, subject, c.int("categoryId"), score, c.int("useTime") ?: 0, System.currentTimeMillis()))
    }

    private fun <T> List<T>.percent(part: (T) -> Boolean): Int = if (isEmpty()) 0 else count(part) * 100 / size

    /** Answer count, accuracy %, exam count and pass % of [subject], from what was recorded. */
    @Synchronized
    fun statistics(account: Account?, subject: Int?, categoryId: Int?): Map<String, Int> {
        fun matches(s: Int, cat: Int?) = (subject == null || s == subject) && (categoryId == null || cat == null || cat == categoryId)
        val mine = answers.filter { it.account === account && matches(it.subject, it.categoryId) }
        val myExams = exams.filter { it.account === account && matches(it.subject, it.categoryId) }
        return linkedMapOf(
            "answer_num" to mine.size,
            "answer_true_rate" to mine.percent { it.right },
            "exam_num" to myExams.size,
            "exam_pass_rate" to myExams.percent { it.score >= PASS_SCORE },
        )
    }

    /** The recorded exams of [subject], newest first. */
    @Synchronized
    fun grades(account: Account?, subject: Int?, categoryId: Int?): Map<String, Any?> {
        val mine = exams.filter {
            it.account === account && (subject == null || it.subject == subject) &&
                (categoryId == null || it.categoryId == null || it.categoryId == categoryId)
        }.sortedByDescending { it.time }
        return mapOf(
            "list" to mine.map {
                mapOf("score" to it.score, "useTime" to it.useTime, "subject" to it.subject, "create_time" to format(it.time))
            },
            "maxScore" to (mine.maxOfOrNull { it.score } ?: 0),
        )
    }

    /** Collects question `qid`, or uncollects it when `status` is 0. */
    @Synchronized
    fun collect(c: Call) {
        val qid = c.int("qid") ?: throw Fail("缺少参数qid")
        val set = collects.getOrPut(c.account) { linkedSetOf() }
        if (c.param("status") == "0") set.remove(qid) else set.add(qid)
    }

    private fun ofSubject(qids: Set<Int>?, subject: Int?): List<Int> =
        (qids ?: emptySet()).filter { subject == null || Questions.byId(it)?.get("subject")?.asInt == subject }

    @Synchronized
    fun collected(account: Account?, subject: Int?): List<Int> = ofSubject(collects[account], subject)

    @Synchronized
    fun errors(account: Account?, subject: Int?): List<Int> = ofSubject(wrongs[account], subject)

    /** Removes the questions of [subject] (all when null) from the account's set in [store]. */
    @Synchronized
    fun clean(store: HashMap<Account, MutableSet<Int>>, account: Account, subject: Int?) {
        store[account]?.removeAll(ofSubject(store[account], subject).toSet())
    }

    /** Answered, right and wrong counts of [subject] and how many of its questions are left. */
    @Synchronized
    fun answerInfo(account: Account?, subject: Int?, categoryId: Int?): Map<String, Int> {
        val mine = answers.filter { it.account === account && (subject == null || it.subject == subject) }
        return linkedMapOf(
            "total" to Questions.find(subject, categoryId).size,
            "answer_num" to mine.size,
            "right_num" to mine.count { it.right },
            "error_num" to mine.count { !it.right },
        )
    }
}

/** Paid memberships (only granted by tests) and the orders the app creates (never paid). */
object Vip {
    /** A membership; [expire] null means permanent. */
    class Member(val account: Account, val subject: Int, val expire: Long?)
    class Order(val orderNo: String, val account: Account, val comboId: String, val way: String, val paid: Boolean = false)

    private val members = mutableListOf<Member>()
    val orders = mutableListOf<Order>()

    @Synchronized
    fun clear() {
        members.clear(); orders.clear()
    }

    @Synchronized
    fun forget(account: Account) {
        members.removeAll { it.account === account }
        orders.removeAll { it.account === account }
    }

    @Synchronized
    fun grant(account: Account, subject: Int, days: Int?) {
        members.add(Member(account, subject, days?.let { System.currentTimeMillis() + it * 86_400_000L }))
    }

    /** The account's memberships that have not expired. */
    @Synchronized
    fun members(account: Account): List<Map<String, Any?>> = members
        .filter { it.account === account && (it.expire == null || it.expire > System.currentTimeMillis()) }
        .map { mapOf("subject" to it.subject, "expire_time" to it.expire?.let(::format)) }

    /** Records an unpaid order for the combo `vipConfigId` and returns what the pay SDK needs. */
    @Synchronized
    fun order(c: Call, way: String): Map<String, Any> {
        val comboId = c.required("vipConfigId")
        if (Data.vipCombos.asJsonArray.none { it.asJsonObject.get("id").asString == comboId }) throw Fail("套餐不存在")
        val order = Order("VIP" + System.currentTimeMillis() + Random.nextInt(1000), c.account, comboId, way)
        orders.add(order)
        return if (way == "ali") {
            mapOf("applyPayStr" to "out_trade_no=${order.orderNo}&total_amount=${price(comboId)}&subject=VIP")
        } else {
            linkedMapOf(
                "appid" to "wx_backend_replacement", "partnerid" to "0", "prepayid" to order.orderNo,
                "noncestr" to UUID.randomUUID().toString().replace("-", ""), "timestamp" to (System.currentTimeMillis() / 1000).toString(),
                "package" to "Sign=WXPay", "sign" to "unsigned",
            )
        }
    }

    private fun price(comboId: String): String =
        Data.vipCombos.asJsonArray.first { it.asJsonObject.get("id").asString == comboId }.asJsonObject.get("price").asString
}

/** The coin wallet of the tools (shake, sleep sign-in, doubled rewards), per token. */
object Coins {
    private const val SHAKES_PER_DAY = 5
    private const val VIDEOS_PER_DAY = 3
    private const val SLEEP_REWARD = 20

    class Wallet {
        var point = 0
        var day: LocalDate = LocalDate.now()
        var shakesLeft = SHAKES_PER_DAY
        var videosLeft = VIDEOS_PER_DAY
        var sleepSigned = false
        val secrets = HashMap<String, Int>()
    }

    private val wallets = HashMap<String, Wallet>()

    @Synchronized
    fun clear() = wallets.clear()

    /** The wallet of [token] (of the one guest when no token), its daily counts reset each day. */
    private fun wallet(token: String?): Wallet = wallets.getOrPut(token ?: "guest") { Wallet() }.also {
        if (it.day != LocalDate.now()) {
            it.day = LocalDate.now(); it.shakesLeft = SHAKES_PER_DAY; it.videosLeft = VIDEOS_PER_DAY; it.sleepSigned = false
        }
    }

    /** status 0 can shake, 1 can watch a video for a shake, 2 used up; videoStatus 0 video available. */
    @Synchronized
    fun shakeInfo(token: String?): Map<String, Int> = wallet(token).let {
        linkedMapOf(
            "status" to when {
                it.shakesLeft > 0 -> 0
                it.videosLeft > 0 -> 1
                else -> 2
            },
            "videoStatus" to if (it.videosLeft > 0) 0 else 1,
            "count" to it.shakesLeft,
            "videoCount" to it.videosLeft,
        )
    }

    private fun coinData(w: Wallet, received: Int, secret: String?): Map<String, Any> = linkedMapOf(
        "receivePoint" to received,
        "point" to w.point,
        "money" to "%.2f".format(w.point / 10000.0),
        "accessDoublePoint" to if (secret != null) 1 else 0,
        "doublePointSecret" to (secret ?: ""),
    )

    /** Adds a reward of [received] coins, offering to double it once through a secret. */
    private fun reward(w: Wallet, received: Int): Map<String, Any> {
        w.point += received
        val secret = UUID.randomUUID().toString()
        w.secrets[secret] = received
        return coinData(w, received, secret)
    }

    @Synchronized
    fun shakeReward(token: String?): Map<String, Any> {
        val w = wallet(token)
        if (w.shakesLeft <= 0) throw Fail("今日次数已用完")
        w.shakesLeft--
        return reward(w, Random.nextInt(10, 51))
    }

    @Synchronized
    fun addShakeCount(token: String?) {
        val w = wallet(token)
        if (w.videosLeft <= 0) throw Fail("今日视频次数已用完")
        w.videosLeft--
        w.shakesLeft++
    }

    /** Pays the reward behind [secret] a second time; a secret works once. */
    @Synchronized
    fun double(token: String?, secret: String): Map<String, Any> {
        val w = wallet(token)
        val received = w.secrets.remove(secret) ?: throw Fail("奖励已领取")
        w.point += received
        return coinData(w, received, null)
    }

    /** The sleep sign-in reward, once a day. */
    @Synchronized
    fun sleepSign(token: String?): Map<String, Any> {
        val w = wallet(token)
        if (w.sleepSigned) throw Fail("今日已签到")
        w.sleepSigned = true
        return reward(w, SLEEP_REWARD)
    }
}
