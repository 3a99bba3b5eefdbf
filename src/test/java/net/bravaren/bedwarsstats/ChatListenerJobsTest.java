package net.bravaren.bedwarsstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The chat listener's jobs, with lines typed in as lines arriving from the server. */
public class ChatListenerJobsTest {
    /**
     * A -D setting, so ClientRun passes it to the client as a property; together with the
     * StatsOwner name it starts the owner's run.
     */
    private static final String OWNER_UUID = "-Dminecraft.uuid=00000000-0000-0000-0000-000000000000";

    @ClassRule
    public static StandInServer server = new StandInServer();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Types the lines, then a completion whose answer shows they were all handled; returns what they printed. */
    private static String handled(ClientRun client, String... lines) throws Exception {
        // The mark comes first so that the await below sees only what these lines and the
        // completion print.
        client.mark();
        client.type(lines);
        // This relies on the client handling chat lines in the order typed, so the "[ignore]"
        // answer arrives only after every earlier line has been handled.
        client.type("/bw ig\t");
        return client.await("[ignore]");
    }

    @Test
    public void filledGameChecksTheLobbyOnlyWhenAutoCheckIsOnOnHypixelWithAKey() throws Exception {
        // Reused across the three runs below, so the key and the autocheck setting saved by one
        // run are read by the next.
        File gameDir = folder.newFolder();
        try (ClientRun client = new ClientRun(server.port(), gameDir, "builder", "ghostnick")) {
            // The first run has no key, so a filled game gives only the API Error prompt, yet the
            // join line itself is still printed.
            assertTrue(client.ask("Alex has joined (8/8)!", "API Error do /api new").contains("Alex has joined (8/8)!"));
        }
        try (ClientRun client = new ClientRun(server.port(), gameDir, "builder", "legend", "flawless", "midway", "rookie", "ghostnick")) {
            client.setKey(ClientRun.KEY);
            // Lobby sizes 8, 12 and 16 all count as filled, and each one starts its own check.
            for (String joined : new String[] {"Alex has joined (8/8)!", "Bob has joined (16/16)!", "Dan has joined (12/12)!", "Eve has joined (8/8)!", "Fay has joined (8/8)!"}) {
                // "ignore add all Nick!" ends the nick part of the summary, so awaiting it waits
                // for the whole check.
                String check = client.ask(joined, "ignore add all Nick!");
                assertTrue(check, check.contains("§6------------- Checking Stats... -------------\n"));
                LookupJobsTest.assertRows(check, LookupJobsTest.BUILDER_ROW, LookupJobsTest.LEGEND_ROW, LookupJobsTest.FLAWLESS_ROW, LookupJobsTest.MIDWAY_ROW);
                // Rookie is below twenty stars, so the star filter leaves out that row.
                assertFalse(check, check.contains("Rookie§f -"));
                // A check started by a filled game applies only the star filter, which is why
                // Midway's row appears here, although a scan with WLR 2+ drops it.
                assertTrue(check, check.contains("§f§lOnly show 20+ ✭\n§6--------------- Checking Completed... ----------------\n"));
                // ghostnick has no stats, so it is counted in the nick list as entry 1.
                assertTrue(check, check.contains("§a(§f1§a)§2ghostnick, \n"));
            }

            client.ask("/bw autocheck", "AutoCheck has been disabled");
            // With autocheck now off (and saved off), a filled game prints no check at all.
            assertFalse(handled(client, "Carl has joined (12/12)!").contains("Checking Stats"));
        }
        // This run's server setting names a host other than the Hypixel one, which must make the
        // listener ignore both the join line and the key line.
        try (ClientRun client = new ClientRun(server.port(), gameDir, "-Dminecraft.server=localhost", "builder")) {
            // The saved setting from the previous run was off, so this toggle turns it back on,
            // leaving the server setting as the only thing that can stop the check.
            client.ask("/bw autocheck", "AutoCheck has been enabled");
            String elsewhere = handled(client, "Alex has joined (8/8)!", "Your new API key is another-key");
            assertFalse(elsewhere, elsewhere.contains("Checking Stats"));
            assertFalse(elsewhere, elsewhere.contains("New api key set"));
        }
    }

