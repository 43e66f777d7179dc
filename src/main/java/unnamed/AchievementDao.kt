/*
 * Room data-access interface for achievement_table rows: inserts that replace rows with clashing
 * keys, bulk or single deletes, and a newest-first lookup per question bank.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.welveno.drivingtest.db.table.AchievementEntity

@Dao
interface AchievementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg ai: AchievementEntity)

    @Query("DELETE FROM achievement_table")
    fun deleteAll()

    /**
     * Sorts by id descending so the highest ids come first, and limit caps the count; for example,
     * limit 5 returns at most five rows.
     */
    @Query("SELECT * FROM achievement_table where question_bank_id=:bankId  order by id Desc limit :limit")
    fun queryLatestByBankId(bankId: String, limit: Int): MutableList<AchievementEntity>

    @Delete
    fun delete(aiInfoTable: AchievementEntity)
}
