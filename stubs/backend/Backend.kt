/*
 * Backend replacement for the app's servers, not the real service. An OkHttp MockWebServer on
 * 127.0.0.1 whose dispatcher does the work of each endpoint the app calls: accounts with SMS codes,
 * question ids and questions, answers and exams, VIP combos and orders (never paid), the tools
 * endpoints, wallpaper lists and small generated images and animations. Its data files are the
 * backend_*.json files next to this one.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.Deflater

/** Starts and stops the backend replacement; tests read the SMS codes and grant VIP through it. */
object Backend {
    /**
     * The MockWebServer. Its supertype (JUnit's ExternalResource) is only on the test class path,
     * not the main one this file compiles against, so its few calls go through reflection.
     */
    private var server: Any? = null
    private val serverClass: Class<*> by lazy { Class.forName("okhttp3.mockwebserver.MockWebServer") }

    /**
     * Starts the server once, sets the system property `api.host` to its address and returns
     * that address, e.g. `http://127.0.0.1:40123/`.
     */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: serverClass.getConstructor().newInstance().also {
            serverClass.getMethod("setDispatcher", Dispatcher::class.java).invoke(it, Routes)
            serverClass.getMethod("start", InetAddress::class.java, Int::class.javaPrimitiveType)
                .invoke(it, InetAddress.getByName("127.0.0.1"), 0)
            server = it
        }
        val url = "http://127.0.0.1:${serverClass.getMethod("getPort").invoke(running)}/"
        System.setProperty("api.host", url)
        return url
    }

    /** Stops the server and clears `api.host`; the stores keep their records. */
    @JvmStatic
    @Synchronized
    fun shutdown() {
        server?.let { serverClass.getMethod("shutdown").invoke(it) }
        server = null
        System.clearProperty("api.host")
    }

    /** The last SMS code issued to [mobile], or null if none was issued. */
    @JvmStatic
    fun lastSmsCode(mobile: String): String? = Accounts.lastCode(mobile)

    /**
     * For tests only: gives the account with token or mobile [user] a paid membership of
     * [subject] for [days] days (permanent when null). Nothing else in the replacement grants one.
     */
    @JvmStatic
    @JvmOverloads
    fun grantVip(user: String, subject: Int, days: Int? = 365) {
        val account = Accounts.byToken(user) ?: Accounts.byMobile(user)
            ?: throw IllegalArgumentException("no account $user")
        Vip.grant(account, subject, days)
    }

    /** The orders created so far (none is ever paid). */
    @JvmStatic
    fun orders(): List<Vip.Order> = synchronized(Vip) { Vip.orders.toList() }

    /** Forgets every account, code, record, membership and order. */
    @JvmStatic
    fun reset() {
        Accounts.clear()
        Records.clear()
        Vip.clear()
        Coins.clear()
    }
}

/** A failed call: answered with [code] and [msg] and no data. */
class Fail(msg: String, val code: Int = 400) : Exception(msg)

/** One request: its form fields and its caller's token (header `token`). */
class Call(request: RecordedRequest, val params: Map<String, String>) {
    val token: String? = request.getHeader("token")

    /** The caller's account; fails when the token is missing or unknown. */
    val account: Account by lazy { accountOrNull ?: throw Fail("请先登录", 401) }

    /** The caller's account, or null for a caller that has none (its lists are empty). */
    val accountOrNull: Account? by lazy { token?.let { Accounts.byToken(it) } }

    fun param(vararg names: String): String? = names.firstNotNullOfOrNull { params[it]?.takeIf(String::isNotEmpty) }
    fun required(vararg names: String): String = param(*names) ?: throw Fail("缺少参数${names[0]}")
    fun int(vararg names: String): Int? = param(*names)?.toDoubleOrNull()?.toInt()
}

/** Routes each request by the end of its path to the endpoint that serves it. */
object Routes : Dispatcher() {
    private val gson = Gson()

