/*
 * Keeps one shared cave spider health and damage pair, created on the first getInstance call from
 * the CAVE_SPIDER row of MobValues. Callers fill the static caveSpiderValues list and then call
 * setValues. That method hands the pair to setHealth and setDmg and clamps it, or falls back to
 * the defaults when the list does not hold exactly two numbers.
 */
package com.priretia.mobs.lidle.data;

import java.util.ArrayList;
import java.util.List;

public class CaveSpiderMob extends Mob{

    public static CaveSpiderMob instance = null;
    public static List<Integer> caveSpiderValues = new ArrayList<>();

    CaveSpiderMob(){
        this.health = MobValues.CAVE_SPIDER.getHealth();
        this.dmg = MobValues.CAVE_SPIDER.getDmg();
    }

    CaveSpiderMob(int health, int dmg){
        this.health = health;
        this.dmg = dmg;
    }

    public static CaveSpiderMob getInstance(){
        if(instance == null){
            instance = new CaveSpiderMob();
        }
        return instance;
    }

    private void useDefaults(){
        this.health = MobValues.CAVE_SPIDER.getHealth();
        this.dmg = MobValues.CAVE_SPIDER.getDmg();
    }

    public void setValues(){
        if(caveSpiderValues.size() == 2) {
            this.setHealth(caveSpiderValues.get(0));
            this.setDmg(caveSpiderValues.get(1));
            this.checkParameters();
        }
        else{
            this.useDefaults();
        }
    }

    /**
     * Example: 3000 and -5 end as 2048 and 1. For -1 and -1 the defaults are restored first, so
     * the later checks find nothing negative.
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
