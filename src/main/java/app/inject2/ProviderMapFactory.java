/*
 * Turns a map of key-to-provider entries into a map of key-to-value. Each get calls every provider
 * once and returns a new read-only map in insertion order.
 */
package app.inject2;

import javax.inject.Provider;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderMapFactory<K, V> extends ProviderMapBase<K, V, V> {
    public static final int ZERO;

    public static final class ProviderMapFactoryBuilder<K, V> extends ProviderMapBase.ProviderMapBuilderBase<K, V, V> {
        /**
         * Keys are classes; a null provider throws NullPointerException, and reusing a key
         * replaces the earlier provider.
         */
        public final void put(Class cls, Provider provider2) {
            AbstractMap map = this.providerMap;
            if (provider2 == null) {
                throw new NullPointerException("provider");
            }
            map.put(cls, provider2);
        }
    }

    static {
        ZERO = 0;
        InstanceProvider.of(Collections.emptyMap());
    }

    public ProviderMapFactory(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }

    @Override
    public final Map get() {
        Map<Object, Object> map;
        Map<K, Provider<V>> map2 = this.providerMap;
        int size = map2.size();
        // The capacity keeps the map under its 0.75 load factor: 2 entries give 3, 6 entries give
        // (int)(8.0 + 1.0) = 9, and sizes at or above 2^30 are capped at Integer.MAX_VALUE.
        if (size < 3) {
            size++;
        } else if (size < 1073741824) {
            size = (int) ((size / 0.75f) + 1.0f);
        } else {
            size = Integer.MAX_VALUE;
        }
        map = (Map<Object, Object>) new LinkedHashMap(size);
        // Calls every provider on each get, so a provider that is not cached yields a fresh value
        // per call.
        for (Map.Entry<K, Provider<V>> entry : map2.entrySet()) {
            map.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(map);
    }
}
