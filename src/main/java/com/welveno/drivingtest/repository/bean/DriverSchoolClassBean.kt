/*
 * Class types of a driver school, shown as name, price and info lines.
 */
package com.welveno.drivingtest.repository.bean

/** 驾校班型 */
data class DriverSchoolClassBean(val list: List<Item> = emptyList()) {
    data class Item(val id: Int? = null, val name: String? = null, val price: String? = null, val info: String? = null)
}
