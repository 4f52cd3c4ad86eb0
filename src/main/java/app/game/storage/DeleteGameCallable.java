package app.game.storage;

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
        // The id is bound before database.c, and deleteGameStatement.d runs last in finally, even
        // when the delete throws.
        final f.w.a.f.f_2 stmt = dao.deleteGameStatement.a();
        int _argIndex = 1;
        stmt.f.bindLong(_argIndex, gameId);
        dao.database.c();
        try {
            stmt.a();
            dao.database.j();
            return h.i.a;
        } finally {
            dao.database.f();
            dao.deleteGameStatement.d(stmt);
        }
    }
}
