/*
 * Car types; categoryId is sent as the categoryId request parameter.
 */
package com.welveno.drivingtest.repository.bean

/** 车型：题库分类 */
enum class CarTypeEnum(val categoryId: Int, val title: String) {
    TROLLEY(1, "小车"),
    MOTORCYCLE(2, "摩托车")
}
