package net.bravaren.bedwarsstats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import standin.ApiServer;

/** The stats lookups, end to end: stand-in client, mod, API library replacement, stand-in server. */
public class LookupJobsTest {
    /**
     * Each number's colour code follows its band, for example WLR 3 is §7 while BBLR 4 is §6;
     * Flawless has N/A where a ratio has a zero divisor.
     */
    static final String BUILDER_ROW = "§aBuilder§f - §fLvl: §732 ✭§f, §fWS: §712§f, §fWLR: §73§f, §fFKDR: §f7§f, §fBBLR: §64\n";
    static final String LEGEND_ROW = "§aLegend§f - §fLvl: §4616 ✭§f, §fWS: §6150§f, §fWLR: §416§f, §fFKDR: §431§f, §fBBLR: §46\n";
    static final String FLAWLESS_ROW = "§aFlawless§f - §fLvl: §742 ✭§f, §fWS: §750§f, N/A§f, N/A§f, N/A\n";
    static final String MIDWAY_ROW = "§aMidway§f - §fLvl: §724 ✭§f, §fWS: §f60§f, §fWLR: §71§f, §fFKDR: §75§f, §fBBLR: §72\n";

    /** Each lookup thread of a scan prints its own player's row, whatever the others load meanwhile. */
    static void assertRows(String printed, String... rows) {
        for (String row : rows) {
            // Only presence is asserted, because parallel lookups may print rows in any order.
            assertTrue(printed, printed.contains(row));
        }
    }

    @ClassRule
    public static StandInServer server = new StandInServer();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each client gets a fresh folder, and its key is set before it is returned.
     */
    private ClientRun clientWithKey(String... args) throws Exception {
        ClientRun client = new ClientRun(server.port(), folder.newFolder(), args);
        client.setKey(ClientRun.KEY);
        return client;
    }

    @Test
    public void statsOfOneNameShowsItsLineHoverAndIgnoreClick() throws Exception {
        try (ClientRun client = clientWithKey()) {
            String builder = client.ask("/bw stats Builder", "Checking Completed");
            assertTrue(builder, builder.contains(BUILDER_ROW
                    + "  click: RUN_COMMAND /bw ignore add Builder\n"
                    + "  hover: §fHypixel Level: §642\n"
                    + "         §fGuild: §3Night Owls §7[OWL]\n"));
            assertTrue(builder, builder.contains("§fWins: §e300§f, Losses: §e100§f, Coins: §e25000\n"
                    + "         §fFinalK: §e700§f, FinalD: §e100\n"
                    + "         §fBedsBroke: §e400§f, BedsLost: §e100\n"
                    + "         §fAvg. Final Kills per game: §e1.75\n"
                    + "         §fAvg. Beds Broken per game: §e1.0\n"));
            // Rookie has no guild, so the guild line is left empty.
            assertTrue(client.ask("/bw stats rookie", "Checking Completed").contains("§fGuild: §3\n"));
            client.ask("/bw stats Nobody", "Can't find a Player by the name of 'Nobody'");
            // After the key changes to one the server refuses, the same lookup ends in the API
            // prompt.
            client.setKey("wrong-key");
            client.ask("/bw stats Builder", "API Error do /api new");
        }
    }

    @Test
    public void eachModeShowsItsOwnNumbersAndTheOverallCoins() throws Exception {
        try (ClientRun client = clientWithKey()) {
            // Each mode command prints that mode's numbers, but the coins are always the overall
            // 25000.
            String one = client.ask("/bw 1s Builder", "Checking Completed");
            assertTrue(one, one.contains("§aBuilder§f - §fLvl: §732 ✭§f, §fWS: §712§f, §fWLR: §f5§f, §fFKDR: §73§f, §fBBLR: §72\n"));
            assertTrue(one, one.contains("§fWins: §e50§f, Losses: §e10§f, Coins: §e25000\n"));
            String two = client.ask("/bw 2s Builder", "Checking Completed");
            assertTrue(two, two.contains("§fWLR: §74§f, §fFKDR: §615§f, §fBBLR: §f3\n"));
            assertTrue(two, two.contains("§fAvg. Final Kills per game: §e1.5\n"));
            String three = client.ask("/bw 3s Builder", "Checking Completed");
            assertTrue(three, three.contains("§fWLR: §73§f, §fFKDR: §f8§f, §fBBLR: §46\n"));
            // The 3s hover uses §8 and §f where the other modes use §f and §e.
            assertTrue(three, three.contains("§8Wins: §f90§8, Losses: §f30§8, Coins: §f25000\n"));
            String four = client.ask("/bw 4s Builder", "Checking Completed");
            assertTrue(four, four.contains("§fWLR: §72§f, §fFKDR: §76§f, §fBBLR: §25\n"));
            assertTrue(four, four.contains("§fBedsBroke: §e150§f, BedsLost: §e30\n"));
        }
    }

