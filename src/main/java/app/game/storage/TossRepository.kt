/*
 * Wraps the Room database singleton for the game history. gamesFlow runs the game query through
 * GetGamesWithTossesCallable and re-runs it inside a transaction after writes to either table.
 * saveTosses writes in two steps, and the second step needs the row id that the first returns.
 */
package app.game.storage

import android.app.Application
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.game.Toss
import com.brareno.dartstrainingcalculator.database.DartsDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Saves finished games with their tosses and serves the saved games as a flow that Room re-runs
 * whenever either table changes.
 */
class TossRepository(application: Application) {
    private val database = DartsDatabase.companion.getInstance(application)

    val gameDao: Lazy<GameDao> = lazy { database.gameDao() }

    val tossDao: Lazy<TossDao> = lazy { database.tossDao() }

    /**
     * Reading gameDao.value here forces the lazy DAO as soon as the repository is built.
     */
    @JvmField
    val gamesFlow: Flow<List<GameWithTosses>> = CoroutinesRoom.createFlow(
        database, true, arrayOf("toss_table", "game_table"),
        GetGamesWithTossesCallable(gameDao.value as GameDaoImpl, RoomSQLiteQuery.acquire("SELECT * FROM game_table", 0))
    ) as Flow<List<GameWithTosses>>

    /**
     * Inserts the game (id and time by default) and then its tosses under the new game id.
     */
    suspend fun saveTosses(points: Int, tosses: List<Toss>) {
        val gameId = CoroutinesRoom.execute(
            database, true, InsertGameCallable(gameDao.value as GameDaoImpl, SavedGame(0, 0, points, 3))
        ) as Long
        // Section and ring are stored by ordinal, so the order of the Toss enums is part of the
        // stored format.
        val savedTosses = tosses.map { SavedToss(0, gameId, it.id, it.counted, it.section.ordinal, it.ring.ordinal) }
        CoroutinesRoom.execute(database, true, InsertTossesCallable(tossDao.value as TossDaoImpl, savedTosses))
    }
}
