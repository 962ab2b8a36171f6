/*
 * Default health and damage for each hostile mob the plugin adjusts, paired with the name produced
 * by the matching Bukkit EntityType. The mob data classes copy these numbers when they are
 * created. They copy them again whenever their configured pair is missing or both values are
 * negative.
 */
package com.priretia.mobs.lidle.data;

import org.bukkit.entity.EntityType;

public enum MobValues {

    ZOMBIE (20, 3, EntityType.ZOMBIE.toString()),
    SKELETON (20, 2, EntityType.SKELETON.toString()),
    ENDERMAN (20, 7, EntityType.ENDERMAN.toString()),
    SPIDER (20, 2, EntityType.SPIDER.toString()),
    CREEPER (20, 49, EntityType.CREEPER.toString()),
    CAVE_SPIDER(20, 2, EntityType.CAVE_SPIDER.toString());

    private int health;
    private int dmg;
    private String type;

    MobValues(int health, int dmg, String type){
        this.health = health;
        this.dmg = dmg;
        this.type = type;
    }

    public int getHealth(){
        return this.health;
    }
    public String getType(){
        return this.type;
    }
    public int getDmg(){
        return this.dmg;
    }
}
