/*
 * Turns arrows into a throwable dart: right-clicking with an arrow in hand fires one, and
 * per-player lightning and explosive modes, toggled through the darts command, add effects where
 * arrows land. The command handler writes the two player maps, and the hit handlers only read
 * them, so a mode set by command applies to every later arrow that player shoots, including arrows
 * fired from a bow.
 */
package me.Zero.Darts;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Darts extends JavaPlugin {

    /**
     * Only key presence marks a mode as on; the stored value is always true, and turning a mode
     * off removes the key.
     */
    public Map<Player, Boolean> lightning = new HashMap<>();
    public Map<Player, Boolean> explosive = new HashMap<>();
    protected Darts log;
    int level = 0;

    /**
     * Writes to standard output, not the server logger, with the plugin name and a version
     * prefixed.
     */
    public void info(String info) {
        String v = "0.2";
        System.out.println("Darts " + v + " " + info);
    }

    public void onDisable() {
        info("Disabled!");
    }

    public void onEnable() {
        info("Enabled!");
        final PluginManager pm = this.getServer().getPluginManager();

        // One anonymous listener holds all three handlers, so it can read the plugin's mode maps
        // directly.
        pm.registerEvents(new Listener() {

            @EventHandler
            public void onInteract(PlayerInteractEvent event) {
                Player player = event.getPlayer();

                if (player.hasPermission("darts.default")) {
                    // Both air and block right-clicks fire, so a player facing a block still
                    // throws the dart.
                    if (player.getItemInHand().getType() == Material.ARROW) {
                        if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                            player.launchProjectile(Arrow.class);
                            // Creative and spectator players keep their arrows, while survival and
                            // adventure players lose one from the inventory per throw.
                            if (player.getGameMode() == GameMode.SURVIVAL || player.getGameMode() == GameMode.ADVENTURE) {
                                player.getInventory().removeItem(new ItemStack(Material.ARROW, 1));
                            }
                        }
                    }
                }
            }

            // Both hit handlers react to the same event, so with both modes on, one arrow both
            // strikes lightning and explodes.
            @EventHandler
            public void lightning(ProjectileHitEvent event) {
                Entity entity = event.getEntity();
                // The map is keyed by Player, but a lookup with the shooter as a LivingEntity
                // still matches, because containsKey relies on equals.
                LivingEntity player = event.getEntity().getShooter();

                if (lightning.containsKey(player)) {
                    if (entity.getType() == EntityType.ARROW) {
                        Location hit = entity.getLocation();
                        entity.getWorld().strikeLightning(hit);

                    }
                }
            }

            @EventHandler
            public void explode(ProjectileHitEvent event) {
                LivingEntity player = event.getEntity().getShooter();
                Entity entity = event.getEntity();

                if (explosive.containsKey(player)) {
                    if (entity.getType() == EntityType.ARROW) {
                        Location hit = entity.getLocation();
                        entity.getWorld().createExplosion(hit, 2);
                    }
                }
            }

        }, this);

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The label check accepts either the full name or the short form d, ignoring case.
        if (commandLabel.equalsIgnoreCase("darts") || commandLabel.equalsIgnoreCase("d")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Darts are for players only");
                return true;
            }
            Player player = (Player) sender;

            // Each later check reads args[0], so an empty argument list must return here first.
            if (args.length == 0) {
                player.sendMessage("Format: /darts <Type>");
                return true;
            }

            String lightningS = "lightning";
            String explosiveS = "explosive";
            String list = "list";

            // Each second call toggles back, so two calls to /darts lightning turn the mode on and
            // then off again.
            if (lightningS.equalsIgnoreCase(args[0]) && player.hasPermission("darts.lightning")) {
                if (!lightning.containsKey(player)) {
                    lightning.put(player, true);
                    player.sendMessage("Lightning Darts enabled");
                } else if (lightning.containsKey(player)) {
                    lightning.remove(player);
                    player.sendMessage("Lightning Darts disabled");
                }
            } else {
                if (lightningS.equalsIgnoreCase(args[0])) {
                    player.sendMessage("You do not have enough permissions to use this dart");
                }
            }
            if ((explosiveS.equalsIgnoreCase(args[0])) && player.hasPermission("darts.explosion")) {
                if (!explosive.containsKey(player)) {
                    explosive.put(player, true);
                    player.sendMessage("Explosive Darts enabled");
                } else {
                    if (explosive.containsKey(player)) {
                        explosive.remove(player);
                        player.sendMessage("Explosive Darts disabled");
                    }
                }
            } else {
                if (explosiveS.equalsIgnoreCase(args[0])) {
                    player.sendMessage("You do not have enough permissions to use this dart");
                }
            }

            if (list.equalsIgnoreCase(args[0])) {
                player.sendMessage("Avalable Darts: [" + lightningS + "]" + " " + "[" + explosiveS + "]");
            }

            // Extra arguments still take effect: /darts lightning x toggles lightning and also
            // prints the format hint.
            if (args.length > 1) {
                player.sendMessage("Format: /darts <Type>");
            }

        }

        // Returning true on every path stops Bukkit from sending its own usage message.
        return true;
    }
}
