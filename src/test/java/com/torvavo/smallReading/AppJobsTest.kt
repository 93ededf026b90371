/*
 * Drives the app's screens under Robolectric as a user would: it starts the manifest's launcher
 * activity, taps views, and turns each intent the app starts into a running activity with open.
 * The "isFist" flag in the "cw" preferences decides whether the first-run statement dialog
 * appears. launch writes false there unless a test asks to see the dialog, and Robolectric gives
 * every test empty preferences. Rows and toasts are read only after idling the main looper, since
 * both appear through posted work.
 */
package com.torvavo.smallReading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torvavo.smallReading.ui.DetailActivity
import com.torvavo.smallReading.ui.FeedBackActivity
import com.torvavo.smallReading.ui.MineActivity
import com.torvavo.smallReading.ui.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("cw", Context.MODE_PRIVATE)

    /** Starts the app as the host does: the manifest's launcher activity for the package. */
    private fun launch(agreed: Boolean = true): Activity {
        // commit rather than apply, so the flag is stored synchronously before the launcher
        // activity reads it during setup.
        if (agreed) prefs.edit().putBoolean("isFist", false).commit()
        // The launcher activity is found through the manifest Robolectric loads, so the test
        // follows whatever activity the app declares as its entry.
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Creates the activity that an intent names, as the host does. */
    private fun <A : Activity> open(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<A>
        // setup runs create, start, postCreate, resume and visible, so views and listeners are
        // ready when the activity is returned.
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /**
     * Each call takes the oldest started intent not yet taken from this activity, so repeated taps
     * yield their intents in order.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The text of the last toast, shown by utilcodex in a view of its own. */
    private fun toast(): String {
        // Idling runs the posted work that shows the toast before the latest one is read.
        ShadowLooper.idleMainLooper()
        return ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
    }

    private fun Activity.rows(): List<String> {
        val rv = findViewById<RecyclerView>(R.id.rv)
        // Idling lets the RecyclerView lay out its children after a data change; only rows laid
        // out as children are listed.
        ShadowLooper.idleMainLooper()
        return (0 until rv.childCount).map { (rv.getChildAt(it).findViewById<TextView>(R.id.title)).text.toString() }
    }

    private fun Activity.tapRow(title: String) {
        // Looks only at children already laid out, so callers run rows() first; first throws if no
        // row has the title.
        val rv = findViewById<RecyclerView>(R.id.rv)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == title }.performClick()
    }

    private fun Activity.selectTab(index: Int) {
        val tabs = findViewById<TabLayout>(R.id.tableLayout)
        tabs.getTabAt(index)!!.select()
    }

    @Test
    fun firstRunStatementAgreeIsRemembered() {
        val main = launch(agreed = false)
        val agree = main.findViewById<View>(R.id.agree)
        // The click below goes to the view three levels above the agree button, standing for the
        // area outside the dialog.
        assertNotNull(agree)
        (agree.parent.parent.parent as View).performClick()
        assertNotNull("a tap outside keeps the dialog", main.findViewById(R.id.agree))
        agree.performClick()
        assertNull(main.findViewById(R.id.agree))
        assertFalse(prefs.getBoolean("isFist", true))
        // A fresh launch reads the stored false and skips the dialog.
        assertNull(launch(agreed = false).findViewById(R.id.agree))
    }

    @Test
    fun exitLeavesTheStatementForTheNextLaunch() {
        val main = launch(agreed = false)
        main.findViewById<View>(R.id.exit).performClick()
        assertTrue(main.isFinishing)
        // Exit must leave the flag unwritten, not set to true, so the next launch shows the
        // statement again.
        assertFalse(prefs.contains("isFist"))
        assertNotNull(launch(agreed = false).findViewById(R.id.agree))
    }

    @Test
    fun statementLinksOpenThePolicyPages() {
        val main = launch(agreed = false)
        val dialog = main.findViewById<View>(R.id.agree).parent.parent as View
        val content = dialog.findViewById<TextView>(R.id.content)
        val text = content.text as Spanned
        // Each clickable span is tapped in turn and must start WebActivity; the URLs the intents
        // carry are collected in span order.
        val urls = text.getSpans(0, text.length, ClickableSpan::class.java).map {
            it.onClick(content)
            main.next().also { i -> assertEquals(WebActivity::class.java.name, i.component!!.className) }
                .getStringExtra("mine_url")
        }
        assertEquals(listOf("http://www.app.example/yszc.html", "http://www.app.example/yhxy.html"), urls)
        assertTrue(text.toString().contains("《隐私政策》和《用户协议》"))
    }

    @Test
    fun tabsLoadTheirCategoryLists() {
        val main = launch()
        val tabs = main.findViewById<TabLayout>(R.id.tableLayout)
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        val rows = main.rows()
        println("MainActivity shows tabs $labels and rows $rows")
        assertEquals(listOf("诗经", "楚辞", "中秋", "写景"), labels)
        assertEquals(listOf("关雎", "蒹葭"), rows)
        val first = main.findViewById<RecyclerView>(R.id.rv).getChildAt(0)
        assertEquals("佚名", first.findViewById<TextView>(R.id.author).text)
        assertEquals("关关雎鸠，在河之洲。", first.findViewById<TextView>(R.id.content).text)
        // Tabs 1 to 3 are compared as sets, so only which poems appear matters there, while the
        // first tab's order is checked exactly.
        val lists = listOf(setOf("橘颂", "国殇"), setOf("十五夜望月", "水调歌头"), setOf("绝句", "望庐山瀑布"))
        lists.forEachIndexed { i, names ->
            main.selectTab(i + 1)
            assertEquals(names, main.rows().toSet())
        }
    }

    @Test
    fun eachTabOpensDetailsFromItsOwnFolder() {
        val main = launch()
        val picks = listOf("关雎" to "shijing/guanju.json", "国殇" to "chuci/guoshang.json",
            "水调歌头" to "zhongqiu/shuidiao.json", "绝句" to "guanjing/jueju.json")
        // Tab 0 is selected at launch, and selecting it again would only count as a reselection,
        // so only later tabs are selected.
        picks.forEachIndexed { i, (name, file) ->
            if (i > 0) main.selectTab(i)
            // Called for its idle step, so the row to tap is laid out.
            main.rows()
            main.tapRow(name)
            val intent = main.next()
            assertEquals(DetailActivity::class.java.name, intent.component!!.className)
            assertEquals(file, intent.getStringExtra("fileName"))
        }
    }

    @Test
    fun detailShowsThePoemAndSwapsTextsByMenu() {
        val main = launch()
        main.rows()
        main.tapRow("蒹葭")
        val detail = open<DetailActivity>(main.next())
        assertEquals("蒹葭", detail.text(R.id.name))
        assertEquals("佚名", detail.text(R.id.author))
        assertEquals("详情", detail.text(R.id.title))
        assertTrue(detail.text(R.id.content).startsWith("蒹葭苍苍"))
        val bnv = detail.findViewById<BottomNavigationView>(R.id.bnv)
        val prefixes = mapOf(R.id.detail_translate to "河边芦苇", R.id.detail_note to "蒹葭：芦苇",
            R.id.detail_appreciation to "以秋景", R.id.detail_text to "蒹葭苍苍")
        // mapOf keeps insertion order, so the original text is selected last, after each other
        // view has replaced the content.
        for ((item, prefix) in prefixes) {
            // Setting selectedItemId runs the item-selected listener as a tap would.
            bnv.selectedItemId = item
            assertTrue(detail.text(R.id.content).startsWith(prefix))
        }
        detail.findViewById<View>(R.id.backImageView).performClick()
        assertTrue(detail.isFinishing)
    }

    /**
     * Each call launches a fresh main screen and follows the mine button's intent into
     * MineActivity.
     */
    private fun mine(): MineActivity {
        val main = launch()
        main.findViewById<View>(R.id.mineImage).performClick()
        return open(main.next())
    }

    /**
     * Child 0 is the label and child 1 the value, the order in which MineItemView adds its two
     * TextViews.
     */
    private fun MineActivity.row(id: Int) = findViewById<LinearLayout>(id).let {
        (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun mineScreenListsItsRowsAndGoesBack() {
        val mine = mine()
        val rows = listOf(R.id.privacyPolicy, R.id.userAgreement, R.id.feedBack, R.id.update).map { mine.row(it).first }
        assertEquals(listOf("隐私政策", "用户协议", "意见反馈", "检查更新"), rows)
        mine.findViewById<View>(R.id.backImageView).performClick()
        assertTrue(mine.isFinishing)
    }

    @Test
    fun policyRowsLoadTheirPagesInAWebView() {
        val mine = mine()
        val pages = mapOf(R.id.privacyPolicy to "http://www.app-host.example/yszc.html",
            R.id.userAgreement to "http://www.app-host.example/yhxy.html")
        for ((row, url) in pages) {
            mine.findViewById<View>(row).performClick()
            val intent = mine.next()
            assertEquals(url, intent.getStringExtra("mine_url"))
            val web = open<WebActivity>(intent)
            // The shadow WebView records the last URL passed to loadUrl, showing that the extra
            // reached the page.
            assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(R.id.webLayout)).lastLoadedUrl)
            web.findViewById<View>(R.id.backImageView).performClick()
            assertTrue(web.isFinishing)
        }
    }

    @Test
    fun feedbackCommitShowsItsToast() {
        val mine = mine()
        mine.findViewById<View>(R.id.feedBack).performClick()
        val feedback = open<FeedBackActivity>(mine.next())
        assertEquals("详情", feedback.text(R.id.title))
        // Expects FeedBackActivity's status bar styling to leave the bar white.
        assertEquals(Color.WHITE, feedback.window.statusBarColor)
        feedback.findViewById<View>(R.id.commit).performClick()
        assertEquals("反馈成功", toast())
        feedback.findViewById<View>(R.id.backImageView).performClick()
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun updateRowShowsTheVersionAndSaysItIsLatest() {
        val mine = mine()
        assertEquals("检查更新" to "V1.0", mine.row(R.id.update))
        mine.findViewById<View>(R.id.update).performClick()
        assertEquals("已经是最新版本啦", toast())
    }
}
