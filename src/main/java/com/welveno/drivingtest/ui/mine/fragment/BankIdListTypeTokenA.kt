/*
 * Gson type token that lets the SanLi banner click read the stored bank id list as ArrayList<Int>.
 */
package com.welveno.drivingtest.ui.mine.fragment

import com.google.gson.reflect.TypeToken

open class BankIdListTypeTokenA : TypeToken<ArrayList<Int>?>()
