/*
 * Runs the statement held in deleteAllStatement inside a database transaction and returns Kotlin's
 * Unit. The statement is acquired from the DAO's shared holder and handed back once the call
 * finishes.
 */
package app.game.storage;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAllGamesCallable implements Callable {
    public final GameDaoImpl dao;

    public DeleteAllGamesCallable(GameDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        final SupportSQLiteStatement stmt = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, and both run even when the
            // delete throws; the transaction is then left unmarked.
            dao.database.endTransaction();
            dao.deleteAllStatement.release(stmt);
        }
    }
}
