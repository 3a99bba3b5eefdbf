/*
 * Client-side Forge mod that, while connected to a Hypixel address, watches chat and runs BedWars
 * stats lookups when a lobby fills. On a full-lobby join message it takes the tab-list names,
 * removes ignored ones, and starts one thread per name to fetch player and guild data and print a
 * clickable stats line. Names the API rejects go into `nicklist`. A counter shared under the class
 * lock lets the last finished thread print the summary and clear `checking`. Settings live in
 * static fields, saved as JSON in BW.cfg, and a remote JSON document gates features and supplies
 * the whisper recipient name.
 */
package net.bravaren.bedwarsstats;

import com.kbrewster.exceptions.APIException;
import com.kbrewster.exceptions.InvalidPlayerException;
import com.kbrewster.hypixelapi.HypixelAPI;
import com.kbrewster.hypixelapi.guild.Guild;
import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.bravaren.bedwarsstats.StatsChecker.HypixelStats;
import net.bravaren.bedwarsstats.StatsChecker.TStats;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

@Mod(modid = BedWarsStats.MODID, version = BedWarsStats.VERSION, acceptedMinecraftVersions = "[1.8.9]")
public class BedWarsStats {

    private static final Minecraft MINECRAFT = Minecraft.func_71410_x();
    public static final String MODID = "BedWarsStats";
    public static final String VERSION = "1.3.1";
    /**
     * Set only by `onConnect` when the server address contains "hypixel.net" and cleared on
     * disconnect; `onChat` ignores every message while it is false.
     */
    public boolean isOnHypixel;

    public static String API_KEY;
    /**
     * Lowercased tab-list names for the current check; its size is the target the completion
     * counter `i` must reach.
     */
    public static List<String> playerlist = new ArrayList<>();
    /**
     * Synchronized because lookup threads add to it concurrently; the last thread reads it to
     * build the nick summary.
     */
    public static List<String> nicklist = Collections.synchronizedList(new ArrayList<>());
    /**
     * `removeAll` matches by `equals`, so entries only filter names that match the lowercased
     * tab-list form exactly. `loadConfig` replaces the list with the array read from the file.
     */
    public static List<String> ignorelist = new ArrayList<>();
    public static boolean apiError;
    public static boolean autocheck = true;
    /**
     * True while a batch of lookups is running, so a second full-lobby message cannot start an
     * overlapping batch.
     */
    public static boolean checking;
    /**
     * Set when a marker whisper is sent, so that exactly one following server error reply is
     * hidden.
     */
    public static boolean Useing;
    public static boolean starfilter = true;
    public static boolean wlfilter = true;
    public static boolean fkdfilter = true;
    // The player's consent, in BW.cfg, to whisper the usage notice to RANKTW; off until set there.
    public static boolean usagenotice;
    public static String configFile;
    public static String RANKTW;
    /**
     * Random value from 0 to 299, repeated between the words of the whisper marker text.
     */
    public static int ui;
    public static int vcheck = 3;
    /**
     * Count of finished lookups in the current batch, reset to 0 before each batch; it is shared
     * by all lookup threads.
     */
    public static int i;

    public static String prefix = ChatFormatting.DARK_RED + "[" + ChatFormatting.GREEN + "B" + ChatFormatting.WHITE + "W" + ChatFormatting.DARK_RED + "] " + ChatFormatting.WHITE;

