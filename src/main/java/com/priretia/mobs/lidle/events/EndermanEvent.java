/*
 * Bukkit listener that adjusts endermen to the players they fight. EndermanUtils sets an
 * enderman's health on spawn, and again on every hit between an enderman and a player, using the
 * player's gear rating. When an enderman hits a player, the damage is replaced by the shared
 * EndermanMob damage plus a gear bonus.
 */
package com.priretia.mobs.lidle.events;

import com.priretia.mobs.lidle.data.EndermanMob;
import com.priretia.mobs.lidle.main.TougherMobs;
import com.priretia.mobs.lidle.utils.mobs.EndermanUtils;
import com.priretia.mobs.lidle.utils.players.PlayerUtils;

import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class EndermanEvent implements Listener {

    TougherMobs plugin;
    public static boolean isEnabled = true;

    public EndermanEvent(TougherMobs plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    @EventHandler
    public void endermanSpawnEvent(EntitySpawnEvent e){

        EntityType type = e.getEntityType();
        Entity entity = e.getEntity();
        LivingEntity livingEntity = null;

        // Non-living spawns are skipped before the type check, so the cast below cannot fail.
        if(entity instanceof LivingEntity){
            livingEntity = (LivingEntity) e.getEntity();
            if(type == EntityType.ENDERMAN){
                EndermanUtils.setHealth(type, livingEntity);
            }
        }
    }

    @EventHandler
    public void endermanDamageEvent(EntityDamageByEntityEvent e){

        // Example: default damage 7 plus a bonus of 2 sets the hit to 9. Block destruction is then
        // the only part that isEnabled switches off.
        if(e.getDamager() instanceof Enderman && e.getEntity() instanceof Player){

            Player p = (Player) e.getEntity();
            int armorRating = PlayerUtils.getGearRating(p);
            int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);
            int dmgMultiplier = PlayerUtils.dmgMultiplier(armorRating);

            EndermanUtils.setHealth(e.getDamager().getType(), (LivingEntity) e.getDamager(), healthMultiplier);
            e.setDamage(EndermanMob.getInstance().getDmg() + dmgMultiplier);

            if(isEnabled) {
                EndermanUtils.destroyBlocks(e);
            }
        }
        else if(e.getDamager() instanceof Player && e.getEntity() instanceof Enderman){

            // The reverse hit rescales only the enderman's health and never destroys blocks.
            Player p = (Player) e.getDamager();
            int armorRating = PlayerUtils.getGearRating(p);
            int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);
            EndermanUtils.setHealth(e.getEntityType(), (LivingEntity) e.getEntity(), healthMultiplier);
        }
    }

}
