// Stand-in for Architectury API's player events.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface PlayerEvent {
    Event<PlayerClone> PLAYER_CLONE = new Event<>(PlayerClone.class);
    Event<PickupItemPre> PICKUP_ITEM_PRE = new Event<>(PickupItemPre.class);

    interface PlayerClone {
        void clone(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean wonGame);
    }

    interface PickupItemPre {
        EventResult canPickup(Player player, ItemEntity entity, ItemStack stack);
    }
}
