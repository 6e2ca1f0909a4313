/*
 * Immutable value of accuracy, points and rank, with equality and hashing over all three fields.
 */
package com.valravel.domain.model.statistics;

public final class SeriesStatistics {
    private final float accuracy;

    private final int points;

    private final int rank;

    public SeriesStatistics(final float accuracy, final int points, final int rank) {
        this.accuracy = accuracy;
        this.points = points;
        this.rank = rank;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public int getPoints() {
        return this.points;
    }

    public final int getRank() {
        return this.rank;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesStatistics)) {
            return false;
        }
        SeriesStatistics statistics = (SeriesStatistics) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits hash.
        return Float.compare(getAccuracy(), statistics.getAccuracy()) == 0 && getPoints() == statistics
                .getPoints() && this.rank == statistics.rank;
    }

    @Override
    public int hashCode() {
        // For example, accuracy 0.0f, points 2 and rank 3 give ((0 × 31) + 2) × 31 + 3 = 65.
        int result = Float.floatToIntBits(getAccuracy());
        result = 31 * result + getPoints();
        result = 31 * result + this.rank;
        return result;
    }

    @Override
    public String toString() {
        return "SeriesStatistics(accuracy=" + getAccuracy() + ", points=" + getPoints() + ", rank=" + this.rank + ")";
    }
}
