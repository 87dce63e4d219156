/*
 * A client-to-server request to put amount coins from the carried stack into the wallet slot
 * numbered slot. It is sent as two ints, and the buffer constructor reads them in the order the
 * other constructor takes them.
 */
package uk.co.altemex.coin.packet;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

import uk.co.altemex.coin.CoinUtil;

/**
 * The client has already emptied its carried stack; the server deposits it and empties its own.
 */
public class SendCoinDepositPacket {
    private final int slot;
    private final int amount;

    public SendCoinDepositPacket(int slot, int amount) {
        this.slot = slot;
        this.amount = amount;
    }

    public SendCoinDepositPacket(FriendlyByteBuf buf) {
        this(buf.readInt(), buf.readInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(slot);
        buf.writeInt(amount);
    }

    public void apply(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            CoinUtil.depositCoins(context.get().getPlayer(), slot, amount);
            // The server's carried stack is cleared only after depositCoins has run. OverlayTest
            // shows both carried stacks ending empty, and the 10 gold beyond the 500 cap going to
            // the inventory.
            context.get().getPlayer().f_36096_.m_142503_(ItemStack.f_41583_);
        });
    }
}
