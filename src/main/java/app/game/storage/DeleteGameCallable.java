package app.game.storage;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteGameCallable implements Callable {
    public final GameDaoImpl dao;
    public final long gameId;

    public DeleteGameCallable(GameDaoImpl dao, long gameId) {
        this.dao = dao;
        this.gameId = gameId;
    }

    @Override
    public Object call() {
        // The id is bound before the transaction begins, and the statement is released last, even
        // when the delete throws.
        final SupportSQLiteStatement stmt = dao.deleteGameStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, gameId);
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteGameStatement.release(stmt);
        }
    }
}