    /** Endpoint paths as the app's APIs name them; a request path ending in one is served by it. */
    private val endpoints: Map<String, (Call) -> Any?> = mapOf(
        // accounts
        "login/sendMobileCode" to { c -> Accounts.sendCode(c.required("mobile")); JsonObject() },
        "login/sendVerifyCode" to { c -> Accounts.sendCode(c.required("mobile")); null },
        "login/doRegisterTourist" to { _ -> Accounts.loginModel(Accounts.registerTourist()) },
        "login/doRegisterByWechat" to { c -> Accounts.loginModel(Accounts.registerWechat(c.required("code"))) },
        "login/doRegisterByMobile" to { c ->
            Accounts.loginModel(Accounts.loginMobile(c.required("mobile"), c.required("verifyCode")))
        },
        "center/checkMobileIsRegister" to { c ->
            mapOf("isRegister" to if (Accounts.byMobile(c.required("mobile")) != null) "1" else "0")
        },
        "center/checkMobileVerifyCode" to { c ->
            Accounts.checkCode(c.required("mobile"), c.required("verifyCode")); null
        },
        "center/bindingMobile" to { c ->
            Accounts.bindMobile(c.account, c.required("mobile"), c.required("verifyCode")); null
        },
        "center/updatePassword" to { c ->
            Accounts.setPassword(c.account, c.required("password"), c.param("confirmPassword")); null
        },
        "other/editMyInfo" to { c -> Accounts.rename(c.account, c.required("nickname")); null },
        "center/unregister" to { c -> Accounts.unregister(c.account); null },
        // questions
        "questionBank/getQuestionIds" to { c ->
            mapOf("list" to Questions.find(c.int("subject"), c.int("categoryId")).map { mapOf("qid" to it["qid"]) })
        },
        "questionBank/getThreeForceQuestions" to { _ -> Questions.threeForce() },
        "questionBank/updateQuestionBank" to { c -> Questions.bank(c.int("subject"), c.int("categoryId")) },
        "other/localQuestionBank" to { c -> Questions.bank(c.int("subject"), c.int("categoryId")) },
        // answers, exams, collections
        "exam/answer" to { c -> Records.answer(c); null },
        "exam/examination" to { c -> Records.exam(c); null },
        "exam/answerAndExamCounts" to { c -> Records.statistics(c.accountOrNull, c.int("subject"), c.int("categoryId")) },
        "exam/gradeList" to { c -> Records.grades(c.accountOrNull, c.int("subject"), c.int("categoryId")) },
        "exam/collectQuestion" to { c -> Records.collect(c); null },
        "exam/myCollect" to { c -> mapOf("qids" to Records.collected(c.accountOrNull, c.int("subject"))) },
        "exam/myErrors" to { c -> mapOf("qids" to Records.errors(c.accountOrNull, c.int("subject"))) },
        "exam/cleanCollect" to { c -> Records.clean(Records.collects, c.account, c.int("subject")); null },
        "exam/cleanErrors" to { c -> Records.clean(Records.wrongs, c.account, c.int("subject")); null },
        "other/answerInfo" to { c -> Records.answerInfo(c.accountOrNull, c.int("subject"), c.int("categoryId")) },
        // VIP and orders
        "vip/getVipConfig" to { _ -> Data.vipCombos },
        "vip/getMyVipInfo" to { c -> c.accountOrNull?.let(Vip::members) ?: emptyList<Any>() },
        "vip/buyVipAli" to { c -> Vip.order(c, "ali") },
        "vip/buyVipWechat" to { c -> Vip.order(c, "wechat") },
        // classified practice: the chapters of the questions
        "other/classifyPractice" to { c -> Questions.chapters(c.int("subject"), c.int("categoryId")) },
        "other/getQuestionByClassify" to { c ->
            mapOf("list" to Questions.ofChapter(c.int("id") ?: throw Fail("缺少参数id"), c.int("subject"), c.int("categoryId"))
                .map { mapOf("qid" to it["qid"]) })
        },
        // plain content
        "other/skillVideo" to { c -> Data.ofSubject("skillVideo", c.int("subject")) },
        "other/vipVideo" to { c -> Data.ofSubject("vipVideo", c.int("subject")) },
        "other/getDrivingLicense" to { _ -> Data.content("drivingLicense") },
        "driverSchool/getDriverLicenseType" to { _ -> mapOf("list" to Data.content("drivingLicense")) },
        "other/trafficSignCategory" to { _ -> Data.content("trafficSignCategory") },
        "other/trafficSignList" to { c ->
            Data.content("trafficSignList")!!.asJsonObject.get(c.required("id")) ?: throw Fail("分类不存在")
        },
        "questionBank/getVipStudyPlan" to { c ->
            Data.content("vipStudyPlan")!!.asJsonObject.get(c.required("subject")) ?: throw Fail("暂无学习计划")
        },
        "driverSchool/getDriverSchoolList" to { _ -> mapOf("list" to Data.content("driverSchools")) },
        "driverSchool/getDriverSchoolInfo" to { c -> Data.school(c) },
        "driverSchool/getDriverSchoolRoomList" to { c -> mapOf("list" to Data.school(c).get("rooms")) },
        "driverSchool/getCoachList" to { c -> mapOf("list" to Data.school(c).get("coaches")) },
        "driverSchool/getSchoolClassTypeList" to { c -> mapOf("list" to Data.school(c).get("classes")) },
        "api/app/getAppExtraInfo" to { _ -> Data.content("getAppExtraInfo") },
        // tools
        "app/redPacket/redPacket/getRedPacketInfo" to { c -> Coins.shakeInfo(c.token) },
        "app/redPacket/redPacket/getRedPacketReward" to { c -> Coins.shakeReward(c.token) },
        "app/redPacket/redPacket/redPacketSeeVideo" to { c -> Coins.addShakeCount(c.token); null },
        "app/point/receiveDoublePoint" to { c -> Coins.double(c.token, c.required("doublePointSecret")) },
        "app/sign/EatSleepSign/getSleepSing" to { c -> Coins.sleepSign(c.token) },
        "tools/todayOilPrice" to { _ -> Data.tools("todayOilPrice") },
        "constellation-api/constellation/birthPersonality" to { c ->
            val month = c.int("month") ?: 0
            val text = Data.tools("birthPersonality")!!.asJsonObject.get(month.toString()) ?: throw Fail("请选择生日")
            mapOf("title" to "${month}月${c.required("day")}日生日性格", "content" to text.asString)
        },
        "juhe/todayInHistory" to { _ ->
            val today = java.time.LocalDate.now().toString().substring(5)
            Data.tools("todayInHistory")!!.asJsonArray.filter { it.asJsonObject.get("date").asString.endsWith(today) }
        },
        // wallpapers and live wallpapers (the replacement has no video: a live one links its still image)
        "wallpaper/list" to { c -> Data.page("wallpapers", c, "/img/wallpaper/") },
        "wallpaper/videoList" to { c -> Data.page("videos", c, "/img/live/") },
    )

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val endpoint = endpoints.keys.filter { path == "/$it" || path.endsWith("/$it") }.maxByOrNull { it.length }
        return try {
            when {
                endpoint != null -> {
                    val data = endpoints.getValue(endpoint)(Call(request, params(request)))
                    json(JsonObject().apply {
                        addProperty("code", 200)
                        addProperty("msg", "success")
                        add("data", linked(gson.toJsonTree(data), request))
                    })
                }
                path.endsWith(".json") -> json(Media.LOTTIE)
                path.endsWith(".png") || path.endsWith(".jpg") -> MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(Buffer().write(Media.png(path)))
                else -> MockResponse().setResponseCode(404)
            }
        } catch (e: Fail) {
            failure(e.code, e.message)
        } catch (e: Exception) {
            failure(500, "服务异常：$e")
        }
    }

    private fun failure(code: Int, msg: String?): MockResponse = json(JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg ?: "")
    })

    /** The data with its server paths ("/img/...", "/video/...") made into links to this server. */
    private fun linked(data: JsonElement, request: RecordedRequest): JsonElement = when {
        data.isJsonArray -> JsonArray().apply { data.asJsonArray.forEach { add(linked(it, request)) } }
        data.isJsonObject -> JsonObject().apply { data.asJsonObject.entrySet().forEach { (k, v) -> add(k, linked(v, request)) } }
        data.isJsonPrimitive && data.asJsonPrimitive.isString && data.asString.let { it.startsWith("/img/") || it.startsWith("/video/") } ->
            JsonPrimitive("http://" + request.getHeader("Host") + data.asString)
        else -> data
    }

    private fun json(body: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

    /** The form fields of the request (every API of the app posts a form). */
    private fun params(request: RecordedRequest): Map<String, String> =
        request.body.readUtf8().split("&").filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}

