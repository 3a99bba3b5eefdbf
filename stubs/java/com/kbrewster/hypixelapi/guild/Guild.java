// Replacement for the Hypixel API client library: a guild as the API gives it.
package com.kbrewster.hypixelapi.guild;

import org.json.simple.JSONObject;

public class Guild {
    private final JSONObject json;

    public Guild(JSONObject json) {
        this.json = json;
    }

    public String getName() {
        return (String) json.get("name");
    }

    public String getTag() {
        return (String) json.get("tag");
    }
}
