/*
 * Wraps one Architectury NetworkChannel with the id DCM.MOD_ID and "main". register binds each
 * packet class to its encode method, its buffer-reading constructor and its apply handler. The two
 * send methods push an object through that binding, either to one player or to the server.
 * register has to run on both sides before any message is sent, so that each side can encode and
 * decode the classes it meets.
 */
package uk.co.altemex.coin.packet;

import dev.architectury.networking.NetworkChannel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import uk.co.altemex.coin.DCM;

/**
 * The mod's one channel. Each message is encoded on the sending side, decoded on the receiving
 * side and handled there.
 */
public class PacketHandler {
    private static final NetworkChannel CHANNEL = NetworkChannel.create(new ResourceLocation(DCM.MOD_ID, "main"));

    public static void register() {
        // Server to client
        CHANNEL.register(SendCoinConversionRatePacket.class, SendCoinConversionRatePacket::encode, SendCoinConversionRatePacket::new, SendCoinConversionRatePacket::apply);
        CHANNEL.register(SendDisabledFeaturesPacket.class, SendDisabledFeaturesPacket::encode, SendDisabledFeaturesPacket::new, SendDisabledFeaturesPacket::apply);
        CHANNEL.register(SendCoinInventoryPacket.class, SendCoinInventoryPacket::encode, SendCoinInventoryPacket::new, SendCoinInventoryPacket::apply);
        // Client to server
        CHANNEL.register(SendAutoPickupPacket.class, SendAutoPickupPacket::encode, SendAutoPickupPacket::new, SendAutoPickupPacket::apply);
        CHANNEL.register(SendCoinDepositPacket.class, SendCoinDepositPacket::encode, SendCoinDepositPacket::new, SendCoinDepositPacket::apply);
        CHANNEL.register(SendCoinWithdrawPacket.class, SendCoinWithdrawPacket::encode, SendCoinWithdrawPacket::new, SendCoinWithdrawPacket::apply);
    }

    public static void sendToClient(Object message, Player player) {
        // The cast means this can only be called on the server with a ServerPlayer; a client-side
        // player would throw ClassCastException.
        CHANNEL.sendToPlayer((ServerPlayer) player, message);
    }

    public static void sendToServer(Object message) {
        // Used from client code; on the server, the context's player in each apply is the player
        // who sent the message.
        CHANNEL.sendToServer(message);
    }
}
