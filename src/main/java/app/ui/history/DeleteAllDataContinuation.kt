/*
 * Runs the delete-all-games callable inside a Room transaction, passing true for inTransaction, on
 * the DAO's own database.
 */
package app.ui.history

import androidx.room.CoroutinesRoom
import app.game.storage.DeleteAllGamesCallable
import app.game.storage.GameDaoImpl

suspend fun DeleteAllDataContinuation(viewModel: HistoryViewModel) {
    val repo = viewModel.repository
    // The cast throws if the DAO is any other implementation.
    val gameDao = repo.gameDao.value as GameDaoImpl
    CoroutinesRoom.execute(gameDao.database, true, DeleteAllGamesCallable(gameDao))
}
