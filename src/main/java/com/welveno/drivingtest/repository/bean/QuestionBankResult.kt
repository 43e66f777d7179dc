package com.welveno.drivingtest.repository.bean

import com.welveno.drivingtest.db.table.QuestionBankEntity

/** 题库的题目 */
data class QuestionBankResult(val list: List<QuestionBankEntity> = emptyList())