/** The data files shipped next to this one, read once. */
object Data {
    /** stubs/backend under the working directory (the project), or the folder `-Dbackend.data` names. */
    private val dir: File by lazy {
        listOfNotNull(System.getProperty("backend.data"), "stubs/backend").map(::File)
            .firstOrNull { File(it, "backend_questions.json").exists() }
            ?: throw IllegalStateException("backend data files not found; run from the project or set -Dbackend.data")
    }

    private fun read(name: String): JsonElement = JsonParser.parseString(File(dir, name).readText(Charsets.UTF_8))

    /** Every question, as the JSON objects of backend_questions.json. */
    val questions: List<JsonObject> by lazy { read("backend_questions.json").asJsonArray.map { it.asJsonObject } }

    /** The VIP combos of backend_vip_combos.json. */
    val vipCombos: JsonElement by lazy { read("backend_vip_combos.json") }

    private val contents: JsonObject by lazy { read("backend_content.json").asJsonObject }
    private val toolsData: JsonObject by lazy { read("backend_tools.json").asJsonObject }

    fun content(name: String): JsonElement? = contents.get(name)

    /** The items of content [name] for [subject] (all when null). */
    fun ofSubject(name: String, subject: Int?): List<JsonElement> =
        contents.getAsJsonArray(name).filter { subject == null || it.asJsonObject.get("subject").asInt == subject }

