/*
 * Maps small integer codes to fixed labels: source codes 1 to 3, vehicle types 1 and 2, category
 * codes 1 and 2, and a restriction flag for types 1 to 9.
 */
package app.constants;

public final class ConstantNames {

    public static String sourceLabel(int source) {
        switch (source) {
            case 1: return "user";
            case 2: return "synthetics";
            case 3: return "ci_test";

            // Unknown source codes throw a NullPointerException, because throwing a null reference
            // does so.
            default: throw null;
        }
    }

    public static boolean isRestricted(int type) {
        // Only types 2, 7 and 8 are restricted, while 1, 3 to 6 and 9 are not; any other type
        // throws a NullPointerException.
        switch (type) {
            case 1: return false;
            case 2: return true;

            case 3: return false;
            case 4: return false;

            case 5: return false;
            case 6: return false;

            case 7: return true;
            case 8: return true;

            case 9: return false;

            default: throw null;
        }
    }

    public static String vehicleTypeName(int type) {
        switch (type) {
            case 1: return "regular";
            case 2: return "wheelchair";

            default: throw null;
        }
    }

    /**
     * Unknown types return the four-character string "null", not a null reference, while
     * vehicleTypeName throws instead.
     */
    public static String vehicleTypeEnumName(int type) {
        switch (type) {
            case 1: return "REGULAR";
            case 2: return "WHEELCHAIR";

            default: return "null";
        }
    }

    public static String sourceEnumName(int source) {
        switch (source) {
            case 1: return "USER";
            case 2: return "SYNTHETICS";
            case 3: return "CI_TEST";

            default: return "null";
        }
    }

    public static String categoryEnumName(int category) {
        switch (category) {
            case 1: return "SUPERTYPE";
            case 2: return "COMMON";

            default: return "null";
        }
    }
}