    @Test
    public void lobbyScanFiltersRowsThenRecheckGathersNicknamesForTheIgnoreList() throws Exception {
        try (ClientRun client = clientWithKey("builder", "legend", "flawless", "midway", "rookie", "ghostnick")) {
            // The lookup threads of a scan finish close together, so scans are repeated to catch their rows mixing.
            for (int scan = 0; scan < 5; scan++) {
                String fresh = client.ask("/bw stats", "Checking Completed");
                assertRows(fresh, BUILDER_ROW, LEGEND_ROW, FLAWLESS_ROW);
                assertFalse(fresh, fresh.contains("Midway§f -") || fresh.contains("Rookie§f -"));
                assertTrue(fresh, fresh.contains("§f§lOnly show 20+ ✭ WLR 2+ FKDR 2+\n"));
                assertFalse(fresh, fresh.contains("WARNING CAUTION"));
            }

            client.ask("/bw filter wl", "WLR Filter has been disabled");
            // Turning off the WLR filter lets Midway's row through and removes WLR 2+ from the
            // header.
            String withoutWl = client.ask("/bw stats all", "Checking Completed");
            assertRows(withoutWl, BUILDER_ROW, LEGEND_ROW, FLAWLESS_ROW, MIDWAY_ROW);
            assertTrue(withoutWl, withoutWl.contains("§f§lOnly show 20+ ✭ FKDR 2+\n"));
            client.ask("/bw filter wl", "WLR Filter has been enabled");
            // In 3s, Midway's mode numbers keep it out, even with the same filters.
            String threes = client.ask("/bw 3s", "Checking Completed");
            assertFalse(threes, threes.contains("Midway§f -"));

            // With auto-check off, a filled game only refills the list, so the next scan re-checks it.
            client.ask("/bw autocheck", "AutoCheck has been disabled");
            // Typed without waiting, because the fill prints no check while auto-check is off.
            client.type("Alex has joined (8/8)!");
            String recheck = client.ask("/bw stats", "ignore add all Nick!");
            assertRows(recheck, BUILDER_ROW, LEGEND_ROW, FLAWLESS_ROW, MIDWAY_ROW);
            assertTrue(recheck, recheck.contains("§f§lOnly show 20+ ✭\n§6--------------- Checking Completed"));
            // The nick list starts with the warning and a click that adds all listed nicks; each
            // nick also carries its own ignore-add click.
            assertTrue(recheck, recheck.contains("§4WARNING CAUTION:\n§c They are nicknamed can not check their stats\n"
                    + "§a(§f1§a)§2ghostnick, \n  click: RUN_COMMAND /bw ignore addnicklist\n"));
            assertTrue(recheck, recheck.contains("  click: RUN_COMMAND /bw ignore add ghostnick\n"));
            // addnicklist moves the gathered nicks onto the ignore list.
            client.ask("/bw ignore addnicklist", "All Nick list add ot ignore list: §a[ghostnick]");
            client.ask("/bw ignore list", "[ghostnick]");
        }
    }

    @Test
    public void everyScanAndAutoCheckOfAFullLobbyEndsWithItsSummary() throws Exception {
        // Twenty names, of which most have no stats.
        try (ClientRun client = clientWithKey("builder", "legend", "flawless", "midway", "rookie", "newbie", "parkour", "ghostnick",
                "nick1", "nick2", "nick3", "nick4", "nick5", "nick6", "nick7", "nick8", "nick9", "nick10", "nick11", "nick12")) {
            // Lookups that finish together must each count once, or the run never prints its summary.
            for (int scan = 0; scan < 20; scan++) {
                // The awaited text is the summary's header and closing line, so every scan must
                // get to its end.
                client.ask("/bw stats", "§f§lOnly show 20+ ✭ WLR 2+ FKDR 2+\n§6--------------- Checking Completed");
            }
            for (int fill = 0; fill < 20; fill++) {
                client.ask("Alex has joined (16/16)!", "Checking Completed...");
            }
        }
    }

