package com.welveno.drivingtest.ui.home.adapter

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.drivingtest.db.table.QuestionBankEntity
import kotlinx.coroutines.launch
import unnamed.QuestionBankRepository

/**
 * Lists questions: the numbered stem, then the answer options.
 */
class QuestionListAdapter : BaseQuickAdapter<QuestionBankEntity, BaseViewHolder>(android.R.layout.simple_list_item_2) {
    override fun convert(holder: BaseViewHolder, item: QuestionBankEntity) {
        holder.setText(android.R.id.text1, "${getItemPosition(item) + 1}. ${item.stem ?: ""}")
        val options = listOf("A" to item.anOne, "B" to item.anTwo, "C" to item.anThree, "D" to item.anFour)
            .filter { !it.second.isNullOrBlank() }
            .joinToString("  ") { "${it.first}. ${it.second}" }
        holder.setText(android.R.id.text2, options)
    }
}

/**
 * Shows the stored questions for the given ids, in their order, and their number in info; ids the
 * local bank does not hold are left out.
 */
fun AppCompatActivity.showQuestions(info: TextView, list: RecyclerView, ids: List<Int>) {
    val adapter = QuestionListAdapter()
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    lifecycleScope.launch {
        val questions = ids.mapNotNull { QuestionBankRepository.queryRecordById(it.toString()) }
        adapter.setList(questions)
        info.text = if (questions.isEmpty()) "暂无题目" else "共${questions.size}题"
    }
}
