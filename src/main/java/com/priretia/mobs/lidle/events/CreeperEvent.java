/*
 * Bukkit listener that tunes creepers to the gear of the players they fight. Spawned creepers get
 * their health from CreeperUtils. When a creeper and a player hit each other, the player's gear
 * rating sets the creeper's health, and for creeper hits it also sets the damage dealt. A hit from
 * a player rated 90 or higher charges the creeper, and creeper explosions can also set fire while
 * isEnabled is true.
 */
package com.priretia.mobs.lidle.events;

import com.priretia.mobs.lidle.data.CreeperMob;
import com.priretia.mobs.lidle.main.TougherMobs;
import com.priretia.mobs.lidle.utils.mobs.CreeperUtils;
import com.priretia.mobs.lidle.utils.players.PlayerUtils;

import java.util.Random;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class CreeperEvent implements Listener {

    TougherMobs plugin;
    public static boolean isEnabled = true;

    public CreeperEvent(TougherMobs plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    @EventHandler
    public void creeperSpawnEvent(EntitySpawnEvent e){

        EntityType type = e.getEntityType();
        Entity entity = e.getEntity();
        LivingEntity livingEntity = null;

        if(entity instanceof LivingEntity){
            livingEntity = (LivingEntity) entity;
            if(type == EntityType.CREEPER){
                CreeperUtils.setHealth(type, livingEntity);
            }
        }
    }

    @EventHandler
    public void creeperDamageEvent(EntityDamageByEntityEvent e){

        // The damage becomes the shared CreeperMob damage plus the gear bonus. With the MobValues
        // default of 49 and a bonus of 1, that is 50.
        if(e.getDamager() instanceof Creeper && e.getEntity() instanceof Player){

            Player p = (Player) e.getEntity();
            int armorRating = PlayerUtils.getGearRating(p);
            int  healthMultiplier= PlayerUtils.healthMultiplier(armorRating);
            int dmgMultiplier = PlayerUtils.dmgMultiplier(armorRating);

            CreeperUtils.setHealth(e.getDamager().getType(), (LivingEntity) e.getDamager(), healthMultiplier);
            e.setDamage(CreeperMob.getInstance().getDmg() + dmgMultiplier);
        }
        else if(e.getDamager() instanceof Player && e.getEntity() instanceof Creeper){

            Player p = (Player) e.getDamager();
            int armorRating = PlayerUtils.getGearRating(p);
            int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);

            // well-geared players face charged creepers
            if(armorRating >= 90) {
                // A rating of exactly 90 already qualifies, and the creeper is charged before its
                // health is rescaled. isEnabled does not gate this step.
                Creeper creeper = (Creeper) e.getEntity();
                creeper.setPowered(true);
            }
            CreeperUtils.setHealth(e.getEntityType(), (LivingEntity) e.getEntity(), healthMultiplier);
        }
    }

    @EventHandler
    public void creeperExplosionEvent(EntityExplodeEvent e){
        if(isEnabled){
            // A new Random is made for each explosion. nextInt(5)+1 spans 1 to 5, so only the draw
            // that yields 3 calls createFireOnExplosion.
            Random rand = new Random();
            // one in five creeper explosions sets fire
            if(e.getEntity() instanceof Creeper && rand.nextInt(5)+1 == 3){
                    CreeperUtils.createFireOnExplosion(e);
            }
        }
    }

}