    @Test
    public void scanOfMoreThanTwentyNamesSendsItsLookupsASecondApartWhileTheGameRunsOn() throws Exception {
        // 21 names exceed the twenty at which lookups are spaced a second apart.
        String[] lobby = new String[21];
        for (int n = 0; n < lobby.length; n++) {
            lobby[n] = "nick" + n;
        }
        lobby[0] = "legend";
        lobby[1] = "flawless";
        // Builder is third, so its lookup starts at least two seconds after the scan begins.
        lobby[2] = "builder";
        try (ClientRun client = clientWithKey(lobby)) {
            long start = System.currentTimeMillis();
            client.mark();
            // The completion is typed right behind the scan; its answer must come before the
            // second row, showing that chat is still handled while lookups wait.
            client.type("/bw stats", "/bw ig\t");
            String printed = client.await(BUILDER_ROW);
            assertTrue(printed, System.currentTimeMillis() - start >= 2000);
            assertTrue(printed, printed.contains("[ignore]") && printed.indexOf("[ignore]") < printed.indexOf(FLAWLESS_ROW));
            // The mark set before the scan is still in place, so this await also covers the rows
            // already printed.
            assertTrue(client.await("Checking Completed").contains("§f§lOnly show 20+ ✭ WLR 2+ FKDR 2+\n"));
        }
    }

    @Test
    public void cosmeticsShowsCoinsAndActiveItemsOrTheUsage() throws Exception {
        try (ClientRun client = clientWithKey()) {
            String cosmetics = client.ask("/bw cosmetics builder", "Checking Completed");
            // Only items in use are listed, each under the player's coins.
            assertTrue(cosmetics, cosmetics.contains("§aBuilder§f's Cosmetics items\n§fCoins: §e25000\n§fVictoryDance: §evictorydance_fireworks\n"));
            assertTrue(cosmetics, cosmetics.contains("§fIslandTopper: §eislandtopper_cake\n  hover: §fHypixel Level: §642§f\n         Guild: §3Night Owls §7[OWL]"));
            client.ask("/bw cosmetics", "Usage: /bw cosmetics <player>");
        }
    }

    @Test
    public void versionServerNoticeAndLimit() throws Exception {
        // A separate server with its own copy of the stub data, so the version file can be
        // rewritten during the test.
        File data = folder.newFolder();
        for (String name : new String[] {"players.json", "guilds.json"}) {
            Files.copy(new File("stubs/data", name).toPath(), new File(data, name).toPath());
        }
        File version = new File(data, "bedwarsstats.json");
        write(version, "{\"Limit\": true, \"VERSION\": \"9.9.9\", \"cause\": \"Version 9.9.9 is out\", \"Name\": \"StatsOwner\"}");
        HttpServer versionServer = ApiServer.start(0, data, ClientRun.KEY);
        try (ClientRun client = new ClientRun(versionServer.getAddress().getPort(), folder.newFolder())) {
            // With Limit true and a newer version, /bw first shows the update notice with its
            // download link.
            String notice = client.ask("/bw", "Click here to Download!");
            assertTrue(notice, notice.contains("§nVersion 9.9.9 is out\n§eClick here to Download!\n  click: OPEN_URL https://downloads.example\n"));
            client.setKey(ClientRun.KEY);

            // With the file rewritten to Limit false, a lookup that has started prints no row or
            // summary, and a later key line is not taken up, up to the client's exit.
            write(version, "{\"Limit\": false, \"VERSION\": \"1.3.1\", \"cause\": \"\", \"Name\": \"StatsOwner\"}");
            client.ask("/bw stats Builder", "Checking Stats...");
            client.type("Your new API key is another-key");
            // Closing waits for the process to end, so the output read next is complete.
            client.close();
            // The mark is the one set by the ask for /bw stats Builder.
            String stopped = client.printedSinceMark();
            assertFalse(stopped, stopped.contains("Builder§f -"));
            assertFalse(stopped, stopped.contains("Checking Completed"));
            assertFalse(stopped, stopped.contains("New api key set"));
        } finally {
            versionServer.stop(0);
        }
        // That port now has no server, but /bw must still show the help.
        try (ClientRun unreachable = new ClientRun(versionServer.getAddress().getPort(), folder.newFolder())) {
            unreachable.ask("/bw", "Ignore check someone stats");
        }
    }

    @Test
    public void apiKeyArrivingInChatIsSetKeptAndUsed() throws Exception {
        File gameDir = folder.newFolder();
        try (ClientRun client = new ClientRun(server.port(), gameDir)) {
            client.ask("Your new API key is " + ClientRun.KEY, "§4[§aB§fW§4] §f§aNew api key set");
            assertTrue(client.ask("/bw stats Legend", "Checking Completed").contains("§aLegend§f - §fLvl: §4616 ✭"));
        }
        String config = new String(Files.readAllBytes(new File(gameDir, "config/BW.cfg").toPath()), StandardCharsets.UTF_8);
        // The key set from chat is saved in the config under "API".
        assertTrue(config, config.contains("\"API\":\"" + ClientRun.KEY + "\""));
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
