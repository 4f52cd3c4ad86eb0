package app.game.storage;

public final class TossDaoImpl implements TossDao {
    public final f.u.i database;
    public final f.u.e_2<SavedToss> insertAdapter;

    public TossDaoImpl(f.u.i database) {
        this.database = database;

        this.insertAdapter = new f.u.e_2<SavedToss>(database) {
            @Override
            public String c() {
                // OR ABORT makes an insert with an existing nonzero id fail; an id of 0 is bound
                // through nullif and reaches the table as NULL.
                return "INSERT OR ABORT INTO `toss_table` " +
                        "(`id`,`game_id`,`number`,`counted`,`section`,`ring`) " +
                        "VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void e(f.w.a.f.f_2 statement, SavedToss entity) {
                statement.f.bindLong(1, entity.id);
                statement.f.bindLong(2, entity.gameId);
                statement.f.bindLong(3, (long) entity.number);
                // counted is stored as 1 or 0; fillTossesMap reads any nonzero value back as true.
                statement.f.bindLong(4, (long) (entity.counted ? 1 : 0));
                statement.f.bindLong(5, (long) entity.section);
                statement.f.bindLong(6, (long) entity.ring);
            }
        };
    }
}
