/*
 * Holds one permission name constant, scoped to this app's package.
 */
package meltevel.hddbzwallpapers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="meltevel.hddbzwallpapers.permission.C2D_MESSAGE";
    }
}
