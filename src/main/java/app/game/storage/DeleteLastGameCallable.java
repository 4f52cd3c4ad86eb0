package app.game.storage;

import java.util.concurrent.Callable;

public class DeleteLastGameCallable implements Callable {
    public final GameDaoImpl dao;

    public DeleteLastGameCallable(GameDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        // Deletes the game with the highest id; with no games nothing changes and the call still
        // returns normally.
        final f.w.a.f.f_2 stmt = dao.deleteLastStatement.a();
        dao.database.c();
        try {
            stmt.a();
            dao.database.j();
            return h.i.a;
        } finally {
            dao.database.f();
            dao.deleteLastStatement.d(stmt);
        }
    }
}
