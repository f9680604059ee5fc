package app.image;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Compose declarations that Compose keeps internal to its own Kotlin modules (the slot table's
 * anchors and checks, the material colors' composition local), reached from Java where they are
 * public, for the slot-table and theme helpers of {@link ErrorMapper}.
 */
final class ComposeInternals {

    private ComposeInternals() {
    }

    /** The slot-table location of a Compose {@link Anchor}. */
    static int anchorLocation(Object anchor) {
        return ((Anchor) anchor).getLocation$runtime_release();
    }

    /** Compose's runtime check: throws when {@code value} is false. */
    static void runtimeCheck(boolean value) {
        ComposerKt.runtimeCheck(value);
    }

    /** The composition local that holds the material theme's colors. */
    static ProvidableCompositionLocal<Colors> localColors() {
        return ColorsKt.getLocalColors();
    }
}
