// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final List<ICapabilityProvider> capabilities = new ArrayList<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        if (!isEmpty()) {
            AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<>(ItemStack.class, this);
            MinecraftForge.EVENT_BUS.post(event);
            capabilities.addAll(event.getCapabilities().values());
        }
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public void shrink(int amount) { count -= amount; }
    public boolean is(Item other) { return item == other; }
    /**
     * Only components set on this stack count; Minecraft also reports the item's defaults, such as
     * max stack size.
     */
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public void remove(DataComponentType<?> type) { components.remove(type); }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return capabilities.stream().map(provider -> provider.getCapability(capability, null))
                .filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
    }
}
