/*
 * Exercises the tool helpers and dialogs under Robolectric. Each test builds one object directly
 * and asserts on what it outputs, shows or draws. The objects covered are weather lookups, a
 * calendar cell's paint colour, the execute wrapper, the reward and prize dialogs, file hashing
 * and copying, text spans, small enum and calendar helpers, AES decryption and two custom views.
 * Methods and fields that are not public are reached by reflection. Asynchronous work is driven by
 * advancing the main looper, through waitUntil or idleFor. The tests share only the application
 * context, and each one builds its own host activity or fragment.
 */
package com.welveno.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.haibin.calendarview.Calendar
import com.welveno.drivingtest.view.MusicVisualizer
import com.welveno.drivingtest.view.MyCircularProgress
import com.welveno.tools.fragment.CarvePrizeFragment
import com.welveno.tools.model.LunchBean
import com.welveno.tools.model.LunchBeans
import com.welveno.tools.net.BaseResponse
import com.welveno.tools.net.ToolsResult
import com.welveno.tools.net.execute
import com.welveno.tools.weather.WeatherStatus
import com.welveno.tools.wifi.customview.TrafficCalendarItemView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.AesDecryptor
import unnamed.AgreementDialog
import unnamed.CalendarUtil
import unnamed.DialogHelper
import unnamed.GradientDirection
import unnamed.GsonProvider
import unnamed.LocationHelper
import unnamed.RewardDialogFactory
import unnamed.TypefaceSpan
import unnamed.VerticalPaddingSpan
import unnamed.WallpaperUtils
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// The tools helpers and the dialogs of unnamed/.
@RunWith(RobolectricTestRunner::class)
class ToolsHelpersTest {

