/*
 * Pairs one saved game with its list of saved tosses, with value equality and hashing over both
 * fields. Either field may be null: equals compares through Objects.equals and hashCode counts a
 * null field as 0.
 */
package app.game.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unused")
public final class GameWithTosses {
    public SavedGame savedGame  = null;

    /**
     * The no-argument constructor leaves this empty ArrayList, while the two-argument constructor
     * stores the given list reference as is.
     */
    public List<SavedToss> savedTossList = new ArrayList<>();

    public GameWithTosses() {
    }

    public GameWithTosses(SavedGame savedGame, List<SavedToss> savedTossList) {
        this.savedGame = savedGame;
        this.savedTossList = savedTossList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GameWithTosses)) return false;
        GameWithTosses that = (GameWithTosses) other;
        return (Objects.equals(this.savedGame, that.savedGame) && Objects.equals(this.savedTossList, that.savedTossList));
    }

    @Override
    public int hashCode() {
        int result = (savedGame != null ? savedGame.hashCode() : 0);
        result = 31 * result + (savedTossList != null ? savedTossList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GameAndTosses(savedGame=" + savedGame + ", savedTossList=" + savedTossList + ")";
    }
}
