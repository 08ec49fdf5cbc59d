/*
 * A value type for a latitude and longitude pair, compared and hashed field by field.
 */
package app.core;

/** A latitude and longitude in degrees. */
public final class Coordinates {
    public final float latitude;
    public final float longitude;

    public Coordinates(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // equals stays consistent with hashCode.
        return other instanceof Coordinates && Float.compare(((Coordinates) other).latitude, latitude) == 0
                && Float.compare(((Coordinates) other).longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(latitude) * 31 + Float.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "Coordinates(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