    /** The driver school whose id the request names. */
    fun school(c: Call): JsonObject = contents.getAsJsonArray("driverSchools").map { it.asJsonObject }
        .firstOrNull { it.get("id").asString == c.required("id") } ?: throw Fail("驾校不存在")

    fun tools(name: String): JsonElement? = toolsData.get(name)

    /** Page `pageNo` (from 1, `pageSize` items) of the tools list [name] for `classId`, images under [imagePath]. */
    fun page(name: String, c: Call, imagePath: String): Map<String, Any> {
        val classId = c.required("classId")
        val pageNo = c.int("pageNo") ?: 1
        val pageSize = c.int("pageSize") ?: 20
        val items = toolsData.getAsJsonArray(name).map { it.asJsonObject }.filter { it.get("classId").asString == classId }
        return mapOf("items" to items.drop((pageNo - 1) * pageSize).take(pageSize).map {
            it.deepCopy().apply { addProperty("url", imagePath + it.get("id").asInt + ".png") }
        })
    }
}

/** Small generated media: a one-colour PNG and a Lottie animation of one solid square. */
object Media {
    const val LOTTIE = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"nm":"solid","ddd":0,"assets":[],
"layers":[{"ddd":0,"ind":1,"ty":1,"nm":"square","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},
"p":{"a":0,"k":[50,50,0]},"a":{"a":0,"k":[50,50,0]},"s":{"a":0,"k":[100,100,100]}},"ao":0,
"sw":100,"sh":100,"sc":"#3d7bf7","ip":0,"op":30,"st":0,"bm":0}]}"""

    /** A 16x16 PNG in a colour taken from [path], so different images look different. */
    fun png(path: String): ByteArray {
        val rgb = path.hashCode()
        val size = 16
        val row = ByteArray(1 + size * 3)
        for (x in 0 until size) {
            row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte()
        }
        val raw = ByteArrayOutputStream().apply { repeat(size) { write(row) } }.toByteArray()
        val deflater = Deflater().apply { setInput(raw); finish() }
        val compressed = ByteArray(raw.size + 64).let { it.copyOf(deflater.deflate(it)) }
        val header = ByteArrayOutputStream().apply {
            write(int(size)); write(int(size)); write(byteArrayOf(8, 2, 0, 0, 0))
        }.toByteArray()
        return ByteArrayOutputStream().apply {
            write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            write(chunk("IHDR", header)); write(chunk("IDAT", compressed)); write(chunk("IEND", ByteArray(0)))
        }.toByteArray()
    }

    private fun int(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())

    private fun chunk(type: String, data: ByteArray): ByteArray {
        val typed = type.toByteArray() + data
        val crc = CRC32().apply { update(typed) }.value.toInt()
        return int(data.size) + typed + int(crc)
    }
}
