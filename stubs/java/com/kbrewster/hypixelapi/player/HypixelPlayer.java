// Replacement for the Hypixel API client library: a player as the API gives it.
package com.kbrewster.hypixelapi.player;

import com.kbrewster.hypixelapi.player.stats.Stats;
import org.json.simple.JSONObject;

public class HypixelPlayer {
    private final JSONObject json;

    public HypixelPlayer(JSONObject json) {
        this.json = json;
    }

    public String getUuid() {
        return (String) json.get("uuid");
    }

    public String getDisplayname() {
        return (String) json.get("displayname");
    }

    /** The network level with its fraction, from networkExp. */
    public double getAbsoluteLevel() {
        Number exp = (Number) json.get("networkExp");
        return 1 - 3.5 + Math.sqrt(12.25 + 0.0008 * (exp == null ? 0 : exp.doubleValue()));
    }

    public Stats getStats() {
        return new Stats((JSONObject) json.get("stats"));
    }
}
