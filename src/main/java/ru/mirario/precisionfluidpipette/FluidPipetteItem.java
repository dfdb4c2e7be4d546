/*
 * Implements a pipette item that holds one fluid, read from tank 0 of the item fluid-handler
 * capability attached to each stack, and moves it in amounts up to CAPACITY. Right-click drains a
 * clicked block entity's fluid handler, picks up a source fluid block (targeted by a ray trace in
 * use, or the clicked block in useOn), or, when the pipette holds at least CAPACITY of a flowing
 * fluid, places that fluid as a source block beside the clicked face. Left-click, forwarded by the
 * mod's event listener to tryTransferOnLeftClick, pushes stored fluid into a block's handler, or
 * discards it while sneaking. Every filling path goes through withSplitOnFill, so a stacked
 * pipette fills only one copy. inventoryTick keeps a filled pipette unstackable.
 */
package ru.mirario.precisionfluidpipette;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import ru.mirario.precisionfluidpipette.registry.ModItems;

public class FluidPipetteItem extends Item {
    /**
     * The pipette's full amount for every path here: free space is CAPACITY minus the stored
     * amount, a source pickup fills exactly CAPACITY, pouring needs at least CAPACITY, and the
     * durability bar and tooltip scale to it.
     */
    public static final int CAPACITY = 1000;

    public FluidPipetteItem(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Stack components are only changed on the server side.
        if (level.isClientSide()) {
            return;
        }

        // While fluid is stored, the max-stack-size component is pinned to 1 so a filled pipette
        // cannot merge with other pipettes; once empty, the override is removed and the item's
        // default stack size applies again. The value is compared first so it is not rewritten
        // every tick.
        if (getStoredAmount(stack) > 0) {
            Integer current = stack.get(DataComponents.MAX_STACK_SIZE);
            if (current == null || current != 1) {
                stack.set(DataComponents.MAX_STACK_SIZE, 1);
            }
        } else if (stack.has(DataComponents.MAX_STACK_SIZE)) {
            stack.remove(DataComponents.MAX_STACK_SIZE);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // SOURCE_ONLY stops the ray at source fluid blocks, so aiming at a pool hits the fluid
        // block itself rather than the ground beneath it.
        BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
        if (hit.getType() != HitResult.Type.BLOCK || !level.mayInteract(player, hit.getBlockPos()) || !player.mayBuild()) {
            return InteractionResultHolder.pass(stack);
        }

        UseOnContext context = new UseOnContext(player, hand, hit);
        InteractionResult result = withSplitOnFill(context, handler -> tryPickupFluidBlock(context, handler));
        if (result.consumesAction()) {
            // The hand is read again rather than reusing stack, because withSplitOnFill may have
            // put a different stack into it.
            return new InteractionResultHolder<>(result, player.getItemInHand(hand));
        }
        return InteractionResultHolder.pass(stack);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Order of precedence: a block entity with a fluid handler is drained, else a source fluid
        // at the clicked position is picked up, else the held fluid is poured into the world.
        IFluidHandler blockHandler = getBlockHandler(level, context.getClickedPos(), context.getClickedFace());
        if (blockHandler != null) {
            // The client only reports success; the transfer itself runs on the server.
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }
            return withSplitOnFill(context, handler -> extractFromBlock(context, blockHandler, handler));
        }

        IFluidHandlerItem heldHandler = getPipetteHandler(context.getItemInHand());
        if (heldHandler == null) {
            return InteractionResult.PASS;
        }

        InteractionResult pickupResult = withSplitOnFill(context, handler -> tryPickupFluidBlock(context, handler));
        // Any non-PASS outcome, including status-only SUCCESS such as a mixing refusal, stops the
        // pour; PASS comes back when the clicked block holds no source fluid.
        if (pickupResult != InteractionResult.PASS) {
            return pickupResult;
        }

        // Pouring drains the held stack's handler directly, without the single-copy split used for
        // filling.
        return tryPourIntoWorld(context, heldHandler);
    }

    public static boolean tryTransferOnLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        // Only the START action counts, so one press triggers at most one transfer.
        if (event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.START) {
            return false;
        }

        Player player = event.getEntity();
        ItemStack stack;
        InteractionHand hand;
        // When both hands hold a pipette, the main hand is used.
        if (player.getMainHandItem().is(ModItems.FLUID_PIPETTE.get())) {
            stack = player.getMainHandItem();
            hand = InteractionHand.MAIN_HAND;
        } else if (player.getOffhandItem().is(ModItems.FLUID_PIPETTE.get())) {
            stack = player.getOffhandItem();
            hand = InteractionHand.OFF_HAND;
        } else {
            return false;
        }

