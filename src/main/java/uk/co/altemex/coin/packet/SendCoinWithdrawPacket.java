/*
 * A client-to-server request to take amount coins out of the wallet slot numbered slot, sent as
 * two ints. The server does the withdrawal through CoinUtil on its game thread, against the
 * sending player.
 */
package uk.co.altemex.coin.packet;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

import uk.co.altemex.coin.CoinUtil;

public class SendCoinWithdrawPacket {
    private final int slot;
    private final int amount;

    public SendCoinWithdrawPacket(int slot, int amount) {
        this.slot = slot;
        this.amount = amount;
    }

    public SendCoinWithdrawPacket(FriendlyByteBuf buf) {
        this(buf.readInt(), buf.readInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(slot);
        buf.writeInt(amount);
    }

    public void apply(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> CoinUtil.withdrawCoins(context.get().getPlayer(), slot, amount));
    }
}