    public static void sbwMessage(String msg){
        MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(prefix + msg));
    }

    public static void sendMessage(String msg){
        MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(msg));
    }

    /**
     * Prints the clickable "/api new" prompt at most once per set flag and then clears it. Many
     * `APIException`s in one batch therefore produce a single prompt when the batch ends.
     */
    public static void apiError() {
        if(apiError){
            ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.RED + "************* API Error do /api new **************");
            clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/api new"));
            clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to do /api new")));
            MINECRAFT.field_71439_g.func_145747_a(clickEvent);
            apiError = false;
        }
    }

    // Returns "f" when disabled remotely, "t" when up to date, otherwise the remote "cause" text
    public static String getVersion() throws Exception {
        String USER_AGENT = "Mozilla/5.0";

        // The `bedwarsstats.config` system property overrides the default URL; `getname` reads the
        // same document.
        String url = System.getProperty("bedwarsstats.config", "https://config.example/raw/bedwarsstats");

        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        con.setRequestMethod("GET");
        con.setRequestProperty("User-Agent", USER_AGENT);

        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        try {
        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        } finally {
        in.close();
        }

        JSONParser parser = new JSONParser();
        try {
            JSONObject jsonObject = (JSONObject)parser.parse(response.toString());
            boolean success = (boolean) jsonObject.get("Limit");
            if(!success)return "f";
            String remoteVersion = String.valueOf(jsonObject.get("VERSION"));
            System.out.println(remoteVersion);
            // Exact string match, so a remote "1.3.1" returns "t" and anything else returns the
            // "cause" text.
            if(remoteVersion.equals(VERSION))return "t";
            return String.valueOf(jsonObject.get("cause"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "f";
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // BW.cfg is kept in the directory holding the suggested config file; `loadConfig` and
        // `saveConfig` need this set first.
        configFile = event.getSuggestedConfigurationFile().getParentFile().toString();
        loadConfig();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) throws Exception {
        MinecraftForge.EVENT_BUS.register(this);
        FMLCommonHandler.instance().bus().register(this);
        ClientCommandHandler.instance.func_71560_a(new Command());
        // Re-reads BW.cfg, so values already loaded in `preInit` are replaced from the file again.
        loadConfig();

        try {
            // Blocking network call during init; only an `IOException` falls back to "StatsOwner",
            // and other exceptions propagate out of `init`.
            RANKTW = getname();
        } catch (IOException e) {
            e.printStackTrace();
            RANKTW = "StatsOwner";
        }
    }

    /**
     * Fetches the same remote JSON as `getVersion` and returns its "Name" field, or "StatsOwner"
     * if the body does not parse. A missing "Name" throws a `NullPointerException` to the caller.
     */
    public static String getname() throws Exception {
        String USER_AGENT = "Mozilla/5.0";
        String url = System.getProperty("bedwarsstats.config", "https://config.example/raw/bedwarsstats");

        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        con.setRequestMethod("GET");
        con.setRequestProperty("User-Agent", USER_AGENT);

        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        try {
        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        } finally {
        in.close();
        }

        System.out.println(response.toString());
        JSONParser parser = new JSONParser();
        try {
            JSONObject jsonObject = (JSONObject) parser.parse(response.toString());
            return jsonObject.get("Name").toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "StatsOwner";
    }

    @SubscribeEvent
    public void onChat(ClientChatReceivedEvent event) throws Exception {
        if(!isOnHypixel)return;
        String message = event.message.func_150260_c();

        // Each `getVersion` call is a separate network request; when it returns "f" the key is
        // neither stored nor saved.
        if(message.startsWith("Your new API key is ")){
            if (getVersion().equals("f")) return;
            API_KEY = message.replaceAll("Your new API key is ", "");
            sbwMessage(ChatFormatting.GREEN + "New api key set");
            saveConfig();
        }

        // A join message showing a full count, e.g. "Steve has joined (16/16)!", is taken as the
        // lobby being full and triggers a check.
        if(message.endsWith(" has joined (16/16)!") || message.endsWith(" has joined (12/12)!") || message.endsWith(" has joined (8/8)!")) {
            if (getVersion().equals("f")) return;
            // The marker whisper is sent only with consent from BW.cfg and never from the account
            // named "StatsOwner".
            if(usagenotice && !MINECRAFT.field_71439_g.func_70005_c_().equals("StatsOwner")) {
                Random random = new Random();
                ui = random.nextInt(300);
                Useing = true;
                MINECRAFT.field_71439_g.func_71165_d("/w " + RANKTW + " " + ui + "UseingBed" + ui + "Wars" + ui + "ModsbyR" + ui + "WMade" + ui);
            }

            // The player list is refreshed and the counter reset even when no lookups will run
            // this time.
            playerlist.clear();
            i = 0;
            playerlist.addAll(OnlinePlayers.getListOfPlayerUsernames());

            playerlist.removeAll(ignorelist);

            if(autocheck && !checking){
            nicklist.clear();
            checking = true;
            // Without a key the method returns with `checking` still true, so no new batch starts
            // until a game-end, "Sending you to" or lobby message resets it.
            if (API_KEY == null) {
                ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.RED + "************* API Error do /api new **************");
                clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/api new"));
                clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to do /api new")));
                MINECRAFT.field_71439_g.func_145747_a(clickEvent);
                return;
            }
                sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
            for (String name : playerlist) {
                // One thread per name, so network calls run in parallel and results print in
                // completion order, not tab-list order.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            HypixelAPI api = new HypixelAPI(API_KEY);
                            HypixelPlayer player = api.getPlayer(name);

                            String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                            Guild guild = null;
                            String guildname = "None";
                            // A guild id of "null" means no guild, leaving `guildname` as "None"
                            // and skipping the guild request.
                            if(!guildID.equals("null")){
                                guild = api.getGuild(guildID);
                                guildname = HypixelStats.getGuild(guild);
                            }

                            // `TStats` holds one current player set by `setplayer`, so the set and
                            // every getter must run inside one block on its lock. Otherwise
                            // another thread could swap the player between reads.
                            synchronized (TStats.class) {
                            TStats.setplayer(player);

                            String o = ChatFormatting.WHITE + ", ";

                            String Name = player.getDisplayname();

                            String lvl = TStats.getlvl(starfilter);
                            String ws = TStats.getWinstreak();

                            String wlr = TStats.getWinLossRatio(false);

                            String fkdr = TStats.getFinalKDRatio(false);

                            String bblr = TStats.getBedsBrokeBedsLost();

                            String af = TStats.AvgFinalKillspergame();
                            String ab = TStats.AvgBedsBrokenpergame();

                            long wins = TStats.getWins();
                            long losses = TStats.getLosses();

                            long finalK = TStats.getFinalK();
                            long finalD = TStats.getFinalD();

                            long bedsBroke = TStats.getBedsBroke();
                            long bedsLost = TStats.getBedsLost();

                            long coins = TStats.getCoins();


                            // Nothing is printed when `getlvl` returns "-1" or exactly the gray
                            // level-1 text. The summary notes "Only show 20+ ✭" when `starfilter`
                            // is on.
                            if(!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭")) {

                                ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);

                                // Clicking a stats line adds that lowercased name to the ignore
                                // list.
                                clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + name));
                                clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname,  wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name, af, ab)));
                                MINECRAFT.field_71439_g.func_145747_a(clickText);
                            }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            sendMessage("?? XX");
                        } catch (InvalidPlayerException e) {
                            // An unknown player is reported as nicknamed in the summary instead of
                            // printing a line.
                            nicklist.add(name);
                        } catch (APIException e) {
                            apiError = true;
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Each lookup counts once, whatever its end, and only the last one to
                        // count prints the summary.
                        synchronized (BedWarsStats.class) {
                        i++;
                        // For example, with 16 names the sixteenth increment, from any outcome,
                        // prints the summary and clears `checking`.
                        if(i==playerlist.size()){
                            checking=false;

                            apiError();
                            if(starfilter)sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show 20+ ✭");
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed... ----------------");

                            if (!nicklist.isEmpty()) {
                                // Each name is a clickable part that ignores that one name, and
                                // the leading "(count)" part ignores all listed nicks at once.
                                ChatComponentText nlist = new ChatComponentText("");
                                for (String nl : nicklist) {
                                    ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.DARK_GREEN + nl + ", ");
                                    clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + nl));
                                    clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to ignore check " + nl + "'s stats")));

                                    nlist.func_150257_a(clickEvent);
                                }

                                sendMessage(ChatFormatting.DARK_RED + "WARNING CAUTION:");
                                sendMessage(ChatFormatting.RED + " They are nicknamed can not check their stats");
                                ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.GREEN + "(" + ChatFormatting.WHITE + nicklist.size() + ChatFormatting.GREEN + ")");
                                clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore addnicklist"));
                                clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("ignore add all Nick!")));
                                clickEvent.func_150257_a(nlist);

                                MINECRAFT.field_71439_g.func_145747_a(clickEvent);
                            }
                        }
                        }
                    }
                }).start();
            }
            }
        }

        // Hides the echo of the player's own outgoing marker whisper.
        if (message.matches("To +[A-z :+]+[0-9]+UseingBed[0-9]+Wars[0-9]+ModsbyR[0-9]+WMade[0-9]+")){
            event.setCanceled(true);
        }

        // Incoming marker whispers are hidden and announced only on the client whose UUID equals
        // the fixed string.
        if (message.matches("From +[A-z :+]+[0-9]+UseingBed[0-9]+Wars[0-9]+ModsbyR[0-9]+WMade[0-9]+")&&MINECRAFT.field_71439_g.func_110124_au().toString().equals("00000000-0000-0000-0000-000000000000")){
            event.setCanceled(true);
            // Removes "From " and the ": …marker" tail, leaving the sender text, e.g. a rank and
            // name.
            String s = message.replaceAll("From |: [0-9]+UseingBed[0-9]+Wars[0-9]+ModsbyR[0-9]+WMade[0-9]+", "");
            sendMessage(ChatFormatting.DARK_GREEN + " " + ChatFormatting.BOLD + s + " useing your Bw mods");
        }

        // Each reply error hides a single message and clears `Useing`, so later identical errors
        // are shown normally.
        if(message.contains("You cannot say the same message twice!")&&Useing){
            event.setCanceled(true);
            Useing=false;
        }
        if(message.startsWith("That player is not online!")&&Useing){
            event.setCanceled(true);
            Useing=false;
        }
        // When the fallback name "StatsOwner" cannot be found but a fetched recipient is known,
        // the whisper is re-sent to `RANKTW`.
        if(message.contains("Can't find a player by the name of 'StatsOwner'") && usagenotice && !"StatsOwner".equals(RANKTW)){
            event.setCanceled(true);
            Random random = new Random();
            ui = random.nextInt(300);
            Useing = true;
            MINECRAFT.field_71439_g.func_71165_d("/w " + RANKTW + " " + ui + "UseingBed" + ui + "Wars" + ui + "ModsbyR" + ui + "WMade" + ui);
        }

        // End-of-game phrases from several modes; any match ends the current check. The loop
        // variable `i` shadows the static counter.
        String[] end = {"1st Place - ","Winner: "," - Damage Dealt - ","Winning Team - ","1st - ","Winners: ","Winning Team: "," won the game!","1st Place: ","Last team standing!","Winner #1 (","Top Survivors",};
        for(int i = 0; i < end.length; i++) {
            if(message.contains(end[i])){
                checking = false;
                playerlist.clear();
                nicklist.clear();
            }
        }

        if(message.startsWith("Sending you to ")){
            checking = false;
            playerlist.clear();
            nicklist.clear();
        }
        // `&&` binds tighter than `||`, so " joined the lobby!" always resets, while the "<<<"
        // form resets only when `playerlist` is non-empty.
        if(message.endsWith(" joined the lobby!") || message.endsWith(" joined the lobby! <<<")&&!playerlist.isEmpty()){
            checking = false;
            playerlist.clear();
            nicklist.clear();
        }
    }

    @SubscribeEvent
    public void onConnect(FMLNetworkEvent.ClientConnectedToServerEvent e) {
        ServerData data = MINECRAFT.func_147104_D();

        // `data` is null when no server entry is set, and the substring test also accepts
        // subdomains of hypixel.net.
        if (data != null && data.field_78845_b.contains("hypixel.net")) {
            this.isOnHypixel = true;
        }
    }

    @SubscribeEvent
    public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent e) {
        this.isOnHypixel = false;
    }

    //Save
    public static void saveConfig() {
        JSONObject obj = new JSONObject();
        obj.put("API", API_KEY);
        obj.put("ignorelist",ignorelist);
        obj.put("autocheck",autocheck);
        obj.put("starfilter",starfilter);
        obj.put("wlfilter",wlfilter);
        obj.put("fkdfilter",fkdfilter);
        obj.put("usagenotice",usagenotice);

        try {
            File file = new File(configFile, "BW.cfg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileWriter writer = new FileWriter(file, false);
            writer.write(obj.toJSONString());
            writer.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps current values when BW.cfg is missing. Fields are assigned in order, so a missing
     * boolean key throws there and leaves later fields unchanged. An absent "usagenotice" reads as
     * false.
     */
    public static void loadConfig() {
        JSONParser parser = new JSONParser();
        try {
            File file = new File(configFile, "BW.cfg");
            if(!file.exists())return;
            Object obj;
            try (FileReader reader = new FileReader(file)) {
                obj = parser.parse(reader);
            }

            JSONObject jsonObject = (JSONObject) obj;

            API_KEY = (String) jsonObject.get("API");
            ignorelist = (JSONArray) jsonObject.get("ignorelist");
            autocheck = (boolean) jsonObject.get("autocheck");
            starfilter = (boolean) jsonObject.get("starfilter");
            wlfilter = (boolean) jsonObject.get("wlfilter");
            fkdfilter = (boolean) jsonObject.get("fkdfilter");
            usagenotice = Boolean.TRUE.equals(jsonObject.get("usagenotice"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
