// Stand-in for Architectury API's record of the mod event buses.
package dev.architectury.platform.forge;

import net.minecraftforge.eventbus.api.IEventBus;

public class EventBuses {
    /**
     * Records nothing, unlike Architectury, which keeps the bus per mod id.
     */
    public static void registerModEventBus(String modId, IEventBus bus) {
    }
}
