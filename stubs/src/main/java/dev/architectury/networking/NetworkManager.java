// Stand-in for Architectury API's packet context.
package dev.architectury.networking;

import net.minecraft.world.entity.player.Player;

public class NetworkManager {
    public record PacketContext(Player getPlayer) {
        /**
         * Runs at once on the calling thread; Architectury hands it to the game thread.
         */
        public void queue(Runnable task) {
            task.run();
        }
    }
}
