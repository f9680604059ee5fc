package android.compat;

import android.os.VibrationEffect;

public final class VibrationEffectCompat {

    // A repeat index of -1 plays the pattern only once.
    public static VibrationEffect createWaveform(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, -1);
    }
}