        // Sneaking discards the contents whatever block was clicked.
        if (player.isShiftKeyDown()) {
            if (getStoredAmount(stack) <= 0) {
                return false;
            }
            // The client answers true without changing anything so the event is cancelled on both
            // sides.
            if (event.getLevel().isClientSide()) {
                return true;
            }
            return emptyPipette(player, stack);
        }

        if (getStoredAmount(stack) <= 0) {
            return false;
        }

        IFluidHandler blockHandler = getBlockHandler(event.getLevel(), event.getPos(), event.getFace());
        if (blockHandler == null) {
            return false;
        }
        IFluidHandlerItem pipetteHandler = getPipetteHandler(stack);
        if (pipetteHandler == null) {
            return false;
        }
        if (event.getLevel().isClientSide()) {
            return true;
        }

        // A synthetic context with the hit at the block center gives transferToBlock the player,
        // hand, level and position its sound and message helpers read.
        UseOnContext context = new UseOnContext(
                event.getLevel(),
                player,
                hand,
                stack,
                new BlockHitResult(Vec3.atCenterOf(event.getPos()), event.getFace(), event.getPos(), false)
        );
        // transferToBlock returns SUCCESS even for status-only outcomes (empty pipette, full
        // target), so those also cancel the click; only a drain that yields nothing gives false.
        return transferToBlock(context, blockHandler, pipetteHandler).consumesAction();
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return getStoredAmount(stack) > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // Scales to the 13-pixel bar: 500 stored gives round(13 * 500 / 1000) = round(6.5) = 7.
        return Math.round(13.0F * getStoredAmount(stack) / CAPACITY);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return 0x3F8CFF;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        IFluidHandlerItem handler = getPipetteHandler(stack);
        // With no handler or an empty tank, the tooltip shows the empty line plus capacity;
        // otherwise one line with fluid name, amount and capacity.
        if (handler == null || handler.getFluidInTank(0).isEmpty()) {
            tooltip.add(Component.translatable("item.precision_fluid_pipette.fluid_pipette.empty")
                    .withStyle(ChatFormatting.GRAY));
            tooltip.add(Component.translatable("item.precision_fluid_pipette.fluid_pipette.capacity", CAPACITY)
                    .withStyle(ChatFormatting.DARK_GRAY));
            return;
        }

