package unnamed

object BankIdCalculator {

    /**
     * The id of a question bank: its four keys joined by "_", e.g. "2_0_1_1" for type 2, mode 0,
     * subject 1 and car category 1.
     */
    fun calculate(type: Int, mode: Int, subject: Int, categoryId: Int): String =
        "${type}_${mode}_${subject}_${categoryId}"
}
