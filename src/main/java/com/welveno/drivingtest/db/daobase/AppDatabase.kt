/*
 * Room builds one database file from the five entity tables and returns a DAO for each. Other code
 * reaches the database through the lazily built singleton in the companion. It can only be built
 * after AppInfo.init has set the context.
 */
package com.welveno.drivingtest.db.daobase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welveno.base.config.AppInfo
import com.welveno.drivingtest.db.dao.AnswerProgressDao
import com.welveno.drivingtest.db.dao.UserQuestionBankDao
import com.welveno.drivingtest.db.table.AchievementEntity
import com.welveno.drivingtest.db.table.AnswerProgressEntity
import com.welveno.drivingtest.db.table.FoundationQuestionBankEntity
import com.welveno.drivingtest.db.table.QuestionBankEntity
import com.welveno.drivingtest.db.table.UserQuestionBankEntity
import unnamed.AchievementDao
import unnamed.FoundationQuestionDao
import unnamed.QuestionBankDao

/**
 * The app's one database: the built-in and the downloaded questions, the user's answers, the page
 * progress and the exam records. DatabaseManager.getDatabase() reaches the same instance.
 */
@Database(
    entities = [
        FoundationQuestionBankEntity::class,
        QuestionBankEntity::class,
        UserQuestionBankEntity::class,
        AnswerProgressEntity::class,
        AchievementEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Version 1 has no migrations, so changing an entity's columns also needs a new version and a
 * migration.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun foundationQuestionDao(): FoundationQuestionDao
    abstract fun questionBankDao(): QuestionBankDao
    abstract fun userQuestionBankDao(): UserQuestionBankDao
    abstract fun answerProgressDao(): AnswerProgressDao
    abstract fun achievementDao(): AchievementDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(): AppDatabase {
            // The first check skips the lock once the database exists. The second check, inside
            // the lock, stops two threads that both saw null from each building a database.
            return instance ?: synchronized(this) {
                // AppInfo.context is lateinit, so calling this before AppInfo.init throws instead
                // of opening the database.
                instance ?: Room.databaseBuilder(AppInfo.context, AppDatabase::class.java, "driving_test.db")
                    .build()
                    .also { instance = it }
            }
        }
    }
}
