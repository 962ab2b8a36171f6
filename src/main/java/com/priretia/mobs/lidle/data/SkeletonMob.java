/*
 * Singleton holder for skeleton health and damage, defaulting to MobValues.SKELETON. After
 * skeletonValues is filled, setValues takes index 0 as health and index 1 as damage and clamps
 * them. It resets both to the defaults if the list size is not two.
 */
package com.priretia.mobs.lidle.data;

import java.util.ArrayList;
import java.util.List;

public class SkeletonMob extends Mob{

    public static SkeletonMob instance = null;
    public static List<Integer> skeletonValues = new ArrayList<>();

    SkeletonMob(){
        this.health = MobValues.SKELETON.getHealth();
        this.dmg = MobValues.SKELETON.getDmg();
    }

    SkeletonMob(int health, int dmg){
        this.health = health;
        this.dmg = dmg;
    }

    public static SkeletonMob getInstance(){
        if(instance == null){
            instance = new SkeletonMob();
        }
        return instance;
    }

    public void useDefaults(){
        this.health = MobValues.SKELETON.getHealth();
        this.dmg = MobValues.SKELETON.getDmg();
    }

    public void setValues(){
        if(skeletonValues.size() == 2) {
            this.health = skeletonValues.get(0);
            this.dmg = skeletonValues.get(1);
            this.checkParameters();
        }
        else{
            this.useDefaults();
        }
    }

    /**
     * Order matters: the cap runs first, and the both-negative test must come before the single
     * checks. Otherwise -3 and -3 would become 1 and 1 rather than the defaults 20 and 2.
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
