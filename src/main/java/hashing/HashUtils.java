package hashing;

/**
 * Steps of a hash code built field by field with one prime factor.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Adds the value's hash to the running hash and multiplies by the factor; a null value adds 0.
     * For example, combine("b", h, 92821) is (h + "b".hashCode()) * 92821.
     */
    public static int combine(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
