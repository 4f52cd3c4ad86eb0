/*
 * Runs a delete-game callable for the given id inside a Room transaction on the DAO's own
 * database.
 */
package app.ui.history

import androidx.room.CoroutinesRoom
import app.game.storage.DeleteGameCallable
import app.game.storage.GameDaoImpl

suspend fun DeleteSavedGameContinuation(
    viewModel: HistoryViewModel,
    id: Long
) {
    val repo = viewModel.repository
    // The cast throws if the repository holds a DAO other than GameDaoImpl.
    val gameDao = repo.gameDao.value as GameDaoImpl
    CoroutinesRoom.execute(gameDao.database, true, DeleteGameCallable(gameDao, id))
}
