// Replacement for the Hypixel API client library: a player's BedWars stats, read by the API's own field names.
package com.kbrewster.hypixelapi.player.stats.bedwars;

import org.json.simple.JSONObject;

public class Bedwars {
    private final JSONObject json;

    public Bedwars(JSONObject json) {
        this.json = json;
    }

    /** A count the player has not got yet is 0. */
    private long count(String field) {
        Number value = (Number) json.get(field);
        return value == null ? 0 : value.longValue();
    }

    public long getExperience() {
        return count("Experience");
    }

    public long getWinstreak() {
        return count("winstreak");
    }

    public long getCoins() {
        return count("coins");
    }

    public long getWinsBedwars() {
        return count("wins_bedwars");
    }

    public long getLossesBedwars() {
        return count("losses_bedwars");
    }

    public long getFinalKillsBedwars() {
        return count("final_kills_bedwars");
    }

    public long getFinalDeathsBedwars() {
        return count("final_deaths_bedwars");
    }

    public long getBedsBrokenBedwars() {
        return count("beds_broken_bedwars");
    }

    public long getBedsLostBedwars() {
        return count("beds_lost_bedwars");
    }

    public long getGamesPlayedBedwars() {
        return count("games_played_bedwars");
    }

    public long getEightOneWinsBedwars() {
        return count("eight_one_wins_bedwars");
    }

    public long getEightOneLossesBedwars() {
        return count("eight_one_losses_bedwars");
    }

    public long getEightOneFinalKillsBedwars() {
        return count("eight_one_final_kills_bedwars");
    }

    public long getEightOneFinalDeathsBedwars() {
        return count("eight_one_final_deaths_bedwars");
    }

    public long getEightOneBedsBrokenBedwars() {
        return count("eight_one_beds_broken_bedwars");
    }

    public long getEightOneBedsLostBedwars() {
        return count("eight_one_beds_lost_bedwars");
    }

    public long getEightOneGamesPlayedBedwars() {
        return count("eight_one_games_played_bedwars");
    }

    public long getEightTwoWinsBedwars() {
        return count("eight_two_wins_bedwars");
    }

    public long getEightTwoLossesBedwars() {
        return count("eight_two_losses_bedwars");
    }

    public long getEightTwoFinalKillsBedwars() {
        return count("eight_two_final_kills_bedwars");
    }

    public long getEightTwoFinalDeathsBedwars() {
        return count("eight_two_final_deaths_bedwars");
    }

    public long getEightTwoBedsBrokenBedwars() {
        return count("eight_two_beds_broken_bedwars");
    }

    public long getEightTwoBedsLostBedwars() {
        return count("eight_two_beds_lost_bedwars");
    }

    public long getEightTwoGamesPlayedBedwars() {
        return count("eight_two_games_played_bedwars");
    }

    public long getFourThreeWinsBedwars() {
        return count("four_three_wins_bedwars");
    }

    public long getFourThreeLossesBedwars() {
        return count("four_three_losses_bedwars");
    }

    public long getFourThreeFinalKillsBedwars() {
        return count("four_three_final_kills_bedwars");
    }

    public long getFourThreeFinalDeathsBedwars() {
        return count("four_three_final_deaths_bedwars");
    }

    public long getFourThreeBedsBrokenBedwars() {
        return count("four_three_beds_broken_bedwars");
    }

    public long getFourThreeBedsLostBedwars() {
        return count("four_three_beds_lost_bedwars");
    }

    public long getFourThreeGamesPlayedBedwars() {
        return count("four_three_games_played_bedwars");
    }

    public long getFourFourWinsBedwars() {
        return count("four_four_wins_bedwars");
    }

    public long getFourFourLossesBedwars() {
        return count("four_four_losses_bedwars");
    }

    public long getFourFourFinalKillsBedwars() {
        return count("four_four_final_kills_bedwars");
    }

    public long getFourFourFinalDeathsBedwars() {
        return count("four_four_final_deaths_bedwars");
    }

    public long getFourFourBedsBrokenBedwars() {
        return count("four_four_beds_broken_bedwars");
    }

    public long getFourFourBedsLostBedwars() {
        return count("four_four_beds_lost_bedwars");
    }

    public long getFourFourGamesPlayedBedwars() {
        return count("four_four_games_played_bedwars");
    }

    public String getActiveVictoryDance() {
        return (String) json.get("activeVictoryDance");
    }

    public String getActiveKillEffect() {
        return (String) json.get("activeKillEffect");
    }

    public String getActiveKillMessages() {
        return (String) json.get("activeKillMessages");
    }

    public String getActiveDeathCry() {
        return (String) json.get("activeDeathCry");
    }

    public String getActiveProjectileTrail() {
        return (String) json.get("activeProjectileTrail");
    }

    public String getActiveNPCSkin() {
        return (String) json.get("activeNPCSkin");
    }

    public String getActiveIslandTopper() {
        return (String) json.get("activeIslandTopper");
    }
}
