package app.game.storage;

/**
 * Declares no methods; the toss insert adapter lives in TossDaoImpl.
 */
public interface TossDao {
}
