package com.welveno.drivingtest.db.daobase

/**
 * Entry to the app's database; the same instance as AppDatabase.getInstance().
 */
object DatabaseManager {
    fun getDatabase(): AppDatabase = AppDatabase.getInstance()
}
