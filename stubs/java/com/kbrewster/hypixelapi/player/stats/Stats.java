// Replacement for the Hypixel API client library: a player's stats, one object a game.
package com.kbrewster.hypixelapi.player.stats;

import com.kbrewster.hypixelapi.player.stats.bedwars.Bedwars;
import org.json.simple.JSONObject;

public class Stats {
    private final JSONObject json;

    public Stats(JSONObject json) {
        this.json = json;
    }

    /** Null when the player has no BedWars stats. */
    public Bedwars getBedwars() {
        JSONObject bedwars = json == null ? null : (JSONObject) json.get("Bedwars");
        return bedwars == null ? null : new Bedwars(bedwars);
    }
}
