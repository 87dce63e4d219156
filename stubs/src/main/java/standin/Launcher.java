// Stand-in for the game: starts the mod as Forge does, joins the players named, and plays each line of standard input as the first player types or clicks it.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.client.ClientScreenInputEvent;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.EntityEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Launcher {
    public static final List<ServerPlayer> players = new ArrayList<>();
    public static final Level level = new Level(false, "minecraft:overworld");
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private static Screen screen = new InventoryScreen();

    private static class Monster extends LivingEntity implements Enemy {
        Monster(Level level, EntityType<?> type, float maxHealth) {
            super(level, type, maxHealth);
        }
    }

    public static void main(String[] args) throws Exception {
        start(Class.forName(args[0]), Arrays.copyOfRange(args, 1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            play(line);
        }
        save();
    }

    public static void start(Class<?> mod, String... names) throws Exception {
        mod.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        CommandRegistrationEvent.EVENT.invoker().register(dispatcher, null, Commands.CommandSelection.INTEGRATED);
        for (String name : names) {
            join(name);
        }
    }

    public static void join(String name) throws Exception {
        ServerPlayer player = new ServerPlayer(level, name);
        if (file(name).exists()) {
            // Player data is read back with Java object serialization here, not from the NBT files
            // Minecraft writes.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(name)))) {
                player.m_7378_((CompoundTag) in.readObject());
            }
        }
        players.add(player);
        if (players.size() == 1) {
            Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true, "minecraft:overworld"), name);
            ClientPlayerEvent.CLIENT_PLAYER_JOIN.invoker().join(Minecraft.m_91087_().f_91074_);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public static void save() throws IOException {
        for (ServerPlayer player : players) {
            CompoundTag tag = new CompoundTag();
            player.m_7380_(tag);
            file(player.m_7755_().getString()).getParentFile().mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(player.m_7755_().getString())))) {
                out.writeObject(tag);
            }
        }
    }

    /**
     * Files are named by player name in this stub, where Minecraft names player data files by
     * UUID.
     */
    private static File file(String name) {
        return new File("world/playerdata/" + name + ".dat");
    }

    public static void play(String line) {
        String[] words = line.trim().split(" ");
        ServerPlayer player = players.get(0);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        Screen.shiftDown = player.crouching = line.endsWith(" shift");
        switch (words[0]) {
            case "hold" -> player.mainHand = stack(words);
            case "carry" -> {
                player.f_36096_.m_142503_(stack(words));
                client.f_36096_.m_142503_(stack(words));
            }
            case "use" -> player.mainHand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
            case "tooltip" -> {
                Item item = Registry.f_122904_.m_7745_(new ResourceLocation(words[1]));
                List<Component> tooltip = new ArrayList<>(List.of(item.m_7626_(item.m_7968_())));
                item.m_7373_(item.m_7968_(), client.f_19853_, tooltip, null);
                tooltip.forEach(text -> System.out.println(text.getString()));
            }
            case "inv" -> {
                ServerPlayer owner = words.length > 1 ? player(words[1]) : player;
                System.out.println("Inventory " + owner.m_150109_().items + ", hand " + owner.mainHand + ", carried " + owner.f_36096_.m_142621_());
            }
            case "screen" -> screen = words[1].equals("inventory") ? new InventoryScreen() : words[1].equals("creative") ? new CreativeModeInventoryScreen() : new Screen();
            case "mouse", "click" -> {
                ClientGuiEvent.RENDER_POST.invoker().render(screen, new PoseStack(), Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                if (words[0].equals("click")) {
                    ClientScreenInputEvent.MOUSE_CLICKED_PRE.invoker().mouse(Minecraft.m_91087_(), screen, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                }
            }
            case "drag" -> {
                ClientScreenInputEvent.MOUSE_DRAGGED_PRE.invoker().mouseDragged(Minecraft.m_91087_(), screen, Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0, 0, 0);
                ClientGuiEvent.RENDER_POST.invoker().render(screen, new PoseStack(), Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
            }
            case "release" -> ClientScreenInputEvent.MOUSE_RELEASED_PRE.invoker().mouse(Minecraft.m_91087_(), screen, Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
            case "pickup" -> {
                ItemStack stack = stack(words);
                ItemEntity entity = new ItemEntity(level, stack);
                if (!dev.architectury.event.events.common.PlayerEvent.PICKUP_ITEM_PRE.invoker().canPickup(player, entity, stack).interruptsFurtherEvaluation()) {
                    player.m_150109_().m_150079_(stack);
                }
            }
            case "loot" -> {
                LootTable table = new LootTable();
                MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(words[1]), table));
                System.out.println("Loot " + table.roll(new Random()));
            }
            case "mob" -> {
                Level where = words.length > 3 && words[words.length - 1].contains(":") ? new Level(false, words[words.length - 1]) : level;
                EntityType<?> type = new EntityType<>(new ResourceLocation(words[1]));
                LivingEntity mob = line.contains(" monster") ? new Monster(where, type, Float.parseFloat(words[2])) : new LivingEntity(where, type, Float.parseFloat(words[2]));
                EntityEvent.LIVING_CHECK_SPAWN.invoker().canSpawn(mob, where, 0, 0, 0, line.contains(" spawner") ? MobSpawnType.SPAWNER : MobSpawnType.NATURAL, null);
                EntityEvent.LIVING_DEATH.invoker().die(mob, null);
            }
            case "die" -> {
                EntityEvent.LIVING_DEATH.invoker().die(player, null);
                players.set(0, new ServerPlayer(level, player.m_7755_().getString()));
                dev.architectury.event.events.common.PlayerEvent.PLAYER_CLONE.invoker().clone(player, players.get(0), false);
            }
            default -> command(line);
        }
    }

    private static ItemStack stack(String[] words) {
        return new ItemStack(Registry.f_122904_.m_7745_(new ResourceLocation(words[1])), Integer.parseInt(words[2]));
    }

    private static ServerPlayer player(String name) {
        return players.stream().filter(player -> player.m_7755_().getString().equals(name)).findFirst().orElseThrow();
    }

    private static void command(String line) {
        String who = line.contains(": /") ? line.substring(0, line.indexOf(": /")) : "";
        CommandSourceStack source = who.isEmpty() ? new CommandSourceStack(players.get(0), 4) : who.equals("console") ? new CommandSourceStack(null, 4)
                : new CommandSourceStack(player(who), 0);
        String command = line.substring(line.indexOf('/') + 1);
        try {
            if (command.endsWith("?")) {
                System.out.println(dispatcher.suggest(command.substring(0, command.length() - 1), source));
            } else {
                dispatcher.execute(command, source);
            }
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }
}
