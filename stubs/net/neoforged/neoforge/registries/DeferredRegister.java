// Stand-in for NeoForge's DeferredRegister: creates and binds its entries into the
// built-in registry when that registry's RegisterEvent is posted on the bus it was registered to.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static DeferredRegister<Block> createBlocks(String modid) {
        return new DeferredRegister<>(BuiltInRegistries.BLOCK, modid);
    }

    public static DeferredRegister<Item> createItems(String modid) {
        return new DeferredRegister<>(BuiltInRegistries.ITEM, modid);
    }

    /**
     * No duplicate-name or already-registered check here; NeoForge throws for either.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
        entries.put(holder, supplier);
        return holder;
    }

    /**
     * NeoForge throws if this is called a second time; the stub adds another listener.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, this::addEntries); }

    @SuppressWarnings("unchecked") private void addEntries(RegisterEvent event) {
        if (event.getRegistry() == registry) {
            entries.forEach((holder, supplier) ->
                    ((DeferredHolder<T, T>) holder).bind(Registry.register(registry, holder.getId(), (T) supplier.get())));
        }
    }
}
