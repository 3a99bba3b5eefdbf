package net.bravaren.bedwarsstats.StatsChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import com.kbrewster.hypixelapi.guild.Guild;
import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.sun.net.httpserver.HttpServer;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;
import standin.ApiServer;

/** The rules that the lookups rest on. */
public class StatsRulesTest {
    private static HypixelPlayer player(String json) throws Exception {
        return new HypixelPlayer((JSONObject) new JSONParser().parse(json));
    }

    /** Points TStats at a player with these BedWars stats. */
    private static void bedwars(String stats) throws Exception {
        // Nests the fragment under stats.Bedwars, the place the helpers read it from.
        TStats.setplayer(player("{\"stats\":{\"Bedwars\":{" + stats + "}}}"));
    }

    private static String level(long experience, boolean filter) throws Exception {
        // Only Experience is set, so every other BedWars value is absent.
        bedwars("\"Experience\":" + experience);
        return TStats.getlvl(filter);
    }

    @Test
    public void levelTiersAndTheTwentyStarFilter() throws Exception {
        // Tiers by colour: §7 below 100, then §f, §6, §b and §2 for each further hundred, and §4
        // from 500 on.
        assertEquals("§8Lvl: 1 ✭", level(5000, true));
        // 87000 experience gives level 20, which the filter turns into "-1", while 92000 gives 21
        // and is kept.
        assertEquals("-1", level(87000, true));
        assertEquals("§fLvl: §720 ✭", level(87000, false));
        assertEquals("§fLvl: §721 ✭", level(92000, true));
        assertEquals("§fLvl: §f107 ✭", level(510000, true));
        assertEquals("§fLvl: §6207 ✭", level(1000000, true));
        assertEquals("§fLvl: §b310 ✭", level(1500000, true));
        assertEquals("§fLvl: §2412 ✭", level(2000000, true));
        assertEquals("§fLvl: §4514 ✭", level(2500000, true));
        assertEquals("§fLvl: §4616 ✭", level(3000000, true));
        // star keeps the level from the last getlvl call, here 616.
        assertEquals(616, TStats.star);
    }

    private static String ratio(String kind, long over, long under, boolean filter) throws Exception {
        // Any kind other than WLR or FKDR sets beds, and BBLR takes no filter argument.
        switch (kind) {
            case "WLR":
                bedwars("\"wins_bedwars\":" + over + ",\"losses_bedwars\":" + under);
                return TStats.getWinLossRatio(filter);
            case "FKDR":
                bedwars("\"final_kills_bedwars\":" + over + ",\"final_deaths_bedwars\":" + under);
                return TStats.getFinalKDRatio(filter);
            default:
                bedwars("\"beds_broken_bedwars\":" + over + ",\"beds_lost_bedwars\":" + under);
                return TStats.getBedsBrokeBedsLost();
        }
    }

    @Test
    public void winLossRatioBandsZeroCasesAndFilter() throws Exception {
        // A zero divisor gives N/A, not an infinite ratio.
        assertEquals("N/A", ratio("WLR", 5, 0, false));
        assertEquals("§7WLR: <1", ratio("WLR", 1, 3, false));
        assertEquals("-1", ratio("WLR", 1, 3, true));
        // With the filter, 29 wins to 10 losses is dropped, while 30 to 10 is kept and shown as 3.
        assertEquals("-1", ratio("WLR", 29, 10, true));
        assertEquals("§fWLR: §73", ratio("WLR", 30, 10, true));
        // Bands: 4 is §7, 5 to 8 are §f, 9 to 15 are §6, and 16 is §4.
        assertEquals(Arrays.asList("§fWLR: §74", "§fWLR: §f5", "§fWLR: §f8", "§fWLR: §69", "§fWLR: §615", "§fWLR: §416"),
                Arrays.asList(ratio("WLR", 4, 1, false), ratio("WLR", 5, 1, false), ratio("WLR", 8, 1, false),
                        ratio("WLR", 9, 1, false), ratio("WLR", 15, 1, false), ratio("WLR", 16, 1, false)));
    }

    @Test
    public void finalKillDeathRatioBandsZeroCasesAndFilter() throws Exception {
        assertEquals("N/A", ratio("FKDR", 5, 0, false));
        assertEquals("§7FKDR: <1", ratio("FKDR", 2, 3, false));
        // 2 to 1 is dropped by the FKDR filter but shown as §72 without it.
        assertEquals("-1", ratio("FKDR", 2, 1, true));
        assertEquals("§fFKDR: §72", ratio("FKDR", 2, 1, false));
        // Bands with the filter on: 6 is §7, 7 to 10 §f, 11 to 20 §6, 21 to 30 §2, and 31 §4.
        assertEquals(Arrays.asList("§fFKDR: §76", "§fFKDR: §f7", "§fFKDR: §f10", "§fFKDR: §611", "§fFKDR: §620", "§fFKDR: §221",
                        "§fFKDR: §230", "§fFKDR: §431"),
                Arrays.asList(ratio("FKDR", 6, 1, true), ratio("FKDR", 7, 1, true), ratio("FKDR", 10, 1, true), ratio("FKDR", 11, 1, true),
                        ratio("FKDR", 20, 1, true), ratio("FKDR", 21, 1, true), ratio("FKDR", 30, 1, true), ratio("FKDR", 31, 1, true)));
    }

