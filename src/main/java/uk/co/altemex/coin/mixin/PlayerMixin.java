/*
 * The wallet and the flag live as fields on the player object itself. Two injections at the tail
 * of m_7380_ and m_7378_ copy them into the player's CompoundTag and back out of it, so the state
 * survives a save and rejoin, as JoinTest checks.
 */
package uk.co.altemex.coin.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import uk.co.altemex.coin.entity.CoinData;
import uk.co.altemex.coin.entity.PlayerEntityExtension;

/**
 * Gives every player a wallet, starting at zero, and an auto pickup choice, both kept in the
 * player's saved data.
 */
@Mixin(value = Player.class, remap = false)
public abstract class PlayerMixin implements PlayerEntityExtension {
    /**
     * Each player instance gets its own wallet when it is built; setCoinData replaces this object
     * instead of copying values into it.
     */
    private CoinData coinData = new CoinData();
    private boolean autoPickup = false;

    @Override
    public CoinData getCoinData() {
        return coinData;
    }

    @Override
    public void setCoinData(CoinData coinData) {
        this.coinData = coinData;
    }

    @Override
    public boolean isAutoPickupEnabled() {
        return autoPickup;
    }

    @Override
    public void setAutoPickup(boolean autoPickup) {
        this.autoPickup = autoPickup;
    }

    /**
     * Runs after the game's own method has filled the tag, so these two keys sit beside the
     * player's other data.
     */
    @Inject(method = "m_7380_", at = @At("TAIL"))
    private void saveCoinData(CompoundTag tag, CallbackInfo info) {
        // Stored as one int array in tier order, index 0 to 3 for copper to platinum (the same
        // order SendCoinInventoryPacket uses); the load side reads the indices in this same order.
        tag.m_128385_("dcmCoins", new int[] {coinData.getValue(0), coinData.getValue(1), coinData.getValue(2), coinData.getValue(3)});
        tag.m_128379_("dcmAutoPickup", autoPickup);
    }

    @Inject(method = "m_7378_", at = @At("TAIL"))
    private void loadCoinData(CompoundTag tag, CallbackInfo info) {
        // A tag without the key leaves the wallet as it was constructed.
        if (tag.m_128441_("dcmCoins")) {
            int[] coins = tag.m_128465_("dcmCoins");
            coinData.setAll(coins[0], coins[1], coins[2], coins[3]);
        }
        // Replaced on every load, but JoinTest shows that a later message from the client can
        // still set it after a join.
        autoPickup = tag.m_128471_("dcmAutoPickup");
    }
}
