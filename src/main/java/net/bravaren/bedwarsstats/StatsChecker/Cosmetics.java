/*
 * Keeps one player's Bedwars stats object in a static field and returns the names of that player's
 * active cosmetics as strings: victory dance, kill effect, kill messages, death cry, projectile
 * trail, NPC skin and island topper.
 */
package net.bravaren.bedwarsstats.StatsChecker;

import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.kbrewster.hypixelapi.player.stats.bedwars.Bedwars;

public class Cosmetics {
    /**
     * Stays null until setplayer has run, and every getter checks it first.
     */
    public static Bedwars bw;

    /**
     * Overwrites the shared static field, so callers load and read it while holding TStats.class.
     */
    public static void setplayer(HypixelPlayer player) {
        // Replaces whichever player was loaded before.
        bw = player.getStats().getBedwars();
    }

    public static String getVictoryDance() {
        // The literal text "null" is the no-player marker, and it is the same in all seven
        // getters.
        if (bw == null) {
            return "null";
        }
        return bw.getActiveVictoryDance();
    }

    public static String getKillEffect() {
        if (bw == null) {
            return "null";
        }
        return bw.getActiveKillEffect();
    }

    public static String getKillMessages() {
        if (bw == null) {
            return "null";
        }
        return bw.getActiveKillMessages();
    }

    public static String getDeathCry() {
        if (bw == null) {
            return "null";
        }
        return bw.getActiveDeathCry();
    }

    public static String getProjectileTrail() {
        if (bw == null) {
            return "null";
        }
        return bw.getActiveProjectileTrail();
    }

    public static String getNPCSkin() {
        if (bw == null) {
            return "null";
        }
        return bw.getActiveNPCSkin();
    }

    public static String getIslandTopper() {
        if (bw == null) {
            return "null";
        }
        return bw.getActiveIslandTopper();
    }

}