    @Test
    public void bedsBrokenLostRatioBandsAndZeroCases() throws Exception {
        assertEquals("N/A", ratio("BBLR", 5, 0, false));
        assertEquals("§7BBLR: <1", ratio("BBLR", 1, 2, false));
        // Bands: 1 and 2 are §7, 3 §f, 4 §6, 5 §2, and 6 §4.
        assertEquals(Arrays.asList("§fBBLR: §71", "§fBBLR: §72", "§fBBLR: §f3", "§fBBLR: §64", "§fBBLR: §25", "§fBBLR: §46"),
                Arrays.asList(ratio("BBLR", 1, 1, false), ratio("BBLR", 2, 1, false), ratio("BBLR", 3, 1, false),
                        ratio("BBLR", 4, 1, false), ratio("BBLR", 5, 1, false), ratio("BBLR", 6, 1, false)));
    }

    @Test
    public void modeRatiosBelowOneAreLabelledLessThanOne() throws Exception {
        // EightOne reads the keys with the eight_one_ prefix.
        EightOne.setplayer(player("{\"stats\":{\"Bedwars\":{\"eight_one_wins_bedwars\":1,\"eight_one_losses_bedwars\":3,"
                + "\"eight_one_final_kills_bedwars\":2,\"eight_one_final_deaths_bedwars\":3,\"eight_one_beds_broken_bedwars\":1,\"eight_one_beds_lost_bedwars\":2}}}"));
        assertEquals(Arrays.asList("§7WLR: <1", "§7FKDR: <1", "§7BBLR: <1"),
                Arrays.asList(EightOne.getWinLossRatio(false), EightOne.getFinalKDRatio(false), EightOne.getBedsBrokeBedsLost()));
    }

