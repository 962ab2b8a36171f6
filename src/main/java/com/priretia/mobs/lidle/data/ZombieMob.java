/*
 * Shared zombie health and damage, taken from MobValues.ZOMBIE when getInstance first creates the
 * object. Filling zombieValues with health, then damage, and calling setValues applies them after
 * clamping. Otherwise the defaults are restored.
 */
package com.priretia.mobs.lidle.data;

import java.util.ArrayList;
import java.util.List;

public class ZombieMob extends Mob{

    public static ZombieMob instance = null;
    public static List<Integer> zombieValues = new ArrayList<>();

    ZombieMob(){
        this.health = MobValues.ZOMBIE.getHealth();
        this.dmg = MobValues.ZOMBIE.getDmg();
    }

    ZombieMob(int health, int dmg){
        this.health = health;
        this.dmg = dmg;
    }

    public static ZombieMob getInstance(){
        if(instance == null){
            instance = new ZombieMob();
        }
        return instance;
    }

    public void useDefaults(){
        this.health = MobValues.ZOMBIE.getHealth();
        this.dmg = MobValues.ZOMBIE.getDmg();
    }

    public void setValues(){
        if(zombieValues.size() == 2) {
            this.health = zombieValues.get(0);
            this.dmg = zombieValues.get(1);
            this.checkParameters();
        }
        else{
            this.useDefaults();
        }
    }

    /**
     * Example: health 2049 and damage -1 end as 2048 and 1. A damage of 0 is kept as 0, because
     * only negatives are replaced.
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
