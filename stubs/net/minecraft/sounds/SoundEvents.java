// Stand-in for Minecraft.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent BUCKET_FILL = new SoundEvent("item.bucket.fill");
    public static final SoundEvent BUCKET_FILL_LAVA = new SoundEvent("item.bucket.fill_lava");
    public static final SoundEvent BUCKET_EMPTY = new SoundEvent("item.bucket.empty");
    public static final SoundEvent BUCKET_EMPTY_LAVA = new SoundEvent("item.bucket.empty_lava");
}
