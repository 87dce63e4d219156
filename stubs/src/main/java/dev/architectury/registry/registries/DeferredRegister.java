// Stand-in for Architectury API's deferred register.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final Registry<T> registry;
    private final Map<String, RegistrySupplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, Registry<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, Registry<T> registry) {
        return new DeferredRegister<>(modId, registry);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> factory) {
        RegistrySupplier<R> supplier = new RegistrySupplier<>(factory);
        entries.put(name, supplier);
        return supplier;
    }

    public void register() {
        // Every factory runs here at once, in registration order, and each supplier's get()
        // returns null until then.
        entries.forEach((name, supplier) -> registry.register(new ResourceLocation(modId, name), supplier.create()));
    }
}
