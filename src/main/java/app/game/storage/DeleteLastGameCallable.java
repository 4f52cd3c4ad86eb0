/*
 * Executes the statement held in deleteLastStatement within a database transaction, returning
 * Kotlin's Unit. The statement is borrowed from the DAO's holder and is always released after the
 * transaction ends.
 */
package app.game.storage;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteLastGameCallable implements Callable {
    public final GameDaoImpl dao;

    public DeleteLastGameCallable(GameDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        final SupportSQLiteStatement stmt = dao.deleteLastStatement.acquire();
        dao.database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction discards the
            // change.
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteLastStatement.release(stmt);
        }
    }
}
