/*
 * Answer types, put as the examType extra when answer screens start.
 */
package com.welveno.drivingtest.repository.bean

/** 答题类型 */
enum class ExamTypeEnum {
    LIAN_XI,
    SAN_LI_LIAN_XI,
    SAN_LI_KAO_SHI
}
