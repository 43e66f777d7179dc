package com.welveno.base.net

import backend.Backend
import com.welveno.tools.net.getApiLib
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The `api.host` setting sends a request written for another host to the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {

    @After
    fun tearDown() {
        Backend.shutdown()
    }

    @Test
    fun apiHostReplacesTheHostOfTheCode() = runBlocking {
        Backend.start()
        // getShakeInfo is written for https://report-api.toolsapp.example/, which does not exist here.
        val response = getApiLib().getShakeInfo(HashMap())
        assertEquals(200, response.code)
    }
}
