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
        dao.database.c();
        try {
            f.u.e_2<SavedGame> adapter = dao.insertAdapter;
            f.w.a.f.f_2 stmt = adapter.a();
            long result;
            try {
                adapter.e(stmt, game);
                result = stmt.g.executeInsert();
            } catch (Throwable error) {
                adapter.d(stmt);
                throw error;
            }
            // Release the shared statement
            if (stmt == adapter.c) {
                adapter.a.set(false);
            }
            // database.j is reached only when the insert did not throw; database.f in finally runs
            // either way.
            dao.database.j();
            return result;
        } finally {
            dao.database.f();
        }
    }
}
