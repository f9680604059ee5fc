/*
 * Base for providers backed by an ordered map from keys to providers. Subclasses receive the
 * builder's LinkedHashMap, whose insertion order is kept.
 */
package app.inject2;

import javax.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProviderMapBase<K, V, V2> implements Provider {
    public final Map<K, Provider<V>> providerMap;

    public ProviderMapBase(LinkedHashMap linkedHashMap) {
        // Stores a read-only view, not a copy, so later changes to the passed map would still be
        // visible through providerMap.
        this.providerMap = Collections.unmodifiableMap(linkedHashMap);
    }

    public abstract static class ProviderMapBuilderBase<K, V, V2> {
        // initial capacity sized for six entries
        public final LinkedHashMap<K, Provider<V>> providerMap = new LinkedHashMap<>((int) (6 / 0.75f + 1.0f));
    }
}
