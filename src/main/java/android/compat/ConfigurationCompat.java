/*
 * Writes a color mode value straight into a Configuration's public colorMode field.
 */
package android.compat;

import android.content.res.Configuration;

public final class ConfigurationCompat {

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
