/*
 * Adds a guardian command with one target argument, gated by a requires check at level 2; running
 * it fetches GuardianData through the target and passes setGuardian a value read from that same
 * target.
 */
package net.renlatro.miraculouscraft.debug;

import com.mojang.brigadier.CommandDispatcher;

import net.renlatro.miraculouscraft.world.GuardianData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;

public class ArmBoxCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("guardian")
                        .requires(commandSource -> commandSource.m_6761_(2))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(ctx -> {
                                            // The target argument is resolved twice, once for each
                                            // read.
                                            GuardianData.get(EntityArgument.m_91474_(ctx, "target").m_9236_()).setGuardian(EntityArgument.m_91474_(ctx, "target").m_20148_());
                                    // Brigadier takes the returned 1 as one success.
                                    return 1;
                                })

                        )
        );
    }
}
