/*
 * Bukkit listener that scales cave spiders to the gear of the players they fight. A spawn sets the
 * spider's health through CaveSpiderUtils. Each hit between a cave spider and a player recomputes
 * the spider's health from the player's gear rating, and a spider's death is passed to
 * CaveSpiderUtils for removal. Damage a spider deals is replaced by the shared CaveSpiderMob
 * damage plus a gear-based bonus.
 */
package com.priretia.mobs.lidle.events;

import com.priretia.mobs.lidle.data.CaveSpiderMob;
import com.priretia.mobs.lidle.main.TougherMobs;
import com.priretia.mobs.lidle.utils.mobs.CaveSpiderUtils;
import com.priretia.mobs.lidle.utils.players.PlayerUtils;

import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class CaveSpiderEvent implements Listener {

    TougherMobs plugin;
    public static boolean isEnabled = true;

    /**
     * Registering in the constructor means that creating the object is all the plugin needs to do
     * to start receiving these events.
     */
    public CaveSpiderEvent(TougherMobs plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    @EventHandler
    public void caveSpiderSpawnEvent(EntitySpawnEvent e){
        EntityType type = e.getEntityType();
        Entity entity = e.getEntity();
        LivingEntity livingEntity = null;

        if(entity instanceof LivingEntity) {
            livingEntity = (LivingEntity) entity;
            if(type == EntityType.CAVE_SPIDER) {
                CaveSpiderUtils.setHealth(type, livingEntity);
            }
        }
    }

    @EventHandler
    public void caveSpiderDamageEvent(EntityDamageByEntityEvent e){

        // Example: with shared damage 2 and a dmgMultiplier of 3 for the player's rating, the hit
        // is set to 5 regardless of the damage the event carried.
        if(e.getDamager() instanceof CaveSpider && e.getEntity() instanceof Player){

            Player p = (Player) e.getEntity();
            int gearRating = PlayerUtils.getGearRating(p);

            int healthMultiplier = PlayerUtils.healthMultiplier(gearRating);
            int dmgMultiplier = PlayerUtils.dmgMultiplier(gearRating);

            CaveSpiderUtils.setHealth(e.getDamager().getType(), (LivingEntity) e.getDamager(), healthMultiplier);
            e.setDamage(CaveSpiderMob.getInstance().getDmg() + dmgMultiplier);
        }

        else if(e.getDamager() instanceof Player && e.getEntity() instanceof CaveSpider){

            // A player striking a cave spider only rescales the spider's health; the player's own
            // damage is left as the event gave it.
            Player p = (Player) e.getDamager();
            int gearRating = PlayerUtils.getGearRating(p);
            int healthMultiplier = PlayerUtils.healthMultiplier(gearRating);

            CaveSpiderUtils.setHealth(e.getEntityType(), (LivingEntity) e.getEntity(), healthMultiplier);
        }
    }

    @EventHandler
    public void caveSpiderDeathEvent(EntityDeathEvent e){

        if(e.getEntity() instanceof CaveSpider){
            LivingEntity entity = e.getEntity();
            CaveSpiderUtils.removeEntity(entity);
        }

    }

}
