package com.welveno.drivingtest.ui.home.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.driveassistant.R
import com.welveno.drivingtest.db.table.AnswerProgressEntity
import com.welveno.drivingtest.db.table.QuestionBankEntity
import com.welveno.drivingtest.db.table.UserQuestionBankEntity
import com.welveno.drivingtest.repository.bean.StageEnum
import kotlinx.coroutines.launch
import unnamed.AnswerProgressRepository
import unnamed.QuestionBankDao
import unnamed.QuestionBankRepository
import unnamed.UserQuestionBankRepository
import unnamed.VipManager
import unnamed.collectQuestion
import unnamed.examAnswer
import unnamed.getDrivingTestApi
import unnamed.handleResult
import unnamed.onSuccess
import unnamed.safeCall

/**
 * Lists questions: the numbered stem, the options to tap (keys "1" to "4", shown as A to D), the
 * verdict on the chosen option and a collect button.
 */
class QuestionListAdapter : BaseQuickAdapter<QuestionBankEntity, BaseViewHolder>(R.layout.item_question) {
    /** The key chosen for each answered question, by qid. */
    val answers = HashMap<Int, String>()
    val collected = HashSet<Int>()
    var onAnswer: (QuestionBankEntity, String, Int) -> Unit = { _, _, _ -> }
    var onCollect: (QuestionBankEntity) -> Unit = {}

    private val optionIds = listOf(R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d)

    override fun convert(holder: BaseViewHolder, item: QuestionBankEntity) {
        holder.setText(R.id.tv_stem, "${getItemPosition(item) + 1}. ${item.stem ?: ""}")
        val chosen = answers[item.qid]
        listOf(item.anOne, item.anTwo, item.anThree, item.anFour).forEachIndexed { index, text ->
            val key = (index + 1).toString()
            holder.getView<TextView>(optionIds[index]).apply {
                this.text = "${'A' + index}. ${text ?: ""}"
                visibility = if (text.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
                setBackgroundColor(
                    when {
                        key != chosen -> Color.TRANSPARENT
                        key == item.rightKey -> Color.parseColor("#C8E6C9")
                        else -> Color.parseColor("#FFCDD2")
                    }
                )
                setOnClickListener {
                    if (item.qid !in answers) {
                        answers[item.qid] = key
                        notifyItemChanged(holder.bindingAdapterPosition)
                        onAnswer(item, key, holder.bindingAdapterPosition)
                    }
                }
            }
        }
        val rightLetter = item.rightKey?.toIntOrNull()?.let { 'A' + it - 1 }
        holder.setText(
            R.id.tv_result,
            when (chosen) {
                null -> ""
                item.rightKey -> "回答正确"
                else -> "回答错误，正确答案：$rightLetter"
            }
        )
        holder.setText(R.id.tv_collect, if (item.qid in collected) "已收藏" else "收藏")
        holder.getView<TextView>(R.id.tv_collect).setOnClickListener { onCollect(item) }
    }
}

/**
 * Shows the stored questions for the given ids, in their order, and their number in info; ids the
 * local bank does not hold are fetched with the bank of the stage's subject for the current car
 * type, and those the server does not have either are left out. Each answer is kept for [bankId]
 * and sent to the server; with [keepProgress] the position reached is kept and the list reopens
 * there. [empty] is shown when there is no question.
 */
fun AppCompatActivity.showQuestions(
    info: TextView,
    list: RecyclerView,
    ids: List<Int>,
    bankId: String,
    stage: StageEnum,
    keepProgress: Boolean = false,
    empty: String = "暂无题目"
): QuestionListAdapter {
    val adapter = QuestionListAdapter()
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    val carType = VipManager.carType().categoryId
    adapter.onAnswer = { item, key, position ->
        lifecycleScope.launch {
            val isCorrect = if (key == item.rightKey) 1 else 0
            UserQuestionBankRepository.insert(UserQuestionBankEntity(questionBankId = bankId, sbjId = item.qid, carType = carType, userAnswer = key, isCorrect = isCorrect))
            if (keepProgress) AnswerProgressRepository.insert(AnswerProgressEntity(questionBankId = bankId, position = position))
            safeCall { examAnswer(hashMapOf<String, Any>("qid" to item.qid, "answer" to key)) }
        }
    }
    adapter.onCollect = { item ->
        lifecycleScope.launch {
            safeCall { collectQuestion(hashMapOf<String, Any>("qid" to item.qid)) }.onSuccess {
                adapter.collected.add(item.qid)
                adapter.notifyItemChanged(adapter.getItemPosition(item))
            }.handleResult()
        }
    }
    lifecycleScope.launch {
        suspend fun stored() = ids.mapNotNull { QuestionBankRepository.queryRecordById(it.toString()) }
        var questions = stored()
        if (questions.size < ids.size) {
            safeCall { getDrivingTestApi().getLocalQuestionBank(hashMapOf<String, Any>("subject" to stage.subject, "categoryId" to carType)) }
                .onSuccess { QuestionBankDao.instance.insert(it.list) }
            questions = stored()
        }
        adapter.setList(questions)
        info.text = if (questions.isEmpty()) empty else "共${questions.size}题"
        if (keepProgress) AnswerProgressRepository.queryByBankId(bankId)?.let { list.scrollToPosition(it.position) }
    }
    return adapter
}
