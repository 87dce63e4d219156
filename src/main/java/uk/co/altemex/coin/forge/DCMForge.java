/*
 * Forge entry point for the "dotcoinmod" mod: the constructor points the config at dcm.json in the
 * config directory, hooks the mod event bus into Architectury, registers EventHandler on the Forge
 * and mod buses, then runs the shared DCM.init().
 */
package uk.co.altemex.coin.forge;

import dev.architectury.platform.forge.EventBuses;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.config.ConfigHandler;

@Mod("dotcoinmod")
public class DCMForge {

    public DCMForge() {
        // Assigned first, so the path is already set when DCM.init() runs.
        ConfigHandler.file = new File(FMLPaths.CONFIGDIR.get().toFile(), "dcm.json");
        EventBuses.registerModEventBus("dotcoinmod", FMLJavaModLoadingContext.get().getModEventBus());
        EventHandler eventHandler = new EventHandler();
        MinecraftForge.EVENT_BUS.register(eventHandler);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(EventHandler::clientInit);

        DCM.init();
    }
}
