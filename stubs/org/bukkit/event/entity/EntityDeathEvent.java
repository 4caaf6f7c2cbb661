// Stand-in for Bukkit's EntityDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/**
 * Omits Bukkit's list of drops and keeps only the entity and experience.
 */
public class EntityDeathEvent {
    public LivingEntity ent;
    public int exp;

    public EntityDeathEvent(LivingEntity ent, int exp) {
        this.ent = ent;
        this.exp = exp;
    }

    public LivingEntity getEntity() {
        return ent;
    }

    public EntityType getEntityType() {
        return ent.getType();
    }

    public void setDroppedExp(int exp) {
        this.exp = exp;
    }
}
