// Stand-in for RxCache (io.rx_cache2): true drops the cached answer so the data is fetched again.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
