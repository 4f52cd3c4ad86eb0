/*
 * Value object for one dart throw, which data binding and storage read directly through its public
 * final fields. equals and hashCode cover all four fields, so two tosses with the same id but
 * different rings are not equal.
 */
package app.game;

import java.util.Objects;

/**
 * One throw: its id in the game, whether it counted against the position, its section and ring.
 * Its value is section value times ring value.
 */
public final class Toss {
    public final int id;

    public final boolean counted;

    public final IconTint section;

    public final IconDrawable ring;

    public Toss(int id, boolean counted, IconTint section, IconDrawable ring) {
        this.id = id;
        this.counted = counted;
        this.section = section;
        this.ring = ring;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Toss)) return false;
        Toss that = (Toss) other;
        // Enum constants are singletons, so == compares section and ring correctly.
        return id == that.id && counted == that.counted && section == that.section && ring == that.ring;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, counted, section, ring);
    }

    @Override
    public String toString() {
        return "Toss(id=" + id + ", counted=" + counted + ", section=" + section + ", ring=" + ring + ")";
    }

    /**
     * The 23 sections in throw-pad order: 0, 1 to 20, 25 and 50.
     */
    public enum IconTint {
        /**
         * The ordinal, not the value, is what gets stored and what the tint hue is computed from.
         * Inserting or reordering constants therefore changes the meaning of saved games and the
         * colours.
         */
        ZERO(0), ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6), SEVEN(7), EIGHT(8), NINE(9),
        TEN(10), ELEVEN(11), TWELVE(12), THIRTEEN(13), FOURTEEN(14), FIFTEEN(15), SIXTEEN(16),
        SEVENTEEN(17), EIGHTEEN(18), NINETEEN(19), TWENTY(20), OUTER_BULL(25), BULL(50);

        public final int value;

        IconTint(int value) {
            this.value = value;
        }
    }

    /**
     * The rings: single, double and triple.
     */
    public enum IconDrawable {
        /**
         * For example, TWENTY with TRIPLE is 20 × 3 = 60.
         */
        SINGLE(1), DOUBLE(2), TRIPLE(3);

        public final int value;

        IconDrawable(int value) {
            this.value = value;
        }
    }
}
