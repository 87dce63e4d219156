// Stand-in for Architectury API's client player event.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.player.LocalPlayer;

public interface ClientPlayerEvent {
    Event<ClientPlayerJoin> CLIENT_PLAYER_JOIN = new Event<>(ClientPlayerJoin.class);

    interface ClientPlayerJoin {
        void join(LocalPlayer player);
    }
}
