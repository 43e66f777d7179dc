/*
 * Exam rooms of a driver school, shown as name and address lines.
 */
package com.welveno.drivingtest.repository.bean

/** 驾校考场 */
data class DriverSchoolRoomBean(val list: List<Item> = emptyList()) {
    data class Item(val id: Int? = null, val name: String? = null, val address: String? = null)
}
