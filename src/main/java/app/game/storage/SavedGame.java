package app.game.storage;

@SuppressWarnings("unused")
public final class SavedGame {
    /**
     * An id of 0 is bound through nullif in the insert, so it reaches game_table as NULL.
     */
    public final long id;

    public final long timestamp;

    public final int points;

    // Bit 1 of defaults selects the default id (0), bit 2 the default timestamp (now)
    public SavedGame(long id, long timestamp, int points, int defaults) {
        // Other bits of defaults are ignored, so defaults = 3 applies both and defaults = 4
        // applies neither.
        this((defaults & 1) != 0 ? 0L : id,
                (defaults & 2) != 0 ? System.currentTimeMillis() : timestamp,
                points);
    }

    public SavedGame(long id, long timestamp, int points) {
        this.id = id;
        this.timestamp = timestamp;
        this.points = points;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SavedGame)) return false;
        SavedGame that = (SavedGame) other;
        // All three fields take part, so two saves of the same id with different points are
        // unequal.
        return (id == that.id && timestamp == that.timestamp && points == that.points);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + points;
        return result;
    }

    @Override
    public String toString() {
        return "SavedGame(id=" + id + ", timestamp=" + timestamp + ", points=" + points + ")";
    }
}
