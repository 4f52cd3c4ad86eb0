package app.game.storage;

import java.util.concurrent.Callable;

public class DeleteAllGamesCallable implements Callable {
    public final GameDaoImpl dao;

    public DeleteAllGamesCallable(GameDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        // Deletes every row of game_table in one statement; an empty table is not an error.
        final f.w.a.f.f_2 stmt = dao.deleteAllStatement.a();
        dao.database.c();
        try {
            stmt.a();
            dao.database.j();
            return h.i.a;
        } finally {
            dao.database.f();
            dao.deleteAllStatement.d(stmt);
        }
    }
}
