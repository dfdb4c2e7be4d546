// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class Registries {
    public static final ResourceKey<Item> ITEM = new ResourceKey<>("minecraft:item");
    public static final ResourceKey<DataComponentType<?>> DATA_COMPONENT_TYPE = new ResourceKey<>("minecraft:data_component_type");
}
