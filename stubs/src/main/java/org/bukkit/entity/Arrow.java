// Stand-in for Bukkit's Arrow: starts at its shooter's location and knows who shot it.
package org.bukkit.entity;

public class Arrow extends Entity {
    final LivingEntity shooter;

    public Arrow(LivingEntity shooter) {
        this.shooter = shooter;
        type = EntityType.ARROW;
        world = shooter.world;
        location = shooter.location;
    }

    public LivingEntity getShooter() {
        return shooter;
    }
}
