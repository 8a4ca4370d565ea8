/*
 * Turns held arrows into hand-thrown darts: right-clicking with an arrow launches one,
 * left-clicking cycles a shared mode counter through 0, 1 and 2, and arrow hits strike lightning
 * or explode by mode. The mode flags are recomputed from level at the start of every interaction,
 * before that handler increments level, so a newly chosen mode only becomes active on the player's
 * next interaction.
 */
package me.Zero.Darts;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * All mode state lives in plugin fields, so one left-click cycle changes the dart mode for every
 * permitted player's arrows on the server, not just the clicker's.
 */
public class Darts extends JavaPlugin {
	
	/**
	 * Mode index: 0 is a plain dart, 1 is lightning and 2 is explosion.
	 */
	int level = 0;
	int otm = 0;
	/**
	 * Used as a 0/1 flag, as is explode; the hit handlers only act when it equals 1.
	 */
	int lightning;
	int otmlightning = 0;
	int explode = 0;
	int otmexplode = 0;
	boolean dart;

	public void info(String info) {
		String v = "0.2";
		System.out.println("Darts " + v + " " + info);
	}

	public void onDisable() {
		info("Disabled!");
	}

	public void onEnable() {
		info("Enabled!");
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new Listener() { 
			@EventHandler
			public void onInteract(PlayerInteractEvent event) {
				Player player = event.getPlayer();
				if (player.hasPermission("darts.default") && player.getItemInHand().getType() == Material.ARROW) {
					if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
						// Launching does not consume an arrow, so the next line removes one, taken
						// from wherever the inventory holds one.
						player.launchProjectile(Arrow.class);
						player.getInventory().removeItem(new ItemStack(Material.ARROW, 1));
					}
				}
			}
				    
			@EventHandler
			public void switchLevel(PlayerInteractEvent event) {
				Player player = event.getPlayer();
				// the otm counters make the mode message show only once per mode change
				if (level == 1 && player.hasPermission("darts.lightning")) {
					lightning = 1;
					otmlightning++;
					if (otmlightning == 1) {
						event.getPlayer().sendMessage("Lighting Dart");
					}
				}
				else if (level != 1) {
					lightning = 0;
					otmlightning = 0;
				}
				if (level == 2 && player.hasPermission("darts.explosion")) {
					explode = 1;
					otmexplode++;
					if (otmexplode == 1) {
						event.getPlayer().sendMessage("Exploding Dart");
					}
					}
				else if (level != 2) {
					explode = 0;
					otmexplode = 0;
				}
				
				if (player.hasPermission("darts.default") && player.getItemInHand().getType() == Material.ARROW) {
					if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
						level++;
						// Wraps the cycle: at level 2 a left-click gives 3, which resets to 0.
						if(level > 2) {
							level = 0;
						}
					}
				}
			}
			
			@EventHandler
			public void lightning (ProjectileHitEvent event) {
				Entity entity = event.getEntity();
				Object shooter = event.getEntity().getShooter();
				// The shooter's permission is checked again at hit time, so losing darts.lightning
				// mid-flight cancels the strike.
				if (lightning == 1 && entity.getType() == EntityType.ARROW && shooter instanceof Player && ((Player) shooter).hasPermission("darts.lightning")) {
					Location hit = entity.getLocation();
					entity.getWorld().strikeLightning(hit);
				}
			}
			
			@EventHandler
			public void explode (ProjectileHitEvent event) {
				Entity entity = event.getEntity();
				Object shooter = event.getEntity().getShooter();
				if (explode == 1 && entity.getType() == EntityType.ARROW && shooter instanceof Player && ((Player) shooter).hasPermission("darts.explosion")) {
					Location hit = entity.getLocation();
					// Explosion power is 2.0.
					entity.getWorld().createExplosion(hit, 2.0F);
				}
			}
		}, this);
	}
		            
	/**
	 * Returns true for every command without doing anything.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
		
		return true;
	}
}
