// Stand-in for Minecraft's player argument: a name resolved among the logged-in players.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

import standin.Launcher;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        for (ServerPlayer player : Launcher.players) {
            // Only an exact player name matches here; Minecraft also accepts selectors such as @p.
            if (player.m_7755_().getString().equals(context.getArgument(name, String.class))) {
                return player;
            }
        }
        throw new CommandSyntaxException("No player was found");
    }

    public String parse(String token) {
        return token;
    }
}
