/*
 * Maps device-type codes 1 to 7 to lower-case or upper-case names. It also has two small helpers
 * that drive an Encoder: one writes four flags in a fixed order, and one runs a WriteCallback with
 * a boxed index before finishing the encoder.
 */
package app.booking.details;

import app.callback.WriteCallback;
import app.encoding.EncodedResult;
import app.encoding.Encoder;
import app.encoding.WriteTarget;

public final class DeviceType {
    /**
     * Codes 1 to 7 give "mobile" through "other". Any other value reaches the final throw of null,
     * which raises a NullPointerException.
     */
    public static String lowerName(int type) {
        if (type == 1) {
            return "mobile";
        }
        if (type == 2) {
            return "desktop";
        }
        if (type == 3) {
            return "tablet";
        }
        if (type == 4) {
            return "tv";
        }
        if (type == 5) {
            return "gaming_console";
        }
        if (type == 6) {
            return "bot";
        }
        if (type == 7) {
            return "other";
        }
        throw null;
    }

    /**
     * Flags are written in argument order, so a reader must decode them first to fourth; the
     * result comes from buildResult after the last flag.
     */
    public static EncodedResult buildFlags(Encoder encodingBuilder, boolean first, boolean second, boolean third, boolean fourth) {
        encodingBuilder.writeFlag(first);
        encodingBuilder.writeFlag(second);
        encodingBuilder.writeFlag(third);
        encodingBuilder.writeFlag(fourth);
        return encodingBuilder.buildResult();
    }

    /**
     * The callback runs before finish(flags), so whatever it writes is already in the encoder when
     * it is finished.
     */
    public static void invokeWithIndex(int index, WriteCallback writerCallback, WriteTarget writerTarget, Encoder encodingBuilder, int flags) {
        writerCallback.invoke(writerTarget, encodingBuilder, Integer.valueOf(index));
        encodingBuilder.finish(flags);
    }

    /**
     * Throwing null raises a NullPointerException, whatever obj is.
     */
    public static void fail(Object obj) {
        throw null;
    }

    /**
     * Uses the same codes as lowerName, but an unknown code returns the string "null" instead of
     * throwing: 5 gives "GAMING_CONSOLE", 9 gives "null".
     */
    public static String upperName(int type) {
        return type == 1 ? "MOBILE" : type == 2 ? "DESKTOP" : type == 3 ? "TABLET" : type == 4 ? "TV" : type == 5 ? "GAMING_CONSOLE" : type == 6 ? "BOT" : type == 7 ? "OTHER" : "null";
    }
}
