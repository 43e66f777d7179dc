/*
 * A dialog with two NumberPickers for the month and day of a birthday, with no year. Moving the
 * month picker updates the day picker's upper limit. Confirm passes both values to the listener,
 * if one is set, and closes the dialog.
 */
package com.welveno.tools.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.NumberPicker
import com.welveno.tools.R

/**
 * Picks a month and a day of a birthday; the day range follows the month (February has 29).
 */
class MonthDayPickerDialog(context: Context) : Dialog(context) {

    interface OnDateSelectedListener {
        fun onDateSelected(month: Int, day: Int)
    }

    private var listener: OnDateSelectedListener? = null
    private val monthPicker: NumberPicker
    private val dayPicker: NumberPicker

    init {
        setContentView(R.layout.dialog_month_day_picker)
        monthPicker = findViewById(R.id.np_month)
        dayPicker = findViewById(R.id.np_day)
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        dayPicker.minValue = 1
        // The month starts at 1, so the day range starts with January's 31.
        dayPicker.maxValue = daysOf(1)
        // NumberPicker lowers a value that is above the new maximum: day 31, then April, gives 30.
        monthPicker.setOnValueChangedListener { _, _, month -> dayPicker.maxValue = daysOf(month) }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // With no listener set, confirm only closes the dialog.
            listener?.onDateSelected(monthPicker.value, dayPicker.value)
            dismiss()
        }
    }

    private fun daysOf(month: Int): Int = when (month) {
        // No year is picked, so February allows the 29th.
        2 -> 29
        4, 6, 9, 11 -> 30
        else -> 31
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    fun showDialog() {
        show()
    }
}