    @Test
    public void usageWhisperToTheOwnerOnlyWithConsentIsHiddenAndTheOwnerIsTold() throws Exception {
        try (ClientRun client = new ClientRun(server.port(), folder.newFolder(), "-Dminecraft.player=Steve")) {
            assertFalse(client.ask("/bw", "Ignore check someone stats").contains("[to server]"));
            assertFalse(client.ask("Alex has joined (8/8)!", "API Error").contains("[to server]"));
        }
        File consented = folder.newFolder();
        new File(consented, "config").mkdir();
        // The config is written before the client starts, so the consent is read at launch.
        Files.write(new File(consented, "config/BW.cfg").toPath(), ("{\"ignorelist\":[],\"autocheck\":true,\"starfilter\":true,"
                + "\"wlfilter\":true,\"fkdfilter\":true,\"usagenotice\":true}").getBytes(StandardCharsets.UTF_8));
        try (ClientRun client = new ClientRun(server.port(), consented, "-Dminecraft.player=Steve")) {
            String usage = client.ask("/bw", "Ignore check someone stats");
            // The backreference \1 requires the same number between every word of the whisper.
            assertTrue(usage, Pattern.compile("\\[to server] /w StatsOwner (\\d+)UseingBed\\1Wars\\1ModsbyR\\1WMade\\1\n").matcher(usage).find());
            // The server's echo of the whisper is followed by two identical duplicate-message
            // warnings.
            String echo = handled(client, "To StatsOwner: 12UseingBed12Wars12ModsbyR12WMade12", "You cannot say the same message twice!",
                    "You cannot say the same message twice!");
            assertFalse(echo, echo.contains("UseingBed12"));
            // A split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
            // counts the warnings; exactly one of the two may be shown.
            assertEquals(echo, 1, echo.split("You cannot say the same message twice!", -1).length - 1);
            // Sends a new whisper before the mark that handled sets, so any "[to server]" below
            // could only come from the replies.
            client.ask("/bw", "Ignore check someone stats");
            // Replies about the owner being unreachable are handled: "not online" is hidden, while
            // "Can't find" stays visible and triggers no further message.
            String again = handled(client, "That player is not online!", "Can't find a player by the name of 'StatsOwner'");
            assertFalse(again, again.contains("[to server]"));
            assertFalse(again, again.contains("not online"));
            assertTrue(again, again.contains("Can't find"));
            // For a player who is not the owner, an incoming whisper in the usage pattern is
            // printed unchanged.
            assertTrue(client.ask("From Alex: 7UseingBed7Wars7ModsbyR7WMade7", "From Alex").contains("From Alex: 7UseingBed7"));
        }
        // The owner's run never whispers itself, and an incoming usage whisper is replaced by a
        // notice naming the sender with rank, with the "From" line hidden.
        try (ClientRun owner = new ClientRun(server.port(), folder.newFolder(), "-Dminecraft.player=StatsOwner", OWNER_UUID)) {
            assertFalse(owner.ask("/bw", "Ignore check someone stats").contains("[to server]"));
            assertFalse(owner.ask("Alex has joined (8/8)!", "API Error").contains("[to server]"));
            String notice = owner.ask("From [MVP+] Alex: 7UseingBed7Wars7ModsbyR7WMade7", "useing your Bw mods");
            assertTrue(notice, notice.contains("§2 §l[MVP+] Alex useing your Bw mods"));
            assertFalse(notice, notice.contains("From"));
        }
    }

    @Test
    public void gameEndSendingAndLobbyJoinEndTheCheckAndForgetTheLobby() throws Exception {
        try (ClientRun client = new ClientRun(server.port(), folder.newFolder(), "builder")) {
            // Without a key, the first filled game prompts for a key, and a second fill in the
            // same game is ignored until "Sending you to" forgets that game.
            client.ask("Alex has joined (8/8)!", "API Error do /api new");
            assertFalse(handled(client, "Bob has joined (8/8)!").contains("API Error"));
            client.type("Sending you to mini12A!");
            client.ask("Carl has joined (8/8)!", "API Error do /api new");

            client.setKey(ClientRun.KEY);
            // Each of these three lines must end the current check, so that the /bw stats after it
            // is a fresh scan with every filter.
            for (String reset : new String[] {"Sending you to mini12B!", "Alex won the game!", "[MVP+] Alex joined the lobby!"}) {
                client.type(reset);
                client.ask("Dave has joined (8/8)!", "Checking Completed...");
                // Right after a filled-game check, /bw stats re-checks that game with only the
                // star filter, so "WLR 2+" must not appear.
                assertFalse(client.ask("/bw stats", "Checking Completed").contains("WLR 2+"));
                client.ask("Dave has joined (8/8)!", "Checking Completed...");
                client.type(reset);
                assertTrue(client.ask("/bw stats", "Checking Completed").contains("§f§lOnly show 20+ ✭ WLR 2+ FKDR 2+"));
            }
        }
    }
}