    /**
     * Robolectric's application, used as the context for views and as the root of the cache
     * directory in the file test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun weatherStatusLooksUpNamesCodesAndLevels() {
        // Both lookups are checked: by name, and by code. Code 77 is expected to resolve to the
        // status described as 未知天气. Air quality level 9 should give 优, and level 3 a drawable
        // resource.
        assertEquals("晴", WeatherStatus.findStatusByName("CLEAR_DAY").desc)
        assertEquals("未知天气", WeatherStatus.findStatusByCode(77).desc)
        assertEquals("优", WeatherStatus.getAirQualityName(9))
        assertEquals(R.drawable.y, WeatherStatus.getAirQualityIcon(3))
    }

    @Test
    fun calendarCellDrawsItsDayInTheStateColour() {
        val view = TrafficCalendarItemView(app)
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        // onDrawText is not public, so it is fetched by reflection with its exact parameter list
        // and made accessible. If any parameter type differs, getDeclaredMethod throws
        // NoSuchMethodException.
        val drawText = TrafficCalendarItemView::class.java.getDeclaredMethod("onDrawText", Canvas::class.java,
            Calendar::class.java, Int::class.java, Int::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }
        // The text paint is declared in the library's MonthView superclass, so the field is looked
        // up there, not on TrafficCalendarItemView. The same Paint object is read after each draw.
        val paint = com.haibin.calendarview.MonthView::class.java.getDeclaredField("mCurMonthTextPaint").apply { isAccessible = true }.get(view) as Paint
        // With the last boolean true the paint must end up white (0xFFFFFFFF). The second call has
        // both booleans false, and the paint must then be 0xFF86AFFF.
        drawText.invoke(view, canvas, Calendar(2026, 12, 16, true), 0, 0, false, true)
        assertEquals(0xFFFFFFFF.toInt(), paint.color)
        drawText.invoke(view, canvas, Calendar(2026, 11, 30, false), 0, 0, false, false)
        assertEquals(0xFF86AFFF.toInt(), paint.color)
    }

    @Test
    fun executeMapsCodesAndExceptions() = runBlocking {
        // A response with code 200 must become Success with its data, and code 500 must become
        // Failure with its message. A thrown exception must become Error instead of escaping.
        // assertEquals relies on Success and Failure comparing by content.
        assertEquals(ToolsResult.Success("x"), execute { BaseResponse(200, "ok", "x") })
        assertEquals(ToolsResult.Failure("忙"), execute { BaseResponse(500, "忙", "x") })
        assertTrue(execute<String> { throw IllegalStateException() } is ToolsResult.Error)
    }

    @Test
    fun lunchDialogClaimsASlotAfterTheVideo() {
        // The activity serves only as a live host for the dialog.
        val activity = Robolectric.buildActivity(com.welveno.tools.activity.SleepTimeActivity::class.java).setup().get()
        val claimed = ArrayList<String>()
        // The two beans differ in type, status and point. One must show 已领取 before any click, and
        // the other only after its claim has completed.
        val beans = LunchBeans().apply { add(LunchBean(type = 1, status = 2, point = 30)); add(LunchBean(type = 2, status = 1, point = 40)) }
        val dialog = RewardDialogFactory.createLunchBeansDialog(activity, beans) { claimed.add(it) }
        assertEquals("30", dialog.findViewById<TextView>(R.id.yi).text.toString())
        assertEquals("已领取", dialog.findViewById<TextView>(R.id.Bj).text.toString())
        // The claim finishes asynchronously, so waitUntil drives the looper until the callback has
        // received exactly one value, "1". A second callback would make the list differ, and the
        // wait would then fail.
        dialog.findViewById<TextView>(R.id.Aj).performClick()
        waitUntil { claimed == listOf("1") }
        assertEquals("已领取", dialog.findViewById<TextView>(R.id.Aj).text.toString())
    }

    @Test
    fun goldAndWithdrawDialogsCountABalanceThatIsNotAnIntegerAsZero() {
        val activity = Robolectric.buildActivity(com.welveno.tools.activity.SleepTimeActivity::class.java).setup().get()
        // Both factories take the same arguments (activity, three strings, two callbacks), so one
        // loop checks both through function references.
        listOf(RewardDialogFactory::createGoldDialog, RewardDialogFactory::createWithdrawDialog).forEach { create ->
            val dialog = create(activity, "10", "12.5", "0.01", {}, {})
            // The expected shortfall of 3000 is the value reached when the non-integer "12.5"
            // counts as zero.
            assertEquals("还差3000提现", dialog.findViewById<TextView>(R.id.Yh).text.toString())
        }
    }

    @Test
    fun wallpaperUtilsHashesAndCopies() {
        // The standard MD5 digest of "abc" as 32 lowercase hex digits. An uppercase digest, or one
        // without leading zeros, would fail this check.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", WallpaperUtils.md5("abc"))
        val from = File(app.cacheDir, "w.txt").apply { writeText("w") }
        // copyFile must return true and leave the source's content at the target path.
        assertTrue(WallpaperUtils.copyFile(from.path, File(app.cacheDir, "w2.txt").path))
        assertEquals("w", File(app.cacheDir, "w2.txt").readText())
        // a target that cannot be replaced, a folder with a file in it, gives false
        val busy = File(app.cacheDir, "w3").apply { mkdirs(); File(this, "x").writeText("x") }
        assertFalse(WallpaperUtils.copyFile(from.path, busy.path))
    }

    @Test
    fun dialogHelperShowsContentAndConfirmsLogout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // An empty content string must be shown as 无.
        val content = DialogHelper.showContentDialog(activity, "")
        assertEquals("无", content.findViewById<TextView>(R.id.b5).text.toString())
        var loggedOut = false
        val logout = DialogHelper.showLogoutDialog(activity) { loggedOut = true }
        // One click on tv_confirm must both run the logout callback and dismiss the dialog.
        logout.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(loggedOut && !logout.isShowing)

        // The prize dialog needs a fragment that is attached to an activity, so showInActivity
        // hosts the fragment first.
        val prize = showInActivity(CarvePrizeFragment())
        DialogHelper.showPrizeDialog(prize, false, 10, 100, 0.01f)
        // Amount 100 with rate 0.01f must render as 100≈0.01元. The dialog is fetched through
        // ShadowDialog because the call's result is not used.
        assertEquals("100≈0.01元", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.Yi).text.toString())
        // the countdown's next tick after the fragment has gone throws nothing on the timer thread
        val errors = ArrayList<Throwable>()
        // The current handler is saved so that finally can restore it. Otherwise the capturing
        // handler would stay installed for later tests.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            // commitNow removes the fragment at once. The 1.5 s sleep on the test thread then lets
            // the countdown tick after the fragment is gone, and any exception thrown there lands
            // in errors.
            prize.parentFragmentManager.beginTransaction().remove(prize).commitNow()
            Thread.sleep(1500)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun agreementDialogReportsTheChoice() {
        val fragment = showInActivity(CarvePrizeFragment())
        var agreed = false
        // Only the agree callback changes state here. After the click, agreed must be true and the
        // dialog closed.
        val dialog = AgreementDialog.show(fragment, refuse = {}, agree = { agreed = true })
        dialog.findViewById<View>(R.id.Mh).performClick()
        assertTrue(agreed && !dialog.isShowing)
    }

    @Test
    fun locationHelperReportsToTheListener() {
        var code = -1
        // code is checked right after the call, so the listener must run before startLocation
        // returns. Any non-negative errorCode passes the check.
        LocationHelper.startLocation(app) { code = it!!.errorCode }
        assertTrue(code >= 0)
    }

    /**
     * NATIVE graphics mode makes Paint and font metrics come from Robolectric's native graphics,
     * not from its legacy shadows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun spansAndSmallHelpers() {
        val paint = TextPaint().apply { typeface = Typeface.DEFAULT_BOLD }
        // The span's typeface is regular while the paint's typeface is bold, and the paint must
        // still end up with fake bold set.
        TypefaceSpan(Typeface.DEFAULT).updateDrawState(paint)
        assertTrue(paint.isFakeBoldText)

        val text = SpannableString("ab")
        val padding = VerticalPaddingSpan(5, 7)
        text.setSpan(padding, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val fm = Paint.FontMetricsInt()
        // For the line that starts at the span's start, 0, chooseHeight must set top to -5 and
        // bottom to 7, the two constructor values.
        padding.chooseHeight(text, 0, 2, 0, 0, fm)
        assertEquals(-5 to 7, fm.top to fm.bottom)
        // the line that the first one wraps into keeps the metrics the layout measured for it
        val wrapped = Paint.FontMetricsInt().apply { top = -10; ascent = -8 }
        // This line starts at 1, after the span's start, so top must stay -10 and ascent -8.
        padding.chooseHeight(text, 1, 2, 0, 20, wrapped)
        assertEquals(-10 to -8, wrapped.top to wrapped.ascent)

        // 270 degrees must map to TOP_BOTTOM, and 30 degrees to LEFT_RIGHT.
        assertEquals(GradientDirection.TOP_BOTTOM, GradientDirection.fromDegrees(270))
        assertEquals(GradientDirection.LEFT_RIGHT, GradientDirection.fromDegrees(30))
        // Only the length of the result is checked.
        assertEquals(2, CalendarUtil.monthOfYear().length)
        // Getting one entry back from {a:1} shows that the shared Gson instance accepts an
        // unquoted key.
        assertEquals(1, GsonProvider.gson.fromJson("{a:1}", Map::class.java).size)

        // The same 16-byte string is used as both the AES key and the CBC IV. decrypt gets only
        // the key, so it must derive the IV in the same way.
        val key = "0123456789abcdef"
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(key.toByteArray()))
        // Android's Base64 DEFAULT flag adds line breaks, including a trailing newline, so decrypt
        // has to accept them.
        val sealed = android.util.Base64.encodeToString(cipher.doFinal("驾考".toByteArray()), android.util.Base64.DEFAULT)
        assertEquals("驾考", AesDecryptor.decrypt(sealed, key))
        // Input that is not valid ciphertext must come back unchanged instead of throwing.
        assertEquals("plain", AesDecryptor.decrypt("plain", key))
    }

    @Test
    fun visualizerDrawsAndCircularProgressIsSquare() {
        val visualizer = MusicVisualizer(app, null)
        // The layout gives the view a 90 by 150 size before drawing. The test passes as long as
        // draw throws nothing.
        visualizer.layout(0, 0, 90, 150)
        visualizer.draw(Canvas(Bitmap.createBitmap(90, 150, Bitmap.Config.ARGB_8888)))

        val progress = MyCircularProgress(app, null)
        // The constraints are exactly 300 wide by 200 high, yet the measured width and height must
        // still be equal.
        progress.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        assertEquals(progress.measuredWidth, progress.measuredHeight)
        // The progress value is read only after 2 s of looper time, so any delayed update has had
        // time to settle at 50.
        progress.setStateProgress(50)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(50, progress.progress)
    }
}
