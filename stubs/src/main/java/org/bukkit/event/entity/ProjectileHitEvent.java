// Stand-in for Bukkit's ProjectileHitEvent: an arrow has landed.
package org.bukkit.event.entity;

import org.bukkit.entity.Arrow;

public class ProjectileHitEvent {
    final Arrow arrow;

    public ProjectileHitEvent(Arrow arrow) {
        this.arrow = arrow;
    }

    public Arrow getEntity() {
        return arrow;
    }
}
