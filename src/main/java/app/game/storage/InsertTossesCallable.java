package app.game.storage;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertTossesCallable implements Callable {
    public final TossDaoImpl dao;
    public final List tosses;

    public InsertTossesCallable(TossDaoImpl dao, List tosses) {
        this.dao = dao;
        this.tosses = tosses;
    }

    @Override
    public Object call() {
        dao.database.c();
        try {
            f.u.e_2 adapter = dao.insertAdapter;
            f.w.a.f.f_2 stmt = adapter.a();
            try {
                // All tosses reuse one statement and rebind all six placeholders each time; the
                // first failing insert throws and skips database.j.
                for (Object toss : tosses) {
                    adapter.e(stmt, toss);
                    stmt.g.executeInsert();
                }
            } finally {
                // Runs once after the loop, whether or not an insert failed; an empty list inserts
                // nothing and still reaches database.j.
                adapter.d(stmt);
            }
            dao.database.j();
            return h.i.a;
        } finally {
            dao.database.f();
        }
    }
}
