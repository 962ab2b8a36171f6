/*
 * Bukkit listener that toughens skeletons. On spawn a skeleton may receive armor and weapons, and
 * its health is set. When a skeleton's arrow hits a player, the shooter's health and the arrow
 * damage follow the player's gear rating, and the player may be levitated. A player's direct hit
 * rescales the skeleton's health, and a skeleton's death is passed to SkeletonUtils for removal.
 */
package com.priretia.mobs.lidle.events;

import com.priretia.mobs.lidle.data.SkeletonMob;
import com.priretia.mobs.lidle.main.TougherMobs;
import com.priretia.mobs.lidle.utils.mobs.SkeletonUtils;
import com.priretia.mobs.lidle.utils.players.PlayerUtils;

import java.util.Random;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class SkeletonEvent implements Listener {

    TougherMobs plugin;
    public static boolean isEnabled = true;
    /**
     * Passed unchanged to SkeletonUtils.setLevitation on each levitating arrow hit.
     */
    public static int levitationDuration = 60;

    public SkeletonEvent(TougherMobs plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    @EventHandler
    public void skeletonSpawnEvent(EntitySpawnEvent e){

        EntityType type = e.getEntityType();
        Entity entity = e.getEntity();
        LivingEntity livingEntity = null;

        if(entity instanceof LivingEntity) {

            livingEntity = (LivingEntity) entity;

            if (type == EntityType.SKELETON) {
                // Armor and weapons depend on isEnabled, but the health below is set for every
                // spawned skeleton.
                if(isEnabled) {
                    SkeletonUtils.generateArmor(livingEntity);
                    SkeletonUtils.generateWeapons(livingEntity);
                }
                SkeletonUtils.setHealth(type, livingEntity);
            }
        }
    }

    @EventHandler
    public void skeletonDamageEvent(EntityDamageByEntityEvent e){

        if(e.getDamager() instanceof Arrow) {
            Arrow arrow = (Arrow) e.getDamager();
            // The damager here is the arrow, so the shooter is cast, and the type is given as
            // SKELETON explicitly rather than read from the event.
            if (arrow.getShooter() instanceof Skeleton && e.getEntity() instanceof Player) {

                Player p = (Player) e.getEntity();

                int armorRating = PlayerUtils.getGearRating(p);
                int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);
                int dmgMultiplier = PlayerUtils.dmgMultiplier(armorRating);

                SkeletonUtils.setHealth(EntityType.SKELETON, (LivingEntity) arrow.getShooter(), healthMultiplier);
                e.setDamage(SkeletonMob.getInstance().getDmg() + dmgMultiplier);

                if (isEnabled) {
                    Random rand = new Random();
                    // nextInt(100) returns 0 to 99 and the test accepts 0 through 15, so 16 of the
                    // 100 draws levitate the player.
                    if (rand.nextInt(100) <= 15) {
                        SkeletonUtils.setLevitation(p, levitationDuration);
                    }
                }
            }
        }
        else if(e.getDamager() instanceof Player && e.getEntity() instanceof  Skeleton){

            // Because any Arrow damager takes the first branch, a player's arrow hitting a
            // skeleton never reaches here; only direct player hits rescale the skeleton's health.
            Player p = (Player) e.getDamager();

            int armorRating = PlayerUtils.getGearRating(p);
            int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);

            SkeletonUtils.setHealth(e.getEntityType(), (LivingEntity) e.getEntity(), healthMultiplier);
        }
    }

    @EventHandler
    public void onSkeletonDeath(EntityDeathEvent e){

        if(e.getEntity() instanceof Skeleton){
            SkeletonUtils.removeEntity(e.getEntity());
        }
    }

}
