/*
 * Immutable record of one toss tied to a game through gameId, with value equality over all six
 * fields, a matching hash and a readable string. toToss converts it to the game's Toss type by
 * reading section and ring as enum ordinals.
 */
package app.game.storage;

import app.game.Toss;

@SuppressWarnings("unused")
public final class SavedToss {
    public final long id;

    public final long gameId;

    public final int number;

    public final boolean counted;

    public final int section;

    public final int ring;

    // Bit 1 of defaults selects the default id (0)
    public SavedToss(long id, long gameId, int number, boolean counted, int section, int ring,
                     int defaults) {
        // Other bits of defaults are ignored, so only odd values of defaults reset the id.
        this((defaults & 1) != 0 ? 0L : id, gameId, number, counted, section, ring);
    }

    public SavedToss(long id, long gameId, int number, boolean counted, int section, int ring) {
        this.id = id;
        this.gameId = gameId;
        this.number = number;
        this.counted = counted;
        this.section = section;
        this.ring = ring;
    }

    /**
     * section indexes Toss.IconTint and ring indexes Toss.IconDrawable by ordinal; section 0 picks
     * the first IconTint constant, while a negative value or one not below the constant count
     * throws ArrayIndexOutOfBoundsException.
     */
    public final Toss toToss() {
        return new Toss(number, counted, Toss.IconTint.values()[section],
                Toss.IconDrawable.values()[ring]);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof  SavedToss)) return false;
        SavedToss that = (SavedToss) other;
        return (id == that.id && gameId == that.gameId && number == that.number
                && counted == that.counted && section == that.section && ring == that.ring);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + Long.hashCode(gameId);
        result = 31 * result + number;
        // counted adds 1 or 0, so two tosses that differ only in counted hash differently.
        result = 31 * result + (counted ? 1 : 0);
        result = 31 * result + section;
        result = 31 * result + ring;
        return result;
    }

    @Override
    public String toString() {
        return "SavedToss(id=" + id + ", gameId=" + gameId + ", number=" + number + ", counted="
                + counted + ", section=" + section + ", ring=" + ring + ")";
    }
}
