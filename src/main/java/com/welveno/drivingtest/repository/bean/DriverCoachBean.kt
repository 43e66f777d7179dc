/*
 * Coaches of a driver school; DriversSchoolActivity shows each one's name and info.
 */
package com.welveno.drivingtest.repository.bean

/** 驾校教练 */
data class DriverCoachBean(val list: List<Item> = emptyList()) {
    data class Item(val id: Int? = null, val name: String? = null, val avatar: String? = null, val info: String? = null)
}
