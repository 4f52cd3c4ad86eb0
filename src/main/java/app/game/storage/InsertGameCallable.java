package app.game.storage;

import java.util.concurrent.Callable;

/**
 * Inserts one game and returns the value from executeInsert.
 */
public class InsertGameCallable implements Callable {
    public final GameDaoImpl dao;
    public final SavedGame game;

    public InsertGameCallable(GameDaoImpl dao, SavedGame game) {
        this.dao = dao;
        this.game = game;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            long result = dao.insertAdapter.insertAndReturnId(game);
            // setTransactionSuccessful is reached only when the insert did not throw; endTransaction
            // in finally runs either way.
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
