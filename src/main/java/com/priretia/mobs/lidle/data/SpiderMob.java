/*
 * Keeps one lazily created spider record whose health and damage start from MobValues.SPIDER.
 * setValues expects spiderValues to hold health, then damage. With exactly two entries they are
 * written to the fields and clamped; otherwise both fields return to the defaults.
 */
package com.priretia.mobs.lidle.data;

import java.util.ArrayList;
import java.util.List;

public class SpiderMob extends Mob{

    public static SpiderMob instance = null;
    public static List<Integer> spiderValues = new ArrayList<>();

    SpiderMob(){
        this.health = MobValues.SPIDER.getHealth();
        this.dmg = MobValues.SPIDER.getDmg();
    }

    SpiderMob(int health, int dmg){
        this.health = health;
        this.dmg = dmg;
    }

    public static SpiderMob getInstance(){
        if(instance == null){
            instance = new SpiderMob();
        }
        return instance;
    }

    public void useDefaults(){
        this.health = MobValues.SPIDER.getHealth();
        this.dmg = MobValues.SPIDER.getDmg();
    }

    public void setValues(){
        if(spiderValues.size() == 2) {
            this.health = spiderValues.get(0);
            this.dmg = spiderValues.get(1);
            this.checkParameters();
        }
        else{
            this.useDefaults();
        }
    }

    /**
     * Example: health -4 with damage 6 becomes 1 and 6. Only one value is negative, so the
     * defaults are not restored.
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
