/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package app.game.storage;

public interface GameDao {
}
