// Stand-in for Forge 47.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<? extends T> supplier;
    private T value;
    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    /**
     * A null from the supplier is returned, unlike Forge, which throws IllegalStateException.
     */
    private T get() { if (value == null && supplier != null) value = supplier.get(); return value; }
    public boolean isPresent() { return supplier != null; }
    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(get()); }
    public <U> LazyOptional<U> map(Function<? super T, ? extends U> f) { return isPresent() ? LazyOptional.of(() -> f.apply(get())) : empty(); }
    public T orElse(T other) { return isPresent() ? get() : other; }
    public <X extends Throwable> T orElseThrow(Supplier<? extends X> ex) throws X { if (isPresent()) return get(); throw ex.get(); }
}
