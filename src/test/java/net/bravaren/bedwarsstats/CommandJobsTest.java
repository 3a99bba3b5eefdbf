package net.bravaren.bedwarsstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The /bw command's own jobs, through the stand-in client with the mod loaded. */
public class CommandJobsTest {
    @ClassRule
    public static StandInServer server = new StandInServer();
    /**
     * One folder per test; the settings test reuses it for both of its runs, so the second run
     * reads the config the first one wrote.
     */
    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    @Test
    public void withoutKeyHelpIsShownAndEveryOtherSubcommandOffersApiNew() throws Exception {
        // An empty game folder means no config and no key.
        try (ClientRun client = new ClientRun(server.port(), gameDir.getRoot())) {
            String help = client.ask("/bw", "Ignore check someone stats");
            assertTrue(help.contains("§a/bw autocheck §7- Toggles AutoCheck"));
            String stats = client.ask("/bw stats", "API Error do /api new");
            assertTrue(stats.contains("click: RUN_COMMAND /api new"));
            // Without a key, every subcommand except help is answered with the API prompt instead
            // of doing its job.
            assertFalse(client.ask("/bw autocheck", "API Error do /api new").contains("AutoCheck has been"));
        }
    }

    @Test
    public void settingsAnswerAndAreFoundAgainInConfigAfterRestart() throws Exception {
        try (ClientRun client = new ClientRun(server.port(), gameDir.getRoot())) {
            client.setKey(ClientRun.KEY);
            // Upper-case BW still reaches the command, and an unknown subcommand falls back to the
            // help text.
            assertTrue(client.ask("/BW nonsense", "Ignore check someone stats").contains("§a/bw filter [star, wl, fkd]"));
            client.ask("/bw autocheck", "AutoCheck has been disabled");
            client.ask("/bw filter star", "Star Filter has been disabled");
            client.ask("/bw filter WL", "WLR Filter has been disabled");
            client.ask("/bw filter fkd", "Final KDR Filter has been disabled");
            client.ask("/bw filter", "/bw filter <star, wl, fkd>");
            client.ask("/bw ignore add Steve", "ignore add Steve");
            // The duplicate check ignores case, because Steve was added just before.
            client.ask("/bw ignore add steve", "steve already on ignore list");
            client.ask("/bw ignore add Alex", "ignore add Alex");
            // Removal also ignores case, so Alex is gone and only steve remains.
            client.ask("/bw ignore remove ALEX", "ignore remove ALEX");
            client.ask("/bw ignore add", "Error Name");
            client.ask("/bw ignore", "Usage: /bw ignore <list, add, remove, clear> <name>");
        }
        JSONObject config;
        // Read only after the client has closed, so every saved setting is already on disk.
        try (Reader file = new FileReader(new File(gameDir.getRoot(), "config/BW.cfg"))) {
            config = (JSONObject) new JSONParser().parse(file);
        }
        assertEquals(ClientRun.KEY, config.get("API"));
        // The name is stored in lower case, as it was typed as "Steve".
        assertEquals(Arrays.asList("steve"), config.get("ignorelist"));
        assertEquals(Arrays.asList(false, false, false, false),
                Arrays.asList(config.get("autocheck"), config.get("starfilter"), config.get("wlfilter"), config.get("fkdfilter")));

        try (ClientRun client = new ClientRun(server.port(), gameDir.getRoot())) {
            // The second run starts with the saved values, so each toggle below reports "enabled".
            client.ask("/bw ignore list", "[\"steve\"]");
            client.ask("/bw autocheck", "AutoCheck has been enabled");
            client.ask("/bw filter star", "Star Filter has been enabled");
            client.ask("/bw filter wl", "WLR Filter has been enabled");
            client.ask("/bw filter fkd", "Final Filter KDR has been enabled");
            client.ask("/bw ignore clear", "ignore all clear!");
            client.ask("/bw ignore list", "[]");
        }
    }

    @Test
    public void tabCompletesSubcommandsFiltersAndOnlineNames() throws Exception {
        try (ClientRun client = new ClientRun(server.port(), gameDir.getRoot(), "builder", "ghostnick")) {
            client.ask("/bw ig\t", "[ignore]");
            client.ask("/bw ignore a\t", "[add, addnicklist]");
            // Completion matches names from the tab list without regard to case.
            client.ask("/bw ignore add G\t", "[ghostnick]");
            client.ask("/bw filter \t", "[star, wl, fkd]");
            client.ask("/bw stats b\t", "[builder]");
        }
    }
}
