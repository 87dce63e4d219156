/*
 * Carries one boolean from client to server, written and read as a single boolean. On arrival, the
 * handler queues a task that sets the sending player's auto pickup flag on the game thread.
 */
package uk.co.altemex.coin.packet;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

import uk.co.altemex.coin.entity.PlayerEntityExtension;

public class SendAutoPickupPacket {
    private final boolean autoPickup;

    public SendAutoPickupPacket(boolean autoPickup) {
        this.autoPickup = autoPickup;
    }

    public SendAutoPickupPacket(FriendlyByteBuf buf) {
        this(buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(autoPickup);
    }

    public void apply(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> ((PlayerEntityExtension) context.get().getPlayer()).setAutoPickup(autoPickup));
    }
}
