/*
 * Checks, under Robolectric, the generated data-binding mapper for the main screen. Inflating
 * activity_main through DataBindingUtil yields ActivityMainBindingImpl, and the mapper turns the
 * root's tag string back into the layout id. The second test passes a bare View to getDataBinder
 * and checks the exact failure for no tag and for another layout's tag, and null for an unknown
 * layout.
 */
package com.obsadex.drivingtest

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import com.obsadex.drivingtest.databinding.ActivityMainBindingImpl
import com.welveno.driveassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A layout id and its tagged root give the binding; a wrong or missing tag fails.
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mapper = DataBinderMapperImpl()

    @Test
    fun taggedLayoutGivesItsBinding() {
        // With no parent and attachToParent false, the binding's root stands on its own.
        val binding = DataBindingUtil.inflate<ActivityMainBindingImpl>(
            LayoutInflater.from(context), R.layout.activity_main, null, false)
        assertTrue(binding is ActivityMainBindingImpl)
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"))
    }

    @Test
    fun missingOrWrongTagFails() {
        val untagged = View(context)
        // A fresh View carries no tag, so the mapper fails before comparing anything.
        val missing = assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, untagged, R.layout.activity_main) }
        assertEquals("view must have a tag", missing.message)
        // This tag names another layout, so tag and layout id disagree.
        untagged.tag = "layout/activity_about_0"
        val wrong = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, untagged, R.layout.activity_main) }
        assertEquals("The tag for activity_main is invalid. Received: layout/activity_about_0", wrong.message)
        // The mapper has no entry for this platform layout, so it answers null instead of checking
        // the tag.
        assertNull(mapper.getDataBinder(null, untagged, android.R.layout.simple_list_item_1))
    }
}
