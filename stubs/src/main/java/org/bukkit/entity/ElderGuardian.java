// Stand-in for the Bukkit API (no registry serves it): an elder guardian, a kind of guardian.
package org.bukkit.entity;

public class ElderGuardian extends Guardian {
}
