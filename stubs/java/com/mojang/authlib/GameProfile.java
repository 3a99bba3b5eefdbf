// Stand-in for the client's account profile of a player.
package com.mojang.authlib;

public class GameProfile {
    private final String name;

    /**
     * Name only here; authlib's constructor takes a UUID and a name.
     */
    public GameProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
