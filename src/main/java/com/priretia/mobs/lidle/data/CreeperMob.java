/*
 * Holds the shared creeper health and damage values, built lazily by getInstance from
 * MobValues.CREEPER. setValues reads the static creeperValues list, index 0 as health and index 1
 * as damage, and sends them through checkParameters. Any list size other than two resets both
 * values to the defaults.
 */
package com.priretia.mobs.lidle.data;

import java.util.ArrayList;
import java.util.List;

public class CreeperMob extends Mob{

    public static CreeperMob instance = null;
    public static List<Integer> creeperValues = new ArrayList<Integer>();

    CreeperMob(int health, int dmg){
        this.health = health;
        this.dmg = dmg;
    }

    CreeperMob(){
        this.health = MobValues.CREEPER.getHealth();
        this.dmg = MobValues.CREEPER.getDmg();
    }

    public static CreeperMob getInstance(){
        if(instance == null){
            instance = new CreeperMob();
        }
        return instance;
    }

    private void useDefaults(){
        this.health = MobValues.CREEPER.getHealth();
        this.dmg = MobValues.CREEPER.getDmg();
    }

    public void setValues(){
        if(creeperValues.size() == 2) {
            this.setHealth(creeperValues.get(0));
            this.setDmg(creeperValues.get(1));
            this.checkParameters();
        }
        else{
            this.useDefaults();
        }
    }

    /**
     * Health is capped at 2048 and negatives become 1, while zero passes unchanged. When both
     * values are negative, the defaults replace them instead.
     */
    private void checkParameters(){
        if(health > 2048){
            health = 2048;
        }
        if(dmg < 0 && health < 0){
            useDefaults();
        }
        if(health < 0){
            health = 1;
        }
        if(dmg < 0){
            dmg = 1;
        }
    }
}
