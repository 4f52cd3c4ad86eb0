/*
 * Runs the delete-last-game callable inside a Room transaction on the DAO's own database.
 */
package app.score.ui

import androidx.room.CoroutinesRoom
import app.game.storage.DeleteLastGameCallable
import app.game.storage.GameDaoImpl

internal suspend fun UndoLastThrowContinuation(viewModel: ScoreViewModel) {
    val repo = viewModel.repository
    // The cast throws if the repository's DAO is not a GameDaoImpl, since only that type exposes
    // its database.
    val gameDao = repo.gameDao.value as GameDaoImpl
    CoroutinesRoom.execute(gameDao.database, true, DeleteLastGameCallable(gameDao))
}
