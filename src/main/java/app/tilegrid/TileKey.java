/*
 * Bundles two unsigned byte bounds, their difference and several short arrays, with equals and
 * hashCode defined over their contents. The constructor stores the arrays by reference, so
 * changing them later changes both results. Both methods read the lengths of the two layer arrays,
 * so those arrays must be non-null.
 */
package app.tilegrid;

import org.bouncycastle.pqc.legacy.crypto.rainbow.util.RainbowUtil;
import org.bouncycastle.util.Arrays;

public final class TileKey {

    public final int min;
    public final int max;
    public final int span;

    public final short[][][] primaryLayers;
    public final short[][][] secondaryLayers;

    public final short[][] rows;

    public final short[] values;

    public TileKey(
        byte min, byte max,

        short[][][] primaryLayers,
        short[][][] secondaryLayers,

        short[][] rows,
        short[] grid
    ) {
        // Masking reads the byte as unsigned: (byte)0xF0 becomes 240 rather than -16, so min and
        // max lie in 0..255.
        this.min = min & 0xFF;
        this.max = max & 0xFF;
        // span is negative when max is below min; for example, min 240 and max 16 give -224.
        this.span = this.max - this.min;

        this.primaryLayers = primaryLayers;
        this.secondaryLayers = secondaryLayers;

        this.rows = rows;
        this.values = grid;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o != null && o instanceof TileKey) {
            final TileKey key = (TileKey) o;

            boolean min = this.min == key.min;
            if (min) {
                boolean max = this.max == key.max;
                if (max) {
                    boolean span = this.span == key.span;
                    if (span) {
                        // Layer counts are compared first, so the indexed loop never reads past
                        // the other key's array.
                        boolean primaries = this.primaryLayers.length == key.primaryLayers.length;

                        if (primaries) {
                            for (int i = this.primaryLayers.length - 1; i >= 0; --i) {
                                // The non-short-circuit & keeps comparing every layer after a
                                // mismatch. Each layer uses Bouncy Castle's element-wise
                                // comparison of short arrays.
                                primaries = primaries & RainbowUtil.equals(this.primaryLayers[i], key.primaryLayers[i]);
                            }
                        }

                        if (primaries) {
                            boolean secondaries = this.secondaryLayers.length == key.secondaryLayers.length;

                            if (secondaries) {
                                for (int i = this.secondaryLayers.length - 1; i >= 0; --i) {
                                    secondaries = secondaries & RainbowUtil.equals(this.secondaryLayers[i], key.secondaryLayers[i]);
                                }
                            }

                            if (secondaries) {
                                boolean rows = RainbowUtil.equals(this.rows, key.rows);
                                if (rows) {
                                    boolean values = RainbowUtil.equals(this.values, key.values);
                                    if (values) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Each part is folded in with multiplier 37. The layers are first combined among
        // themselves with multiplier 257, so layer order affects the hash.
        result = 37 * result + min;
        result = 37 * result + max;
        result = 37 * result + span;

        int n = 0;
        for (int i = 0; i != primaryLayers.length; ++i) {
            n = n * 257 + Arrays.hashCode(primaryLayers[i]);
        }
        result = 37 * result + n;

        n = 0;
        for (int i = 0; i != secondaryLayers.length; ++i) {
            n = n * 257 + Arrays.hashCode(secondaryLayers[i]);
        }
        result = 37 * result + n;

        result = 37 * result + Arrays.hashCode(rows);
        result = 37 * result + Arrays.hashCode(values);

        return result;
    }
}
