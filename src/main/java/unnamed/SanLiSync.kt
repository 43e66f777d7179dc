package unnamed

/**
 * Fetches the three-force (三力) questions from the server into the local bank, where
 * QuestionBankRepository.querySanLi reads them. A failed request leaves the stored questions as
 * they are.
 */
object SanLiSync {
    suspend fun sync() {
        safeCall {
            getDrivingTestApi().getThreeForceQuestions(HashMap())
        }.onSuccess { list ->
            QuestionBankDao.instance.insert(list)
        }
    }
}