    @Test
    public void perGameAveragesAreRoundedToTwoPlacesOrNotApplicableWhateverTheLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, so it is put back in finally.
        Locale.setDefault(Locale.GERMANY); // a comma for the decimal separator
        try {
            bedwars("\"final_kills_bedwars\":25,\"beds_broken_bedwars\":2,\"games_played_bedwars\":10");
            // 25 final kills in 10 games gives 2.5 with a point, despite the German locale.
            assertEquals("§fAvg. Final Kills per game: §e2.5", TStats.AvgFinalKillspergame());
            assertEquals("§fAvg. Beds Broken per game: §e0.2", TStats.AvgBedsBrokenpergame());
            // Overall games played is left out, so the TStats averages become N/A.
            bedwars("\"eight_two_final_kills_bedwars\":2,\"eight_two_games_played_bedwars\":3,\"four_three_final_kills_bedwars\":7,"
                    + "\"four_three_beds_broken_bedwars\":3,\"four_three_games_played_bedwars\":4,\"four_four_final_kills_bedwars\":5,"
                    + "\"four_four_beds_broken_bedwars\":1,\"four_four_games_played_bedwars\":2");
            // bw is filled by the TStats.setplayer call inside bedwars, and these mode classes
            // read it directly.
            EightTwo.bw = FourThree.bw = FourFour.bw = TStats.bw;
            // 2 final kills in 3 games is 0.666…, rounded to 0.67; beds broken is missing, so that
            // average is N/A.
            assertEquals("§fAvg. Final Kills per game: §e0.67", EightTwo.AvgFinalKillspergame());
            assertEquals("N/A", EightTwo.AvgBedsBrokenpergame());
            assertEquals("N/A", TStats.AvgFinalKillspergame());
            // FourThree: 7/4 and 3/4; FourFour: 5/2 and 1/2.
            assertEquals(Arrays.asList("§fAvg. Final Kills per game: §e1.75", "§fAvg. Beds Broken per game: §e0.75",
                            "§fAvg. Final Kills per game: §e2.5", "§fAvg. Beds Broken per game: §e0.5"),
                    Arrays.asList(FourThree.AvgFinalKillspergame(), FourThree.AvgBedsBrokenpergame(), FourFour.AvgFinalKillspergame(),
                            FourFour.AvgBedsBrokenpergame()));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void withoutBedWarsStatsEveryClassGivesItsNoPlayerMarkers() throws Exception {
        // Has a stats object without Bedwars.
        HypixelPlayer parkour = player("{\"displayname\":\"Parkour\",\"stats\":{\"Parkour\":{}}}");
        TStats.setplayer(parkour);
        EightOne.setplayer(parkour);
        EightTwo.setplayer(parkour);
        FourThree.setplayer(parkour);
        FourFour.setplayer(parkour);
        Cosmetics.setplayer(parkour);
        // The same markers in the same order for every class: "-1" for the level, the win streak
        // and the counts, and N/A for the ratios and averages.
        String markers = "[-1, -1, N/A, N/A, N/A, N/A, N/A, -1, -1, -1]";
        assertEquals(markers, Arrays.asList(TStats.getlvl(false), TStats.getWinstreak(), TStats.getWinLossRatio(false), TStats.getFinalKDRatio(false),
                TStats.getBedsBrokeBedsLost(), TStats.AvgFinalKillspergame(), TStats.AvgBedsBrokenpergame(), TStats.getWins(), TStats.getCoins(),
                TStats.getgameplay()).toString());
        assertEquals(markers, Arrays.asList(EightOne.getlvl(false), EightOne.getWinstreak(), EightOne.getWinLossRatio(false), EightOne.getFinalKDRatio(false),
                EightOne.getBedsBrokeBedsLost(), EightOne.AvgFinalKillspergame(), EightOne.AvgBedsBrokenpergame(), EightOne.getWins(), EightOne.getLoss(),
                EightOne.getgameplay()).toString());
        assertEquals(markers, Arrays.asList(EightTwo.getlvl(false), EightTwo.getWinstreak(), EightTwo.getWinLossRatio(false), EightTwo.getFinalKDRatio(false),
                EightTwo.getBedsBrokeBedsLost(), EightTwo.AvgFinalKillspergame(), EightTwo.AvgBedsBrokenpergame(), EightTwo.getWins(), EightTwo.getLoss(),
                EightTwo.getgameplay()).toString());
        assertEquals(markers, Arrays.asList(FourThree.getlvl(false), FourThree.getWinstreak(), FourThree.getWinLossRatio(false), FourThree.getFinalKDRatio(false),
                FourThree.getBedsBrokeBedsLost(), FourThree.AvgFinalKillspergame(), FourThree.AvgBedsBrokenpergame(), FourThree.getWins(), FourThree.getLoss(),
                FourThree.getgameplay()).toString());
        assertEquals(markers, Arrays.asList(FourFour.getlvl(false), FourFour.getWinstreak(), FourFour.getWinLossRatio(false), FourFour.getFinalKDRatio(false),
                FourFour.getBedsBrokeBedsLost(), FourFour.AvgFinalKillspergame(), FourFour.AvgBedsBrokenpergame(), FourFour.getWins(), FourFour.getLoss(),
                FourFour.getgameplay()).toString());
        // The missing item comes back as the text "null".
        assertEquals("null", Cosmetics.getVictoryDance());
    }

    @Test
    public void guildIdFromTheApiOrNullTextAndErrors() throws Exception {
        // Accepts only "key", so a call with "wrong" is refused.
        HttpServer server = ApiServer.start(0, new File("stubs/data"), "key");
        // HypixelStats reads the API base from this property, so it is cleared in finally.
        System.setProperty("hypixel.api", "http://localhost:" + server.getAddress().getPort());
        try {
            // A stub player in a guild gets that guild's id.
            assertEquals("5e1f00000000000000000001", HypixelStats.getGuildId("6a1b9c0d2e3f40516273849506a7b8c9", "key"));
            // A stub player without a guild gets the text "null" rather than a null value.
            assertEquals("null", HypixelStats.getGuildId("3c4d5e6f708192a3b4c5d6e7f8091a2b", "key"));
            try {
                HypixelStats.getGuildId("6a1b9c0d2e3f40516273849506a7b8c9", "wrong");
                fail("a refused key reached no guild");
            } catch (IOException refused) {
                // HTTP 403 surfaces from getInputStream
            }
        } finally {
            System.clearProperty("hypixel.api");
            server.stop(0);
        }
    }

    @Test
    public void guildNameAndHoverText() throws Exception {
        // A null guild gives null, and a guild gives its name followed by the tag in §7 brackets.
        assertNull(HypixelStats.getGuild(null));
        Guild guild = new Guild((JSONObject) new JSONParser().parse("{\"name\":\"Night Owls\",\"tag\":\"OWL\"}"));
        assertEquals("Night Owls §7[OWL]", HypixelStats.getGuild(guild));
        // 9999 network experience is level 1, while 10000 in the hover below shows as level 2.
        assertEquals(1, HypixelStats.getNetworkLevel(player("{\"networkExp\":9999}"), false));
        // The numbers go into the hover in argument order (wins, losses, coins, final kills and
        // deaths, beds broken and lost), the two average lines are placed as given, and the last
        // line names the player.
        assertEquals("§fHypixel Level: §62\n§fGuild: §3Night Owls §7[OWL]\n\n§fWins: §e1§f, Losses: §e2§f, Coins: §e3\n§fFinalK: §e4§f, FinalD: §e5\n"
                        + "§fBedsBroke: §e6§f, BedsLost: §e7\nAF\nAB\n\n§7Click to ignore check Ann's stats",
                HypixelStats.hoverEvent(player("{\"networkExp\":10000}"), HypixelStats.getGuild(guild), 1, 2, 3, 4, 5, 6, 7, "Ann", "AF", "AB").func_150260_c());
    }
}
