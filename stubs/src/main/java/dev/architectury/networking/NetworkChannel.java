// Stand-in for Architectury API's network channel: each message is encoded, decoded and handed to its handler on the other side.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import standin.Launcher;

public class NetworkChannel {
    private final Map<Class<?>, BiConsumer<Object, Player>> messages = new HashMap<>();

    /**
     * The id is ignored.
     */
    public static NetworkChannel create(ResourceLocation id) {
        return new NetworkChannel();
    }

    public <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) {
        messages.put(type, (message, receiver) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkManager.PacketContext context = new NetworkManager.PacketContext(receiver);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    public void sendToPlayer(ServerPlayer player, Object message) {
        // Delivered only when there is a client player and the target is the first listed player;
        // any other target gets nothing, whereas Architectury sends to any player.
        if (Minecraft.m_91087_().f_91074_ != null && player == Launcher.players.get(0)) {
            messages.get(message.getClass()).accept(message, Minecraft.m_91087_().f_91074_);
        }
    }

    public void sendToServer(Object message) {
        messages.get(message.getClass()).accept(message, Launcher.players.get(0));
    }
}
