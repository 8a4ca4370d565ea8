// Stand-in for Bukkit's Player: joins at 0 64 0 with a stack of 64 arrows in hand.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    public final String name;
    public final List<String> permissions;
    public final List<String> messages = new ArrayList<>();
    public final PlayerInventory inventory = new PlayerInventory();
    public GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, World world, String... permissions) {
        this.name = name;
        this.world = world;
        this.location = new Location(0, 64, 0);
        this.permissions = Arrays.asList(permissions);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public ItemStack getItemInHand() {
        return inventory.hand;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Returns nothing and always adds an Arrow, whereas Bukkit returns the projectile it launched,
     * of the given class.
     */
    public void launchProjectile(Class<Arrow> type) {
        world.arrows.add(new Arrow(this));
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }
}
