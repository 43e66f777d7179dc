/*
 * Kinds of tool item; MineToolBean carries one as its type.
 */
package com.welveno.drivingtest.repository.bean

/** 我的页面工具类型 */
enum class ToolTypeEnum {
    KF,
    FEEDBACK,
    COMPENSATE,
    ACHIEVEMENT,
    ERROR_SBJ,
    FAVORITE,
    INFO,
    TEST,
    SETTING
}
