/*
 * Plugin entry point that, on enable, reads the config, starts metrics, registers listeners, adds
 * the boss-creator permission, binds the createboss command and writes a text file naming every
 * MobValues constant. Each mob listener is built only when its config key is true, and it
 * registers itself with the plugin manager from its constructor. The static _mobArmor flag and the
 * supported-world list, filled at the end of initEvents, are shared with the listeners, which call
 * isSupportedWorld before acting. Config must be loaded before initEvents, since every flag there
 * comes from getConfig.
 */
package com.priretia.mobs.v2.lidle.main;

import com.priretia.mobs.v2.lidle.data.MobValues;
import com.priretia.mobs.v2.lidle.events.bosses.BossEvent;
import com.priretia.mobs.v2.lidle.events.custom_bosses.CustomBossEvent;
import com.priretia.mobs.v2.lidle.events.mobs.BlazeEvent;
import com.priretia.mobs.v2.lidle.events.mobs.CaveSpiderEvent;
import com.priretia.mobs.v2.lidle.events.mobs.CreeperEvent;
import com.priretia.mobs.v2.lidle.events.mobs.ElderGuardianEvent;
import com.priretia.mobs.v2.lidle.events.mobs.EndermanEvent;
import com.priretia.mobs.v2.lidle.events.mobs.EndermiteEvent;
import com.priretia.mobs.v2.lidle.events.mobs.EvokerEvent;
import com.priretia.mobs.v2.lidle.events.mobs.GhastEvent;
import com.priretia.mobs.v2.lidle.events.mobs.GuardianEvent;
import com.priretia.mobs.v2.lidle.events.mobs.HuskEvent;
import com.priretia.mobs.v2.lidle.events.mobs.MagmaCubeEvent;
import com.priretia.mobs.v2.lidle.events.mobs.PigZombieEvent;
import com.priretia.mobs.v2.lidle.events.mobs.PolarBearEvent;
import com.priretia.mobs.v2.lidle.events.mobs.ShulkerEvent;
import com.priretia.mobs.v2.lidle.events.mobs.SilverfishEvent;
import com.priretia.mobs.v2.lidle.events.mobs.SkeletonEvent;
import com.priretia.mobs.v2.lidle.events.mobs.SlimeEvent;
import com.priretia.mobs.v2.lidle.events.mobs.SpiderEvent;
import com.priretia.mobs.v2.lidle.events.mobs.StrayEvent;
import com.priretia.mobs.v2.lidle.events.mobs.VexEvent;
import com.priretia.mobs.v2.lidle.events.mobs.VindicatorEvent;
import com.priretia.mobs.v2.lidle.events.mobs.WitchEvent;
import com.priretia.mobs.v2.lidle.events.mobs.ZombieEvent;
import com.priretia.mobs.v2.lidle.fun.LootBat;
import com.priretia.mobs.v2.lidle.main.command.BossCreatorCommand;
import com.priretia.mobs.v2.lidle.players.GlobalDamageEvents;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class TougherMobs extends JavaPlugin {
	public static final String PLUGIN_NAME = "TougherMobs";
	public static final String PLUGIN_VERSION = " v2.2.2";
	public static final String PLUGIN_AUTHOR = " by Kestrel";
	
	/**
	 * The version and author pieces begin with a space, so the joined message is spaced without
	 * extra separators.
	 */
	public static final String PLUGIN_MSG = PLUGIN_NAME + PLUGIN_VERSION + PLUGIN_AUTHOR;
	
	private static final String BOSS_CREATOR_PERMISSION = "toughermobs.createboss";
	
	/**
	 * Starts true and keeps that value until initEvents reads mob-armor; ZombieEvent reads it on
	 * each zombie spawn.
	 */
	public static boolean _mobArmor = true;
	
	public static Permission _bossCreator = new Permission(BOSS_CREATOR_PERMISSION);
	
	/**
	 * Empty until initEvents loads supported-worlds, so before that isSupportedWorld returns false
	 * for every name.
	 */
	private static List<String> supported_worlds = new ArrayList<String>();
	

	
	@Override
	public void onEnable() {
      getLogger().info(PLUGIN_MSG + " enabled!");
        
      init();
	}


	@Override
	public void onDisable() {
		getLogger().info(PLUGIN_MSG + " disabled!");
		
		// Writes the bundled config.yml only when no config file exists; runtime changes held in
		// getConfig are not saved by this call.
		saveDefaultConfig();		
	}
	
	/**
	 * Config comes first because initEvents reads its feature flags from getConfig.
	 */
	private void init() {
		initConfig();
		initMetrics();
		initEvents();
		initPermissions();
		initCommands();
		initSupportedMobsTxtFile();
	}
	
	private void initConfig() {
      // Makes keys missing from the server's config.yml fall back to the bundled defaults, then
      // writes the bundled file if none exists yet.
      getConfig().options().copyDefaults(true);
      saveDefaultConfig();
	}
	
	private void initPermissions() {
		this.getServer().getPluginManager().addPermission(_bossCreator);
	}
	
	private void initMetrics() {
	      // A failure here is only logged, so the plugin keeps enabling without metrics.
	      try {
	          Metrics metrics = new Metrics(this);
	          metrics.start();
	      } catch (IOException e) {
	          getLogger().info(e.getMessage());
	      } 
	}
	
	private void initEvents() {
		
		// Each listener's constructor registers it, so building it is all that's needed; a false
		// or missing key leaves that mob type untouched. Static settings such as custom_moves are
		// assigned before the listener is built.
		if (getConfig().getBoolean("blaze")) {
			BlazeEvent.custom_moves = getConfig().getBoolean("blaze-attacks");
			new BlazeEvent(this);
	    }
		
		if (getConfig().getBoolean("bosses")) {
			new BossEvent(this);
		}

		if (getConfig().getBoolean("cave-spider")) {
			new CaveSpiderEvent(this);
		}
		
		if (getConfig().getBoolean("creeper")) {
			CreeperEvent.custom_moves = getConfig().getBoolean("creeper-fire-explosion");
			CreeperEvent.blacklistedCreeperBlocks = getConfig().getIntegerList("blacklisted-creeper-blocks");
			new CreeperEvent(this);
		}
		
		if (getConfig().getBoolean("elder-guardian")) {
			new ElderGuardianEvent(this);
		}
		
		if (getConfig().getBoolean("enderman")) {
			EndermanEvent.blackListedEndermanBlocks = getConfig().getIntegerList("blacklisted-enderman-blocks");
			EndermanEvent.custom_moves = getConfig().getBoolean("enderman-destroy");
			new EndermanEvent(this);
		}
		
		if (getConfig().getBoolean("endermite")) {
			new EndermiteEvent(this);
		}
		
		if (getConfig().getBoolean("evoker")) {
			new EvokerEvent(this);
		}
		
		if (getConfig().getBoolean("ghast")) {
			new GhastEvent(this);
		}
		
		if (getConfig().getBoolean("guardian")) {
			new GuardianEvent(this);
		}
		
		if (getConfig().getBoolean("husk")) {
			new HuskEvent(this);
		}
		
		if (getConfig().getBoolean("magma-cube")) {
			new MagmaCubeEvent(this);
		}
		
		if (getConfig().getBoolean("pig-zombie")) {
			new PigZombieEvent(this);
		}
		
		if (getConfig().getBoolean("polar-bear")) {
			PolarBearEvent.custom_moves = getConfig().getBoolean("polar-bear-attacks");
			new PolarBearEvent(this);
		}
		
		if (getConfig().getBoolean("shulker")) {
			new ShulkerEvent(this);
		}
		
		if (getConfig().getBoolean("silverfish")) {
			new SilverfishEvent(this);
		}
		
		if (getConfig().getBoolean("skeleton")) {
			SkeletonEvent.custom_moves = getConfig().getBoolean("skeleton-levitation");
			new SkeletonEvent(this);
		}
		
		if (getConfig().getBoolean("slime")) {
			new SlimeEvent(this);
		}
		
		if (getConfig().getBoolean("spider")) {
			SpiderEvent.custom_moves = getConfig().getBoolean("spider-attacks");
			new SpiderEvent(this);
		}
		
		if (getConfig().getBoolean("stray")) {
			new StrayEvent(this);
		}
		
		if (getConfig().getBoolean("vex")) {
			new VexEvent(this);
		}
		
		if (getConfig().getBoolean("vindicator")) {
			new VindicatorEvent(this);
		}
		
		if (getConfig().getBoolean("witch")) {
			new WitchEvent(this);
		}
		
		if (getConfig().getBoolean("zombie")) {
			new ZombieEvent(this);
		}	
		
		if (getConfig().getBoolean("loot-bat")) {
			new LootBat(this);
		}	
		
		// These two are registered regardless of config.
		new GlobalDamageEvents(this);
		
		new CustomBossEvent(this);

		// Read after the listeners are built; until here _mobArmor keeps its true default.
		_mobArmor = getConfig().getBoolean("mob-armor");
		
		// Replaces the list, so names are matched exactly as written in config.
		supported_worlds = getConfig().getStringList("supported-worlds");
	}
	
	public void initCommands() {	
				
		this.getCommand("createboss").setExecutor(new BossCreatorCommand());

	}
	
	public void initSupportedMobsTxtFile() {
		// INIT FILE PATH
		try {
			// The path is relative to the server's working directory, and FileWriter truncates, so
			// the file is rewritten on every enable.
			File file = new File("plugins//TougherMobs//Supported Mob Types.txt");
			
			FileWriter fw = new FileWriter(file);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("Supported Mobs for Bosses: ");
			bw.newLine();
			
			// One line per MobValues constant, in declaration order, using its toString.
			for (MobValues mv : MobValues.values()) {
				bw.write(mv.toString());
				bw.newLine();
			}
			bw.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Matches with List.contains, so it is exact and case-sensitive: with supported-worlds
	 * [world], "world" returns true and "World" false.
	 */
	public static boolean isSupportedWorld(String worldName) {
		if (supported_worlds.contains(worldName)) {
			return true;
		}
		
		return false;
	}
}
