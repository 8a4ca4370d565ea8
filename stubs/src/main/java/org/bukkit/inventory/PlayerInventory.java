// Stand-in for Bukkit's PlayerInventory: only the stack in hand, empty (AIR) once used up.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    public ItemStack hand = new ItemStack(Material.ARROW, 64);

    public void removeItem(ItemStack item) {
        if (hand.getType() == item.getType()) {
            hand.amount -= item.amount;
            if (hand.amount <= 0) {
                hand = new ItemStack(Material.AIR, 0);
            }
        }
    }
}