        FluidStack fluid = handler.getFluidInTank(0);
        tooltip.add(Component.translatable(
                "item.precision_fluid_pipette.fluid_pipette.contents",
                fluid.getDisplayName(),
                fluid.getAmount(),
                CAPACITY
        ).withStyle(ChatFormatting.GRAY));
    }

    // When used from a stack, the action runs on a single copy that is handed back as a filled result
    private static InteractionResult withSplitOnFill(UseOnContext context, FillAction action) {
        ItemStack original = context.getItemInHand();
        Player player = context.getPlayer();
        // The split applies only with more than one item and a player to receive the result; the
        // action then works on a one-item copy, so the held stack is not touched unless the copy
        // ends up holding fluid.
        if (original.getCount() > 1 && player != null) {
            ItemStack single = original.copyWithCount(1);
            IFluidHandlerItem tempHandler = getPipetteHandler(single);
            if (tempHandler == null) {
                return InteractionResult.PASS;
            }

            InteractionResult result = action.run(tempHandler);
            // The swap needs the server, a consuming result and fluid actually in the copy, so
            // status-only SUCCESS results leave the hand as it was. ItemUtils.createFilledResult
            // handles it the way filled buckets are handed out: one pipette leaves the held stack
            // and the filled copy goes to the player.
            if (!context.getLevel().isClientSide() && result.consumesAction() && getStoredAmount(tempHandler) > 0) {
                player.setItemInHand(context.getHand(), ItemUtils.createFilledResult(original, player, single, false));
            }
            return result;
        }

        IFluidHandlerItem handler = getPipetteHandler(original);
        if (handler == null) {
            return InteractionResult.PASS;
        }
        return action.run(handler);
    }

    private static InteractionResult extractFromBlock(UseOnContext context, IFluidHandler blockHandler, IFluidHandlerItem pipetteHandler) {
        // For example, 300 stored leaves 700 free, so at most 700 is requested from the block.
        int freeSpace = CAPACITY - getStoredAmount(pipetteHandler);
        if (freeSpace <= 0) {
            sendStatus(context, Component.translatable("message.precision_fluid_pipette.full"));
            return InteractionResult.SUCCESS;
        }

        FluidStack simulatedDrain = blockHandler.drain(freeSpace, IFluidHandler.FluidAction.SIMULATE);
        if (simulatedDrain.isEmpty()) {
            sendStatus(context, Component.translatable("message.precision_fluid_pipette.no_fluid"));
            return InteractionResult.SUCCESS;
        }

        // A copy is passed so simulatedDrain stays unchanged for building toDrain; a fill of zero
        // is reported as a mixing refusal.
        int fillable = pipetteHandler.fill(simulatedDrain.copy(), IFluidHandler.FluidAction.SIMULATE);
        if (fillable <= 0) {
            sendStatus(context, Component.translatable("message.precision_fluid_pipette.cannot_mix"));
            return InteractionResult.SUCCESS;
        }

        // The block is drained of exactly what the pipette accepted, then the pipette is filled
        // with what actually came out. Example: block holds 5000 water, pipette 300 water; 700 is
        // simulated, accepted and moved, and "extracted 700" is shown.
        FluidStack toDrain = simulatedDrain.copy();
        toDrain.setAmount(fillable);
        FluidStack drained = blockHandler.drain(toDrain, IFluidHandler.FluidAction.EXECUTE);
        int filled = pipetteHandler.fill(drained, IFluidHandler.FluidAction.EXECUTE);
        // Nothing moved despite the simulation, so the use is not consumed.
        if (filled <= 0) {
            return InteractionResult.PASS;
        }

        playTransferSound(context, SoundEvents.BUCKET_FILL);
        sendStatus(context, Component.translatable("message.precision_fluid_pipette.extracted", filled));
        return InteractionResult.SUCCESS;
    }

    private static InteractionResult transferToBlock(UseOnContext context, IFluidHandler blockHandler, IFluidHandlerItem pipetteHandler) {
        // Simulating a drain of CAPACITY reads the stored fluid and amount without removing it.
        FluidStack stored = pipetteHandler.drain(CAPACITY, IFluidHandler.FluidAction.SIMULATE);
        if (stored.isEmpty()) {
            sendStatus(context, Component.translatable("message.precision_fluid_pipette.empty"));
            return InteractionResult.SUCCESS;
        }

        int accepted = blockHandler.fill(stored.copy(), IFluidHandler.FluidAction.SIMULATE);
        if (accepted <= 0) {
            sendStatus(context, Component.translatable("message.precision_fluid_pipette.target_full"));
            return InteractionResult.SUCCESS;
        }

        FluidStack toTransfer = stored.copy();
        toTransfer.setAmount(accepted);
        // The target is filled first and the pipette then drained by exactly the amount filled, so
        // it loses only what the block took. Example: 800 stored, target takes 250, 550 remains.
        int filled = blockHandler.fill(toTransfer, IFluidHandler.FluidAction.EXECUTE);
        FluidStack drained = pipetteHandler.drain(filled, IFluidHandler.FluidAction.EXECUTE);
        if (drained.isEmpty()) {
            return InteractionResult.PASS;
        }

        playTransferSound(context, SoundEvents.BUCKET_EMPTY);
        sendStatus(context, Component.translatable("message.precision_fluid_pipette.inserted", drained.getAmount()));
        return InteractionResult.SUCCESS;
    }

    private static InteractionResult tryPickupFluidBlock(UseOnContext context, IFluidHandlerItem pipetteHandler) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        FluidState fluidState = state.getFluidState();
        // Flowing fluid or no fluid returns PASS, which lets useOn go on to pouring.
        if (fluidState.isEmpty() || !fluidState.isSource()) {
            return InteractionResult.PASS;
        }

        Fluid fluid = fluidState.getType();
        // A pickup always adds a full CAPACITY, so any stored fluid blocks it: a different fluid
        // reports a mixing refusal, the same fluid reports full even when only part full.
        if (getStoredAmount(pipetteHandler) > 0) {
            FluidStack current = pipetteHandler.getFluidInTank(0);
            if (current.getFluid() != fluid) {
                sendStatus(context, Component.translatable("message.precision_fluid_pipette.cannot_mix"));
            } else {
                sendStatus(context, Component.translatable("message.precision_fluid_pipette.full"));
            }
            return InteractionResult.SUCCESS;
        }

        // The client reports success without changing the world; removal and filling run on the
        // server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        // BucketPickup blocks remove their own fluid and return a bucket item, which is thrown
        // away here; an empty result means nothing was taken. Other source blocks are replaced
        // with air.
        if (state.getBlock() instanceof BucketPickup pickup) {
            ItemStack result = pickup.pickupBlock(context.getPlayer(), level, pos, state);
            if (result.isEmpty()) {
                return InteractionResult.PASS;
            }
        } else if (!level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE)) {
            return InteractionResult.PASS;
        }

        // The amount reported is whatever the handler accepted out of the offered CAPACITY.
        int filled = pipetteHandler.fill(new FluidStack(fluid, CAPACITY), IFluidHandler.FluidAction.EXECUTE);
        SoundEvent sound = fluid == Fluids.LAVA || fluid == Fluids.FLOWING_LAVA
                ? SoundEvents.BUCKET_FILL_LAVA
                : SoundEvents.BUCKET_FILL;
        level.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        sendStatus(context, Component.translatable("message.precision_fluid_pipette.extracted", filled));
        return InteractionResult.SUCCESS;
    }

    private static InteractionResult tryPourIntoWorld(UseOnContext context, IFluidHandlerItem pipetteHandler) {
        // A pipette holding less than CAPACITY cannot pour and passes.
        if (getStoredAmount(pipetteHandler) < CAPACITY) {
            return InteractionResult.PASS;
        }

        Fluid fluid = pipetteHandler.getFluidInTank(0).getFluid();
        // Only flowing fluids have a source block state to place; others get a status message
        // instead.
        if (!(fluid instanceof FlowingFluid)) {
            sendStatus(context, Component.translatable("message.precision_fluid_pipette.cannot_pour"));
            return InteractionResult.SUCCESS;
        }

        Level level = context.getLevel();
        // The fluid goes into the neighbor on the clicked face, which must be replaceable (air, or
        // a block such as tall grass).
        BlockPos targetPos = context.getClickedPos().relative(context.getClickedFace());
        BlockState existing = level.getBlockState(targetPos);
        if (!existing.canBeReplaced()) {
            return InteractionResult.PASS;
        }

        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        // The fluid's source state is turned into its block state for placement.
        BlockState fluidBlock = ((FlowingFluid) fluid).getSource().defaultFluidState().createLegacyBlock();
        if (!existing.isAir()) {
            // A replaceable non-air block is broken with its drops before the fluid takes its
            // place.
            level.destroyBlock(targetPos, true);
        }
        // The pipette is drained only after placement succeeds, so a failed setBlock keeps the
        // fluid.
        if (!level.setBlock(targetPos, fluidBlock, Block.UPDATE_ALL_IMMEDIATE)) {
            return InteractionResult.PASS;
        }

        pipetteHandler.drain(CAPACITY, IFluidHandler.FluidAction.EXECUTE);
        SoundEvent sound = fluid == Fluids.LAVA || fluid == Fluids.FLOWING_LAVA
                ? SoundEvents.BUCKET_EMPTY_LAVA
                : SoundEvents.BUCKET_EMPTY;
        level.playSound(null, targetPos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        sendStatus(context, Component.translatable("message.precision_fluid_pipette.poured"));
        return InteractionResult.SUCCESS;
    }

    private static boolean emptyPipette(Player player, ItemStack stack) {
        IFluidHandlerItem handler = getPipetteHandler(stack);
        if (handler == null) {
            return false;
        }

        int amount = getStoredAmount(handler);
        if (amount <= 0) {
            return false;
        }

        // The drained fluid goes nowhere; it is discarded.
        handler.drain(amount, IFluidHandler.FluidAction.EXECUTE);
        player.level().playSound(null, player.blockPosition(), SoundEvents.BUCKET_EMPTY, SoundSource.PLAYERS, 0.8F, 1.2F);
        // The true flag shows the message above the hotbar instead of in chat.
        player.displayClientMessage(Component.translatable("message.precision_fluid_pipette.emptied"), true);
        return true;
    }

    /**
     * Returns null when the stack has no item fluid-handler capability, which every caller treats
     * as PASS or zero.
     */
    private static IFluidHandlerItem getPipetteHandler(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
    }

    /**
     * Only block entities can supply a handler; plain fluid blocks give null, which makes useOn
     * fall back to pickup or pouring.
     */
    private static IFluidHandler getBlockHandler(Level level, BlockPos pos, Direction side) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity == null) {
            return null;
        }
        // The handler is requested for the clicked face, so sided tanks expose whatever they offer
        // on that side.
        return blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, side).orElse(null);
    }

    private static int getStoredAmount(ItemStack stack) {
        IFluidHandlerItem handler = getPipetteHandler(stack);
        return handler == null ? 0 : getStoredAmount(handler);
    }

    /**
     * The pipette is treated as a single tank at index 0; an empty stack counts as zero whatever
     * amount it reports.
     */
    private static int getStoredAmount(IFluidHandlerItem handler) {
        FluidStack stored = handler.getFluidInTank(0);
        return stored.isEmpty() ? 0 : stored.getAmount();
    }

    private static void sendStatus(UseOnContext context, Component message) {
        // Uses without a player skip the message.
        if (context.getPlayer() != null) {
            context.getPlayer().displayClientMessage(message, true);
        }
    }

    private static void playTransferSound(UseOnContext context, SoundEvent sound) {
        // A null player argument plays the sound to every nearby player, including the user.
        context.getLevel().playSound(null, context.getClickedPos(), sound, SoundSource.PLAYERS, 0.8F, 1.1F);
    }

    /**
     * Lets withSplitOnFill run any fill operation against whichever handler it chose, the one-item
     * copy or the held stack.
     */
    @FunctionalInterface
    private interface FillAction {
        InteractionResult run(IFluidHandlerItem handler);
    }
}
