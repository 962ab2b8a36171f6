package com.priretia.mobs.lidle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.priretia.mobs.lidle.data.CaveSpiderMob;
import com.priretia.mobs.lidle.data.CreeperMob;
import com.priretia.mobs.lidle.data.EndermanMob;
import com.priretia.mobs.lidle.data.SkeletonMob;
import com.priretia.mobs.lidle.data.SpiderMob;
import com.priretia.mobs.lidle.data.ZombieMob;
import com.priretia.mobs.lidle.utils.mobs.CaveSpiderUtils;
import com.priretia.mobs.lidle.utils.mobs.SkeletonUtils;
import com.priretia.mobs.lidle.utils.mobs.ZombieUtils;
import com.priretia.mobs.lidle.utils.players.PlayerUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.Host;

class TougherMobsTest {
	/**
	 * This is the plugins/<name>/ data folder that JavaPluginLoader gives a plug-in named
	 * TougherMobs, resolved against the working directory.
	 */
	static final Path CONFIG = Path.of("plugins", "TougherMobs", "config.yml");
	/**
	 * Replaced by every start call, so a test that calls start twice works on a new server, world
	 * and entity set afterwards.
	 */
	Host host;

	/** A fresh server whose plug-in starts from this config, or from none. */
	Host start(String config) throws Exception {
		// Sorting paths in reverse puts files ahead of the folders holding them, as File.delete
		// fails on a non-empty folder; this keeps one test's config from leaking into the next.
		if (Files.exists(CONFIG.getParent()))
			try (Stream<Path> files = Files.walk(CONFIG.getParent())) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		// With null no file is written, so the plug-in finds an empty data folder and must produce
		// its own config.
		if (config != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, config);
		}
		host = new Host();
		// The property must name a jar or class folder holding plugin.yml, or loading throws;
		// Host.load also enables the plug-in.
		host.load(new File(System.getProperty("plugin.classes")));
		return host;
	}

	/** Full diamond armor with Protection I: rating 92, so health x4 and damage +3. */
	Player geared() {
		Player p = host.join("Steve", "world");
		// Names are built as DIAMOND_HELMET and so on; Host.equip puts each piece in its armor
		// slot by that suffix.
		for (String piece : new String[] { "HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS" })
			host.equip(p, Material.valueOf("DIAMOND_" + piece), Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		return p;
	}

	/**
	 * A substring match over every line this host's server has printed, so a line from earlier in
	 * the same test also counts.
	 */
	boolean printed(String line) {
		return host.server.output.stream().anyMatch(l -> l.contains(line));
	}

	@Test
	void enableWritesTheDefaultConfigAndReadsIt() throws Exception {
		start(null);
		// The default config is written on enable; its zombie entry is [health, damage], here 20
		// and 3.
		assertTrue(Files.readString(CONFIG).contains("zombie: [20, 3]"));
		assertEquals(20, host.spawn(EntityType.ENDERMAN, "world").getMaxHealth());
	}

	@Test
	void configuredValuesAreCheckedAsTheyAreRead() throws Exception {
		// Each list is read as [health, damage]; the asserts below give what the plug-in makes of
		// each, for example zombie [5000, -3] reads as health 2048 and damage 1.
		start("zombie: [5000, -3]\nskeleton: [-1, -1]\nspider: []\ncreeper: [1, 2, 3]\nenderman: [-5, 8]\ncave-spider: [30]\n");
		assertEquals(List.of(2048, 1), List.of(ZombieMob.getInstance().getHealth(), ZombieMob.getInstance().getDmg()));
		assertEquals(List.of(20, 2), List.of(SkeletonMob.getInstance().getHealth(), SkeletonMob.getInstance().getDmg()));
		assertEquals(List.of(20, 2), List.of(SpiderMob.getInstance().getHealth(), SpiderMob.getInstance().getDmg()));
		assertEquals(List.of(20, 49), List.of(CreeperMob.getInstance().getHealth(), CreeperMob.getInstance().getDmg()));
		assertEquals(List.of(1, 8), List.of(EndermanMob.getInstance().getHealth(), EndermanMob.getInstance().getDmg()));
		assertEquals(List.of(20, 2), List.of(CaveSpiderMob.getInstance().getHealth(), CaveSpiderMob.getInstance().getDmg()));
		// A zombie spawned after this takes the 2048 read above as its max health.
		assertEquals(2048, host.spawn(EntityType.ZOMBIE, "world").getMaxHealth());
	}

	@Test
	void tmresetRestoresTheDefaultsAndTellsOnlyPlayers() throws Exception {
		start(null);
		String defaults = Files.readString(CONFIG);
		Files.writeString(CONFIG, "zombie: [99, 9]\n");
		// tmreset is not a Host verb, so run passes the line to the plug-in command with the
		// console as sender.
		host.run("tmreset");
		assertEquals(defaults, Files.readString(CONFIG));
		assertFalse(printed("message to CONSOLE"));
		// Rewriting the edited config first makes the next check prove that the player's reset
		// rewrote it again.
		Files.writeString(CONFIG, "zombie: [99, 9]\n");
		host.command(host.join("Steve", "world"), "tmreset");
		assertEquals(defaults, Files.readString(CONFIG));
		assertTrue(printed("message to Steve: \u00a7aTougherMobs config reset!"));
	}

	@Test
	void eachMobIsScaledByTheGearOfThePlayerItFights() throws Exception {
		// Every mob gets distinct values, so a listener that read another mob's entry would fail.
		start("zombie: [30, 4]\nskeleton: [32, 5]\nspider: [34, 6]\ncave-spider: [36, 7]\ncreeper: [38, 8]\nenderman: [42, 9]\n");
		Map<EntityType, int[]> configured = Map.of(EntityType.ZOMBIE, new int[] { 30, 4 }, EntityType.SKELETON, new int[] { 32, 5 },
				EntityType.SPIDER, new int[] { 34, 6 }, EntityType.CAVE_SPIDER, new int[] { 36, 7 },
				EntityType.CREEPER, new int[] { 38, 8 }, EntityType.ENDERMAN, new int[] { 42, 9 });
		Player p = geared();
		configured.forEach((type, values) -> {
			LivingEntity mob = host.spawn(type, "world");
			assertEquals(values[0], mob.getMaxHealth(), type + " at spawn");
			// Health is restored each round because Host.damage kills an entity at 0 health and
			// removes it.
			p.setHealth(20);
			// A skeleton is shot, so the damager is an arrow whose shooter is the skeleton;
			// getDamage is read after the plug-in's handlers have run.
			double damage = (type == EntityType.SKELETON ? host.shoot(mob, p, 1) : host.hit(mob, p, 1)).getDamage();
			// The raw damage of 1 does not count: a zombie with configured damage 4 deals 4 + 3 =
			// 7 to the geared player.
			assertEquals(values[1] + 3, damage, type + "'s damage");
			// Attacking the geared player scales the mob's health by 4: a zombie's 30 becomes 120.
			assertEquals(4 * values[0], mob.getMaxHealth(), type + "'s health on its hit");
			// Current health scales with the maximum, so an unhurt mob is still full.
			assertEquals(4 * values[0], mob.getHealth(), type + " stays full");
			LivingEntity fresh = host.spawn(type, "world");
			// The player's hit scales the fresh mob before the damage lands: a zombie goes to 120,
			// then takes 10 and is left at 110.
			host.hit(p, fresh, 10);
			assertEquals(4 * values[0], fresh.getMaxHealth(), type + "'s health on the player's hit");
			assertEquals(4 * values[0] - 10, fresh.getHealth(), type + " takes the hit");
		});
	}

	@Test
	void aWoundedMobStaysWoundedWhenItsHealthIsScaled() throws Exception {
		start("zombie: [30, 4]\n");
		LivingEntity zombie = host.spawn(EntityType.ZOMBIE, "world");
		// Alex has no gear, so, as the multiplier check below shows for rating 0, the zombie stays
		// at max 30 and drops to 15.
		host.hit(host.join("Alex", "world"), zombie, 15);
		// Scaling keeps the wounded fraction: 15 of 30 becomes 60 of 120.
		host.hit(zombie, geared(), 1);
		assertEquals(120, zombie.getMaxHealth());
		assertEquals(60, zombie.getHealth());
	}

	@Test
	void gearRatingsFixTheScale() throws Exception {
		start(null);
		Player p = host.join("Steve", "world");
		assertEquals(0, PlayerUtils.getGearRating(p));
		// Rating 0 keeps health unchanged (multiplier 1) and adds no damage.
		assertEquals(1, PlayerUtils.healthMultiplier(0));
		assertEquals(0, PlayerUtils.dmgMultiplier(0));
		host.equip(p, Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 1);
		assertEquals(0, PlayerUtils.getArmorRating(p) + PlayerUtils.getEnchantmentRating(p));
		assertTrue(PlayerUtils.getGearRating(p) > 0, "the weapon in hand counts");
		p = geared();
		assertTrue(PlayerUtils.getArmorRating(p) < 90, "unenchanted armor is not the best gear");
		assertTrue(PlayerUtils.getGearRating(p) >= 90);
	}

	@Test
	void aCreeperIsChargedOnlyByAPlayerRatedFrom90() throws Exception {
		start(null);
		Player p = host.join("Steve", "world");
		for (String piece : new String[] { "HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS" })
			host.equip(p, Material.valueOf("DIAMOND_" + piece), null, 0);
		LivingEntity creeper = host.spawn(EntityType.CREEPER, "world");
		host.hit(p, creeper, 1);
		assertFalse(((org.bukkit.entity.Creeper) creeper).isPowered());
		host.hit(geared(), creeper, 1);
		assertTrue(((org.bukkit.entity.Creeper) creeper).isPowered());
	}

	@Test
	void gearAndInvisibilityAtSpawnFollowTheirKeys() throws Exception {
		// Each pass calls start, so the on and off runs share no server state.
		for (boolean on : new boolean[] { true, false }) {
			start("zombie-event: " + on + "\nskeleton-event: " + on + "\nspider-event: " + on + "\n");
			for (EntityType type : new EntityType[] { EntityType.ZOMBIE, EntityType.SKELETON }) {
				LivingEntity mob = host.spawn(type, "world");
				// Gear counts only when both a helmet and a main-hand item are set.
				assertEquals(on, mob.getEquipment().getHelmet() != null && mob.getEquipment().getItemInMainHand() != null, type + " gear");
			}
			boolean invisible = false;
			// Invisibility at spawn is random, so 200 spiders are spawned; the on case fails only
			// if none of them got it.
			for (int i = 0; i < 200; i++)
				invisible |= host.spawn(EntityType.SPIDER, "world").hasPotionEffect(PotionEffectType.INVISIBILITY);
			assertEquals(on, invisible);
		}
	}

	/**
	 * Explodes a creeper on fresh ground, its rows along X of these materials in turn, until the
	 * explosion is cancelled, at most 300 times.
	 */
	EntityExplodeEvent explodeUntilCancelled(Material... ground) {
		LivingEntity creeper = host.spawn(EntityType.CREEPER, "world");
		World world = creeper.getWorld();
		for (int i = 0; i < 300; i++) {
			// Each try moves 10 blocks along X, so fire or air left by an earlier try never falls
			// within the next 3x3 patch.
			creeper.teleport(new Location(world, 10 * i, 64, 0));
			for (int x = -1; x <= 1; x++)
				for (int z = -1; z <= 1; z++)
					world.getBlockAt(10 * i + x, 63, z).setType(ground[(x + 1) % ground.length]);
			EntityExplodeEvent event = host.explode(creeper);
			// Host leaves the blocks of a cancelled explosion in place, so the ground can be
			// checked after return.
			if (event.isCancelled())
				return event;
		}
		// null means all 300 explosions went through uncancelled, which is what a false
		// creeper-event key must give.
		return null;
	}

	@Test
	void creeperFireFollowsItsKeyAndTheBlacklist() throws Exception {
		start(null);
		EntityExplodeEvent event = explodeUntilCancelled(Material.STONE);
		assertNotNull(event);
		// Every other block left in the cancelled event's list must have fire on its +X side.
		for (int i = 0; i < event.blockList().size(); i += 2) {
			Location fire = event.blockList().get(i).getLocation();
			assertEquals(Material.FIRE, fire.getWorld().getBlockAt(fire.getBlockX() + 1, fire.getBlockY(), fire.getBlockZ()).getType());
		}
		// The middle row along X is obsidian, and all three of its blocks must come through
		// unchanged.
		event = explodeUntilCancelled(Material.STONE, Material.OBSIDIAN);
		World world = event.getEntity().getWorld();
		int x = event.getEntity().getLocation().getBlockX();
		for (int z = -1; z <= 1; z++)
			assertEquals(Material.OBSIDIAN, world.getBlockAt(x, 63, z).getType(), "blacklisted blocks never turn to fire");
		assertEquals(Material.FIRE, world.getBlockAt(x + 1, 63, 0).getType(), "fire goes next to a blacklisted block");
		// A second start gives a new server whose config turns the creeper event off.
		start("creeper-event: false\n");
		assertEquals(null, explodeUntilCancelled(Material.STONE));
	}

	@Test
	void anEndermansHitBreaksTheBlockUnderThePlayer() throws Exception {
		start(null);
		Player p = host.join("Steve", "world");
		// Host.join places the player at 0, 64, 0, so this is the block right beneath.
		Block under = p.getWorld().getBlockAt(0, 63, 0);
		host.hit(host.spawn(EntityType.ENDERMAN, "world"), p, 1);
		assertEquals(Material.AIR, under.getType());
		assertTrue(printed("drop STONE at world 0.0 63.0 0.0"));
		under.setType(Material.OBSIDIAN);
		host.hit(host.spawn(EntityType.ENDERMAN, "world"), p, 1);
		assertEquals(Material.OBSIDIAN, under.getType());
		start("enderman-event: false\n");
		// The block is fetched again, since start made a new server and world, and the old
		// reference belongs to the previous one.
		under = host.server.getWorld("world").getBlockAt(0, 63, 0);
		under.setType(Material.STONE);
		host.hit(host.spawn(EntityType.ENDERMAN, "world"), host.join("Steve", "world"), 1);
		assertEquals(Material.STONE, under.getType());
	}

	@Test
	void skeletonArrowsLiftThePlayerOnlyWhileOn() throws Exception {
		for (boolean on : new boolean[] { true, false }) {
			start("skeleton-event: " + on + "\nskeleton-levitation-duration: 77\n");
			Player p = host.join("Steve", "world");
			LivingEntity skeleton = host.spawn(EntityType.SKELETON, "world");
			// Levitation is random, so the skeleton shoots up to 200 times, stopping as soon as it
			// takes hold.
			for (int i = 0; i < 200 && !p.hasPotionEffect(PotionEffectType.LEVITATION); i++) {
				p.setHealth(20);
				host.shoot(skeleton, p, 1);
			}
			// The duration of 77 ticks proves the configured key was read; with the event off no
			// such effect appears.
			assertEquals(on, p.getActivePotionEffects().stream().anyMatch(e -> e.getDuration() == 77));
		}
	}

	@Test
	void spiderHitsMayPoisonBurnOrWebOnlyWhileOn() throws Exception {
		for (boolean on : new boolean[] { true, false }) {
			start("spider-event: " + on + "\n");
			Player p = host.join("Steve", "world");
			LivingEntity spider = host.spawn(EntityType.SPIDER, "world");
			boolean burnt = false;
			// Each effect is random, so 400 hits are made; fire is sampled every round because the
			// check after the loop would miss it once it has gone out.
			for (int i = 0; i < 400; i++) {
				p.setHealth(20);
				host.hit(spider, p, 1);
				burnt |= p.getFireTicks() > 0;
			}
			assertEquals(on, p.hasPotionEffect(PotionEffectType.POISON), "poison");
			assertEquals(on, burnt, "fire");
			// The web goes into the player's own block at 0, 64, 0.
			assertEquals(on, p.getWorld().getBlockAt(0, 64, 0).getType() == Material.WEB, "web");
		}
	}

	@Test
	void deathsDropTheTrackedMobAndSpidersShowIt() throws Exception {
		start(null);
		for (EntityType type : new EntityType[] { EntityType.ZOMBIE, EntityType.SKELETON, EntityType.CAVE_SPIDER }) {
			LivingEntity mob = host.spawn(type, "world");
			String uuid = mob.getUniqueId().toString();
			// Each type is checked against its own static UUID list, filled on spawn and emptied
			// on death.
			List<String> tracked = type == EntityType.ZOMBIE ? ZombieUtils.zombieUUID
					: type == EntityType.SKELETON ? SkeletonUtils.skeletonUUID : CaveSpiderUtils.caveSpiderUUID;
			assertTrue(tracked.contains(uuid), type + " tracked");
			host.kill(mob);
			assertFalse(tracked.contains(uuid), type + " dropped");
		}
		assertTrue(printed("particle FIREWORKS_SPARK"));
		assertTrue(printed("sound ENTITY_FIREWORK_BLAST"));
	}
}
