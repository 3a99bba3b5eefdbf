/*
 * Provides the /bedwars chat command, which looks up Bed Wars statistics through HypixelAPI and
 * prints them as clickable chat lines, and which also edits the ignore list, the three display
 * filters and the autocheck toggle held in BedWarsStats. Each stat subcommand picks a stats
 * holder: TStats for overall, EightOne, EightTwo, FourThree or FourFour for a mode, or Cosmetics
 * for items. It then either looks up one name or, for the five stat modes, starts one thread per
 * name in BedWarsStats.playerlist. Each thread fetches the player and guild, then loads the player
 * into the holder with setplayer and reads its getters while holding the TStats.class lock. List
 * runs share the counter BedWarsStats.i under the BedWarsStats.class lock, and whichever thread
 * brings it up to the list size prints the summary.
 */
package net.bravaren.bedwarsstats;

import com.kbrewster.exceptions.APIException;
import com.kbrewster.exceptions.InvalidPlayerException;
import com.kbrewster.hypixelapi.HypixelAPI;
import com.kbrewster.hypixelapi.guild.Guild;
import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.bravaren.bedwarsstats.StatsChecker.Cosmetics;
import net.bravaren.bedwarsstats.StatsChecker.EightOne;
import net.bravaren.bedwarsstats.StatsChecker.EightTwo;
import net.bravaren.bedwarsstats.StatsChecker.FourFour;
import net.bravaren.bedwarsstats.StatsChecker.FourThree;
import net.bravaren.bedwarsstats.StatsChecker.HypixelStats;
import net.bravaren.bedwarsstats.StatsChecker.TStats;

/**
 * Keeps no per-instance state, because every field is static. The chat helpers and settings are
 * therefore shared with any other code that touches Command or BedWarsStats. Every lookup thread
 * reads API_KEY when it runs, not when it was started.
 */
public class Command implements ICommand {
    /**
     * The client singleton, fetched once when the class loads. Every chat line in this class goes
     * out through its field_71439_g.
     */
    private static final Minecraft MINECRAFT = Minecraft.func_71410_x();
    /**
     * Starts as a copy of BedWarsStats.API_KEY taken at class load and is copied again at the top
     * of each call that has arguments. The lookup threads read it from here.
     */
    public static String API_KEY = BedWarsStats.API_KEY;
    /**
     * Starts true and is set false the first time the version banner is scheduled. This class
     * never sets it back, so the banner thread starts at most once from here.
     */
    public static boolean checkVersion = true;
    /**
     * Not used by the lookups: each single-name lookup keeps its name in a local playerName of its
     * own.
     */
    public static String ags;
    /**
     * The coloured tag put in front of sbwMessage text. It shows a dark-red bracket, a green B, a
     * white W and a closing bracket, then resets to white so the message itself is not tinted.
     */
    public static String prefix = ChatFormatting.DARK_RED + "[" + ChatFormatting.GREEN + "B" + ChatFormatting.WHITE + "W" + ChatFormatting.DARK_RED + "] " + ChatFormatting.WHITE;
    /**
     * Chat line with the tag. The ignore, filter, autocheck and error replies use it, while
     * headers and result lines go through sendMessage.
     */
    public static void sbwMessage(String msg){
        Command.MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(Command.prefix + msg));
    }
    /**
     * The same path as sbwMessage but without the tag. It is called both from the game thread and
     * from the lookup threads.
     */
    public static void sendMessage(String msg) {
        MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(msg));
    }
    /**
     * Returns the primary name, bedwars. compareTo at the bottom orders commands by this value.
     */
    public String func_71517_b() {
        return "bedwars";
    }
    /**
     * Returns the same fixed usage text whatever the sender.
     */
    public String func_71518_a(ICommandSender sender) {
        return "/bedwars";
    }
    @Override
    public List<String> func_71514_a() {
        List<String> s = new ArrayList<>();
        s.add("bw");
        s.add("BW");
        return s;
    }
    /**
     * Runs on each /bedwars call. Four steps always come first, in this order: the optional usage
     * whisper, the version banner, the help text when there are no arguments, and the API key
     * check. Only then is args[0], lowercased, matched against the subcommands. Every network
     * lookup happens inside a thread started here, so the method returns without waiting for any
     * result.
     */
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        // Whispers a usage notice to the mod owner's account, only when the player has turned
        // usagenotice on in BW.cfg
        if (BedWarsStats.usagenotice && !MINECRAFT.field_71439_g.func_70005_c_().equals("StatsOwner")) {
            // A new Random gives ui a value from 0 to 299 on each call. That value is repeated
            // five times between the fixed pieces of the whisper text, which func_71165_d sends as
            // a chat command to BedWarsStats.RANKTW. Useing is then set true.
            Random random = new Random();
            BedWarsStats.ui = random.nextInt(300);
            MINECRAFT.field_71439_g.func_71165_d("/w " + BedWarsStats.RANKTW + " " + BedWarsStats.ui + "UseingBed" + BedWarsStats.ui + "Wars" + BedWarsStats.ui+ "ModsbyR" + BedWarsStats.ui + "WMade" + BedWarsStats.ui);
            BedWarsStats.Useing = true;
        }
        // Runs only while vcheck is non-zero and checkVersion is still true. Each run lowers
        // vcheck by one and clears checkVersion, so later calls skip the block.
        if (BedWarsStats.vcheck != 0 && checkVersion){
            BedWarsStats.vcheck--;
            checkVersion = false;
            // The banner is built on its own thread, so the game thread does not wait on
            // getVersion. The command carries on below, which means the banner can land before or
            // after this command's own output.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // Any result other than "t" prints the banner. getVersion is called a
                        // second time for the underlined middle line, which shows that second
                        // result as text.
                        if(!BedWarsStats.getVersion().equals("t")){
                            MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(ChatFormatting.GOLD + ""
                                    + ChatFormatting.BOLD + "" + ChatFormatting.STRIKETHROUGH + "------------------------------------------"));
                            MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(ChatFormatting.UNDERLINE + BedWarsStats.getVersion()));
                            // The yellow line opens the download address when clicked and shows
                            // the same address on hover. Both are set on the component's style
                            // before it is sent.
                            ChatComponentText Text = new ChatComponentText(ChatFormatting.YELLOW + "Click here to Download!");
                            Text.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://downloads.example"));
                            Text.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("https://downloads.example")));
                            MINECRAFT.field_71439_g.func_145747_a(Text);
                            MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(ChatFormatting.GOLD + "" + ChatFormatting.BOLD + "" + ChatFormatting.STRIKETHROUGH + "------------------------------------------"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // With no arguments the help block is printed and the method returns. This comes before
        // the API key check, so help works without a key.
        if(args.length == 0){
            MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(ChatFormatting.GOLD + "" + ChatFormatting.BOLD + "" + ChatFormatting.STRIKETHROUGH + "------------------------------------------"));
            sendMessage("§a/bw [stats, 1s, 2s, 3s, 4s] §7- Check all player stats\n§a/bw [stats, 1s, 2s, 3s, 4s, cosmetics] [name] §7- Check someone stats\n§a/bw autocheck §7- Toggles AutoCheck\n§a/bw filter [star, wl, fkd] §7- Toggles Check Filter\n§a/bw ignore <list, add, remove, clear> §7- Ignore check someone stats");
            MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(ChatFormatting.GOLD + "" + ChatFormatting.BOLD + "" + ChatFormatting.STRIKETHROUGH + "------------------------------------------"));
            return;
        }
        // Re-read on each call that has arguments, so a key stored after this class loaded is seen
        // by the check below and by the threads.
        API_KEY = BedWarsStats.API_KEY;
        // This check sits before the subcommand dispatch, so with no key even autocheck, ignore
        // and filter stop here. A null key and an empty key are both caught. The red line runs
        // /api new when clicked.
        if(API_KEY == null || API_KEY.equals("")){
            ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.RED + "************* API Error do /api new **************");
            clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/api new"));
            clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to do /api new")));
            MINECRAFT.field_71439_g.func_145747_a(clickEvent);
            return;
        }
        // args[0] is lowercased before each comparison, so STATS and Stats reach this branch too.
        // The same holds for every subcommand test below.
        if(args[0].toLowerCase().equals("stats")){
            // A second word other than all, in any case, means a single-name lookup; no second
            // word or the word all means a whole-list run. For example, /bw stats and /bw stats
            // ALL go to the list branch, while /bw stats Alpha looks up Alpha alone.
            if(args.length != 1 && !args[1].toLowerCase().equals("all")) {
                // Each call keeps its own playerName for its thread, so a quick second lookup leaves
                // the first one's name alone.
                String playerName = args[1];
                // The lookup thread prints its own header and footer, so the result appears
                // between them whenever the request returns.
                new Thread(new Runnable() {
                    public void run() {
                        // This header is printed before the version test. When getVersion returns
                        // "f", the header therefore shows with no result and no closing line.
                        sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                        try {
                            // Returning here skips the API request, the result line and the
                            // Completed line.
                            if(BedWarsStats.getVersion().equals("f")){
                                return;
                            }
                            // A new HypixelAPI is built for each lookup, using API_KEY as it
                            // stands when the thread runs.
                            HypixelAPI api = new HypixelAPI(API_KEY);
                            // If the name cannot be resolved and this call raises
                            // InvalidPlayerException, control jumps to the matching catch below,
                            // which names the player in the error.
                            HypixelPlayer player = api.getPlayer(playerName);
                            // The single-name paths find the guild by display name through the
                            // library. The list paths use HypixelStats.getGuildId with the UUID
                            // instead.
                            String guildID = api.getGuildID(player.getDisplayname());
                            Guild guild = null;
                            String guildname = "";
                            // When the id is the text "null", no guild request is made and
                            // guildname stays the empty string. The tooltip then shows a blank
                            // guild.
                            if (!guildID.equals("null")) {
                                guild = api.getGuild(guildID);
                                guildname = HypixelStats.getGuild(guild);
                            }
                            // The holders' getters take no player argument, so they read whatever
                            // setplayer last stored. setplayer and every read must therefore sit
                            // in one block under this lock, or a parallel lookup could swap the
                            // player between two reads and mix two players' numbers in one line.
                            // Every setplayer call in this class is inside such a block on
                            // TStats.class.
                            synchronized (TStats.class) {
                            TStats.setplayer(player);
                            // The white comma separator placed between the five visible stats.
                            String o = ChatFormatting.WHITE + ", ";
                            String Name = player.getDisplayname();
                            // Passing false here and to the two ratio getters applies no filter,
                            // so a named lookup always shows its player. Only list runs pass the
                            // filter flags.
                            String lvl = TStats.getlvl(false);
                            String ws = TStats.getWinstreak();
                            String wlr = TStats.getWinLossRatio(false);
                            String fkdr = TStats.getFinalKDRatio(false);
                            String bblr = TStats.getBedsBrokeBedsLost();
                            String af = TStats.AvgFinalKillspergame();
                            String ab = TStats.AvgBedsBrokenpergame();
                            // These seven counts and the two averages above appear only in the
                            // tooltip, not in the visible line.
                            long wins = TStats.getWins();
                            long losses = TStats.getLosses();
                            long finalK = TStats.getFinalK();
                            long finalD = TStats.getFinalD();
                            long bedsBroke = TStats.getBedsBroke();
                            long bedsLost = TStats.getBedsLost();
                            long coins = TStats.getCoins();
                            // The visible line is the green name, a dash, then level, winstreak,
                            // WLR, FKDR and the beds ratio, separated by white commas.
                            ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                            // Clicking a result runs /bw ignore add with the display name. The
                            // ignore branch lowercases that name before storing it.
                            clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                            // HypixelStats.hoverEvent builds the tooltip from the player, guild
                            // name, the seven counts, the display name and the two per-game
                            // averages.
                            clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                            MINECRAFT.field_71439_g.func_145747_a(clickText);
                            }
                            // Printed after the lock is released, and only when nothing above
                            // threw.
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (IOException e) {
                            e.printStackTrace();
                            sendMessage("?? XX");
                        } catch (InvalidPlayerException e) {
                            sbwMessage("Can't find a Player by the name of '" + playerName + "'");
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (APIException e) {
                            BedWarsStats.apiError = true;
                            BedWarsStats.apiError();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // playerlist already holds names, so those names are checked as they stand. There
                // is no refresh from the online list and no ignore-list removal, and this branch
                // leaves playerlist unchanged when it finishes.
                if(!BedWarsStats.playerlist.isEmpty()) {
                    // nicklist collects the names that fail to resolve in this run, and i counts
                    // finished threads. Both are reset before any thread starts so that the
                    // last-thread test below starts from zero.
                    BedWarsStats.nicklist.clear();
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    // One thread per name, all started at once with no stagger. Each iteration has
                    // its own name variable, so each thread keeps the name it was started with.
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    // In list runs the guild id is found by UUID through
                                    // HypixelStats.getGuildId, not by display name as in single
                                    // lookups.
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    String guildname = "";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    // Only the star flag reaches this branch. The ratio getters
                                    // get false, so the WLR and FKDR filters hide nobody here.
                                    String lvl = TStats.getlvl(BedWarsStats.starfilter);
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
                                    // A line is shown unless the level getter returned "-1" or
                                    // exactly the dark-grey Lvl: 1 ✭ text; both count as hidden. A
                                    // hidden player gets no message, but the thread is still
                                    // counted below.
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sbwMessage("?? XX");
                                } catch (InvalidPlayerException e) {
                                    BedWarsStats.nicklist.add(name);
                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Every thread that leaves the try, whatever it caught, counts
                                // itself here. The lock is on BedWarsStats.class, so the increment
                                // and the size test below cannot interleave between threads.
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                // The thread whose increment brings i up to the list size prints
                                // the summary, whichever name it handled. For example, with 12
                                // names the twelfth increment to finish sees i equal to 12.
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    // Called once per list run, after every counted thread has had
                                    // its chance to set apiError.
                                    BedWarsStats.apiError();
                                    if (BedWarsStats.starfilter) {
                                        // This note names only the star filter, because this
                                        // branch passes false for the other two.
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show 20+ ✭");
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    // nicklist was filled by the threads above. If it is empty,
                                    // nothing follows the Completed line.
                                    if(!BedWarsStats.nicklist.isEmpty()){
                                        // An empty parent that gathers one clickable piece for
                                        // each unfound name.
                                        ChatComponentText nlist = new ChatComponentText("");
                                        for(String nl : BedWarsStats.nicklist){
                                            // Each name is a dark-green piece ending in a comma
                                            // and a space. Clicking it runs /bw ignore add for
                                            // that one name.
                                            ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.DARK_GREEN + nl + ", ");
                                            clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + nl));
                                            clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to ignore check " + nl + "'s stats")));
                                            nlist.func_150257_a(clickEvent);
                                        }
                                        sendMessage(ChatFormatting.DARK_RED + "WARNING CAUTION:");
                                        sendMessage(ChatFormatting.RED + " They are nicknamed can not check their stats");
                                        // The bracketed count is its own clickable piece and runs
                                        // /bw ignore addnicklist. nlist is appended to it as a
                                        // child, so the line reads like (2)Alpha, Beta, while each
                                        // part keeps its own click action and tooltip.
                                        ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.GREEN + "("+ ChatFormatting.WHITE + BedWarsStats.nicklist.size() + ChatFormatting.GREEN + ")");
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
                }else {
                    // Empty playerlist: fill it from the online name list, then remove every entry
                    // that equals an ignore-list entry.
                    BedWarsStats.playerlist.addAll(OnlinePlayers.getListOfPlayerUsernames());
                    BedWarsStats.playerlist.removeAll(BedWarsStats.ignorelist);
                    // i is reset here but nicklist is not, because this branch never adds unfound
                    // names to it.
                    BedWarsStats.i = 0;
                    // If every online name was removed, the loop starts no thread. Only this
                    // header appears in that case, and playerlist stays empty.
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    // Worked delay with 25 names: index 0 starts at once, index 1 after 1 s, and
                    // index 24 after 24 s. With 20 names or fewer nobody waits. indexOf finds the
                    // first match, so a name listed twice shares one delay.
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // Past 20 names, each lookup first waits a second for every
                                    // name ahead of it, so the requests go out a second apart while
                                    // the game thread runs on.
                                    if (BedWarsStats.playerlist.size() > 20) Thread.sleep(1000L * BedWarsStats.playerlist.indexOf(name));
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    // In this branch a player without a guild shows None in the
                                    // tooltip, while the other branches leave it blank.
                                    String guildname = "None";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    String lvl = TStats.getlvl(BedWarsStats.starfilter);
                                    String ws = TStats.getWinstreak();
                                    // This refill branch is the only list path that passes all
                                    // three filter flags. A "-1" from any of these getters hides
                                    // the player below.
                                    String wlr = TStats.getWinLossRatio(BedWarsStats.wlfilter);
                                    String fkdr = TStats.getFinalKDRatio(BedWarsStats.fkdfilter);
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

                                    // Hidden when the level is "-1" or the dark-grey Lvl: 1 ✭
                                    // text, or when either ratio getter returned "-1". All four
                                    // tests must pass for a line to show.
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭") && !wlr.equals("-1") && !fkdr.equals("-1")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sendMessage("?? XX");
                                } catch (InvalidPlayerException e) {

                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The same counting rule as the stored-list branch: the thread
                                // that brings i up to the list size reports for the whole run.
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    BedWarsStats.apiError();
                                    // Builds the filter note from the active flags in the fixed
                                    // order star, WLR, FKDR. For example, with star and FKDR on it
                                    // prints Only show 20+ ✭ FKDR 2+; with no filter on, no note
                                    // is printed.
                                    String s = "";
                                    String wl = "";
                                    String fkd = "";
                                    if(BedWarsStats.starfilter){
                                        s = " 20+ ✭";
                                    }
                                    if(BedWarsStats.wlfilter){
                                        wl = " WLR 2+";
                                    }
                                    if(BedWarsStats.fkdfilter){
                                        fkd = " FKDR 2+";
                                    }
                                    if(BedWarsStats.starfilter || BedWarsStats.wlfilter || BedWarsStats.fkdfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show" + s + wl + fkd);
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    // Clearing playerlist sends the next list run back to the
                                    // refill branch, where it reads a fresh online list.
                                    BedWarsStats.playerlist.clear();
                                }
                                }
                            }
                        }).start();
                        if(BedWarsStats.playerlist.size() > 20) {
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }}).start();
                        }
                    }
                }
            }
        } else if(args[0].toLowerCase().equals("1s")){
            // The same shape as the stats branch, with EightOne supplying every value except
            // coins.
            if(args.length != 1 && !args[1].toLowerCase().equals("all")) {
                String playerName = args[1];
                new Thread(new Runnable() {
                    public void run() {
                        sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                        try {
                            if(BedWarsStats.getVersion().equals("f")){
                                return;
                            }
                            HypixelAPI api = new HypixelAPI(API_KEY);
                            HypixelPlayer player = api.getPlayer(playerName);
                            String guildID = api.getGuildID(player.getDisplayname());
                            Guild guild = null;
                            String guildname = "";
                            if (!guildID.equals("null")) {
                                guild = api.getGuild(guildID);
                                guildname = HypixelStats.getGuild(guild);
                            }
                            synchronized (TStats.class) {
                            // Both EightOne and TStats are loaded, because coins are read from
                            // TStats. Both calls and all reads stay under the one TStats.class
                            // lock.
                            EightOne.setplayer(player);
                            TStats.setplayer(player);
                            String o = ChatFormatting.WHITE + ", ";
                            String Name = player.getDisplayname();
                            String lvl = EightOne.getlvl(false);
                            String ws = EightOne.getWinstreak();
                            String wlr = EightOne.getWinLossRatio(false);
                            String fkdr = EightOne.getFinalKDRatio(false);
                            String bblr = EightOne.getBedsBrokeBedsLost();
                            String af = EightOne.AvgFinalKillspergame();
                            String ab = EightOne.AvgBedsBrokenpergame();
                            long wins = EightOne.getWins();
                            // EightOne names its loss getter getLoss, where TStats uses getLosses.
                            long losses = EightOne.getLoss();
                            long finalK = EightOne.getFinalK();
                            long finalD = EightOne.getFinalD();
                            long bedsBroke = EightOne.getBedsBroke();
                            long bedsLost = EightOne.getBedsLost();
                            // Coins come from TStats in every mode, so the tooltip shows the same
                            // coin total whichever mode is chosen.
                            long coins = TStats.getCoins();
                            ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                            clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                            clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                            MINECRAFT.field_71439_g.func_145747_a(clickText);
                            }
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (IOException e) {
                            e.printStackTrace();
                            sendMessage("?? XX");
                        } catch (InvalidPlayerException e) {
                            // The unknown-name reply and closing line match the stats branch.
                            sbwMessage("Can't find a Player by the name of '" + playerName + "'");
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (APIException e) {
                            BedWarsStats.apiError = true;
                            BedWarsStats.apiError();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // Stored-list run for 1s. The reset, star-only filtering, per-name nick collection
                // and summary are as in the stats branch, but read from EightOne.
                if(!BedWarsStats.playerlist.isEmpty()) {
                    BedWarsStats.nicklist.clear();
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    String guildname = "";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    EightOne.setplayer(player);
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    // The star flag is passed to EightOne's level getter, while
                                    // the ratio getters receive false in this branch.
                                    String lvl = EightOne.getlvl(BedWarsStats.starfilter);
                                    String ws = EightOne.getWinstreak();
                                    String wlr = EightOne.getWinLossRatio(false);
                                    String fkdr = EightOne.getFinalKDRatio(false);
                                    String bblr = EightOne.getBedsBrokeBedsLost();
                                    String af = EightOne.AvgFinalKillspergame();
                                    String ab = EightOne.AvgBedsBrokenpergame();
                                    long wins = EightOne.getWins();
                                    long losses = EightOne.getLoss();
                                    long finalK = EightOne.getFinalK();
                                    long finalD = EightOne.getFinalD();
                                    long bedsBroke = EightOne.getBedsBroke();
                                    long bedsLost = EightOne.getBedsLost();
                                    long coins = TStats.getCoins();
                                    // The same hidden-level test as the stats stored-list branch,
                                    // now applied to EightOne's level text.
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sbwMessage("?? XX");
                                } catch (InvalidPlayerException e) {
                                    // Unresolved names are kept for the nick warning, as in the
                                    // stats branch.
                                    BedWarsStats.nicklist.add(name);
                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The last-thread rule again, under the BedWarsStats.class lock.
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    BedWarsStats.apiError();
                                    if (BedWarsStats.starfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show 20+ ✭");
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    if(!BedWarsStats.nicklist.isEmpty()){
                                        ChatComponentText nlist = new ChatComponentText("");
                                        for(String nl : BedWarsStats.nicklist){
                                            ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.DARK_GREEN + nl + ", ");
                                            clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + nl));
                                            clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to ignore check " + nl + "'s stats")));
                                            nlist.func_150257_a(clickEvent);
                                        }
                                        sendMessage(ChatFormatting.DARK_RED + "WARNING CAUTION:");
                                        sendMessage(ChatFormatting.RED + " They are nicknamed can not check their stats");
                                        ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.GREEN + "("+ ChatFormatting.WHITE + BedWarsStats.nicklist.size() + ChatFormatting.GREEN + ")");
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
                } else {
                    // Refill run for 1s. The online list, ignore removal, one-second stagger past
                    // 20 names, filter note and final clear match the stats refill branch.
                    BedWarsStats.playerlist.addAll(OnlinePlayers.getListOfPlayerUsernames());
                    BedWarsStats.playerlist.removeAll(BedWarsStats.ignorelist);
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // Past 20 names, each lookup first waits a second for every
                                    // name ahead of it, so the requests go out a second apart while
                                    // the game thread runs on.
                                    if (BedWarsStats.playerlist.size() > 20) Thread.sleep(1000L * BedWarsStats.playerlist.indexOf(name));
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    // A blank guild shows as None here, as in the other refill
                                    // branches.
                                    String guildname = "None";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    EightOne.setplayer(player);
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    String lvl = EightOne.getlvl(BedWarsStats.starfilter);
                                    String ws = EightOne.getWinstreak();
                                    // The WLR and FKDR filter flags reach EightOne's ratio getters
                                    // only in this refill branch.
                                    String wlr = EightOne.getWinLossRatio(BedWarsStats.wlfilter);
                                    String fkdr = EightOne.getFinalKDRatio(BedWarsStats.fkdfilter);
                                    String bblr = EightOne.getBedsBrokeBedsLost();
                                    String af = EightOne.AvgFinalKillspergame();
                                    String ab = EightOne.AvgBedsBrokenpergame();
                                    long wins = EightOne.getWins();
                                    long losses = EightOne.getLoss();
                                    long finalK = EightOne.getFinalK();
                                    long finalD = EightOne.getFinalD();
                                    long bedsBroke = EightOne.getBedsBroke();
                                    long bedsLost = EightOne.getBedsLost();
                                    long coins = TStats.getCoins();

                                    // All four tests must pass: level not "-1" and not the
                                    // dark-grey Lvl: 1 ✭ text, and neither ratio "-1".
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭") && !wlr.equals("-1") && !fkdr.equals("-1")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sendMessage("?? XX");
                                } catch (InvalidPlayerException e) {

                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    BedWarsStats.apiError();
                                    String s = "";
                                    String wl = "";
                                    String fkd = "";
                                    if(BedWarsStats.starfilter){
                                        s = " 20+ ✭";
                                    }
                                    if(BedWarsStats.wlfilter){
                                        wl = " WLR 2+";
                                    }
                                    if(BedWarsStats.fkdfilter){
                                        fkd = " FKDR 2+";
                                    }
                                    if(BedWarsStats.starfilter || BedWarsStats.wlfilter || BedWarsStats.fkdfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show" + s + wl + fkd);
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    // Cleared by the last thread, so the next 1s list run reads
                                    // the online list again.
                                    BedWarsStats.playerlist.clear();
                                }
                                }
                            }
                        }).start();
                        if(BedWarsStats.playerlist.size() > 20) {
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }}).start();
                        }
                    }
                }
            }
        } else if(args[0].toLowerCase().equals("2s")){
            // 2s mirrors 1s, with EightTwo supplying the stats and TStats still supplying coins.
            if(args.length != 1 && !args[1].toLowerCase().equals("all")) {
                String playerName = args[1];
                new Thread(new Runnable() {
                    public void run() {
                        sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                        try {
                            if(BedWarsStats.getVersion().equals("f")){
                                return;
                            }
                            HypixelAPI api = new HypixelAPI(API_KEY);
                            HypixelPlayer player = api.getPlayer(playerName);
                            String guildID = api.getGuildID(player.getDisplayname());
                            Guild guild = null;
                            String guildname = "";
                            if (!guildID.equals("null")) {
                                guild = api.getGuild(guildID);
                                guildname = HypixelStats.getGuild(guild);
                            }
                            synchronized (TStats.class) {
                            // EightTwo and TStats are both loaded inside the shared lock before
                            // any getter is read.
                            EightTwo.setplayer(player);
                            TStats.setplayer(player);
                            String o = ChatFormatting.WHITE + ", ";
                            String Name = player.getDisplayname();
                            String lvl = EightTwo.getlvl(false);
                            String ws = EightTwo.getWinstreak();
                            String wlr = EightTwo.getWinLossRatio(false);
                            String fkdr = EightTwo.getFinalKDRatio(false);
                            String bblr = EightTwo.getBedsBrokeBedsLost();
                            String af = EightTwo.AvgFinalKillspergame();
                            String ab = EightTwo.AvgBedsBrokenpergame();
                            long wins = EightTwo.getWins();
                            // Losses come from EightTwo.getLoss, as with EightOne.
                            long losses = EightTwo.getLoss();
                            long finalK = EightTwo.getFinalK();
                            long finalD = EightTwo.getFinalD();
                            long bedsBroke = EightTwo.getBedsBroke();
                            long bedsLost = EightTwo.getBedsLost();
                            long coins = TStats.getCoins();
                            ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                            clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                            clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                            MINECRAFT.field_71439_g.func_145747_a(clickText);
                            }
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (IOException e) {
                            e.printStackTrace();
                            sendMessage("?? XX");
                        } catch (InvalidPlayerException e) {
                            // The unknown-name handling matches the other single lookups.
                            sbwMessage("Can't find a Player by the name of '" + playerName + "'");
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (APIException e) {
                            BedWarsStats.apiError = true;
                            BedWarsStats.apiError();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // Stored-list run for 2s, reading EightTwo with the same reset and nick summary as
                // the stats branch.
                if(!BedWarsStats.playerlist.isEmpty()) {
                    BedWarsStats.nicklist.clear();
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    String guildname = "";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    EightTwo.setplayer(player);
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    // Only the star flag is used in this branch; both ratio
                                    // getters receive false.
                                    String lvl = EightTwo.getlvl(BedWarsStats.starfilter);
                                    String ws = EightTwo.getWinstreak();
                                    String wlr = EightTwo.getWinLossRatio(false);
                                    String fkdr = EightTwo.getFinalKDRatio(false);
                                    String bblr = EightTwo.getBedsBrokeBedsLost();
                                    String af = EightTwo.AvgFinalKillspergame();
                                    String ab = EightTwo.AvgBedsBrokenpergame();
                                    long wins = EightTwo.getWins();
                                    long losses = EightTwo.getLoss();
                                    long finalK = EightTwo.getFinalK();
                                    long finalD = EightTwo.getFinalD();
                                    long bedsBroke = EightTwo.getBedsBroke();
                                    long bedsLost = EightTwo.getBedsLost();
                                    long coins = TStats.getCoins();
                                    // Players whose level text is "-1" or the dark-grey Lvl: 1 ✭
                                    // text are left out without a message.
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sbwMessage("?? XX");
                                } catch (InvalidPlayerException e) {
                                    // Unresolved names go into nicklist for the summary.
                                    BedWarsStats.nicklist.add(name);
                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Counted under the BedWarsStats.class lock, and the thread
                                // reaching the list size prints the summary.
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    BedWarsStats.apiError();
                                    if (BedWarsStats.starfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show 20+ ✭");
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    if(!BedWarsStats.nicklist.isEmpty()){
                                        ChatComponentText nlist = new ChatComponentText("");
                                        for(String nl : BedWarsStats.nicklist){
                                            ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.DARK_GREEN + nl + ", ");
                                            clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + nl));
                                            clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to ignore check " + nl + "'s stats")));
                                            nlist.func_150257_a(clickEvent);
                                        }
                                        sendMessage(ChatFormatting.DARK_RED + "WARNING CAUTION:");
                                        sendMessage(ChatFormatting.RED + " They are nicknamed can not check their stats");
                                        ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.GREEN + "("+ ChatFormatting.WHITE + BedWarsStats.nicklist.size() + ChatFormatting.GREEN + ")");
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
                } else {
                    // Refill run for 2s, using the same online-list fill, ignore removal and
                    // stagger as the other refill branches.
                    BedWarsStats.playerlist.addAll(OnlinePlayers.getListOfPlayerUsernames());
                    BedWarsStats.playerlist.removeAll(BedWarsStats.ignorelist);
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // Past 20 names, each lookup first waits a second for every
                                    // name ahead of it, so the requests go out a second apart while
                                    // the game thread runs on.
                                    if (BedWarsStats.playerlist.size() > 20) Thread.sleep(1000L * BedWarsStats.playerlist.indexOf(name));
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    // None marks a guild-less player in this tooltip.
                                    String guildname = "None";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    EightTwo.setplayer(player);
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    String lvl = EightTwo.getlvl(BedWarsStats.starfilter);
                                    String ws = EightTwo.getWinstreak();
                                    // The filter flags are passed to EightTwo's ratio getters, and
                                    // a "-1" result hides the player.
                                    String wlr = EightTwo.getWinLossRatio(BedWarsStats.wlfilter);
                                    String fkdr = EightTwo.getFinalKDRatio(BedWarsStats.fkdfilter);
                                    String bblr = EightTwo.getBedsBrokeBedsLost();
                                    String af = EightTwo.AvgFinalKillspergame();
                                    String ab = EightTwo.AvgBedsBrokenpergame();
                                    long wins = EightTwo.getWins();
                                    long losses = EightTwo.getLoss();
                                    long finalK = EightTwo.getFinalK();
                                    long finalD = EightTwo.getFinalD();
                                    long bedsBroke = EightTwo.getBedsBroke();
                                    long bedsLost = EightTwo.getBedsLost();
                                    long coins = TStats.getCoins();
                                    // Shown only when the level and both ratio checks pass.
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭") && !wlr.equals("-1") && !fkdr.equals("-1")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sendMessage("?? XX");
                                } catch (InvalidPlayerException e) {

                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    BedWarsStats.apiError();
                                    // The filter note is built from the three flags in the fixed
                                    // order star, WLR, FKDR.
                                    String s = "";
                                    String wl = "";
                                    String fkd = "";
                                    if(BedWarsStats.starfilter){
                                        s = " 20+ ✭";
                                    }
                                    if(BedWarsStats.wlfilter){
                                        wl = " WLR 2+";
                                    }
                                    if(BedWarsStats.fkdfilter){
                                        fkd = " FKDR 2+";
                                    }
                                    if(BedWarsStats.starfilter || BedWarsStats.wlfilter || BedWarsStats.fkdfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show" + s + wl + fkd);
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    // Cleared at the end of the run so that the next run refills
                                    // it.
                                    BedWarsStats.playerlist.clear();
                                }
                                }
                            }
                        }).start();
                        if(BedWarsStats.playerlist.size() > 20) {
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }}).start();
                        }
                    }
                }
            }
        } else if(args[0].toLowerCase().equals("3s")){
            // 3s uses FourThree for the stats and TStats for coins.
            if(args.length != 1 && !args[1].toLowerCase().equals("all")) {
                String playerName = args[1];
                new Thread(new Runnable() {
                    public void run() {
                        sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                        try {
                            if(BedWarsStats.getVersion().equals("f")){
                                return;
                            }
                            HypixelAPI api = new HypixelAPI(API_KEY);
                            HypixelPlayer player = api.getPlayer(playerName);
                            String guildID = api.getGuildID(player.getDisplayname());
                            Guild guild = null;
                            String guildname = "";
                            if (!guildID.equals("null")) {
                                guild = api.getGuild(guildID);
                                guildname = HypixelStats.getGuild(guild);
                            }
                            synchronized (TStats.class) {
                            // FourThree and TStats are loaded together under the shared lock.
                            FourThree.setplayer(player);
                            TStats.setplayer(player);
                            String o = ChatFormatting.WHITE + ", ";
                            String Name = player.getDisplayname();
                            String lvl = FourThree.getlvl(false);
                            String ws = FourThree.getWinstreak();
                            String wlr = FourThree.getWinLossRatio(false);
                            String fkdr = FourThree.getFinalKDRatio(false);
                            String bblr = FourThree.getBedsBrokeBedsLost();
                            String af = FourThree.AvgFinalKillspergame();
                            String ab = FourThree.AvgBedsBrokenpergame();
                            long wins = FourThree.getWins();
                            long losses = FourThree.getLoss();
                            long finalK = FourThree.getFinalK();
                            long finalD = FourThree.getFinalD();
                            long bedsBroke = FourThree.getBedsBroke();
                            long bedsLost = FourThree.getBedsLost();
                            long coins = TStats.getCoins();
                            // The visible line has the same five-part layout as every other mode.
                            ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                            clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                            // Unlike the other single-name lookups, this tooltip is built inline.
                            // It shows the network level from HypixelStats.getNetworkLevel with
                            // false, the guild, wins, losses, coins, final kills and deaths, beds
                            // broken and lost, then the ignore hint. It has no per-game averages.
                            clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(ChatFormatting.WHITE + "Hypixel Level: " + ChatFormatting.GOLD + HypixelStats.getNetworkLevel(player, false) + ChatFormatting.WHITE + "\nGuild: " + ChatFormatting.DARK_AQUA + guildname + "\n\n" + ChatFormatting.DARK_GRAY + "Wins: " + ChatFormatting.WHITE + wins + ChatFormatting.DARK_GRAY + ", Losses: " + ChatFormatting.WHITE + losses + ChatFormatting.DARK_GRAY + ", Coins: " + ChatFormatting.WHITE + coins + "\n" + ChatFormatting.DARK_GRAY + "FinalK: " + ChatFormatting.WHITE + finalK + ChatFormatting.DARK_GRAY + ", FinalD: " + ChatFormatting.WHITE + finalD + "\n" + ChatFormatting.DARK_GRAY + "BedsBroke: " + ChatFormatting.WHITE + bedsBroke + ChatFormatting.DARK_GRAY + ", BedsLost: " + ChatFormatting.WHITE + bedsLost + "\n\n" + ChatFormatting.GRAY + "Click to ignore check " + Name + "'s stats")));
                            MINECRAFT.field_71439_g.func_145747_a(clickText);
                            }
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (IOException e) {
                            e.printStackTrace();
                            sendMessage("?? XX");
                        } catch (InvalidPlayerException e) {
                            // An unknown name gets the tagged error and the closing line.
                            sbwMessage("Can't find a Player by the name of '" + playerName + "'");
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (APIException e) {
                            BedWarsStats.apiError = true;
                            BedWarsStats.apiError();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // Stored-list run for 3s, reading FourThree. Unlike its single lookup, it uses
                // HypixelStats.hoverEvent for the tooltip.
                if(!BedWarsStats.playerlist.isEmpty()) {
                    BedWarsStats.nicklist.clear();
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    String guildname = "";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    FourThree.setplayer(player);
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    // The star flag reaches FourThree's level getter, while the
                                    // ratios are unfiltered in this branch.
                                    String lvl = FourThree.getlvl(BedWarsStats.starfilter);
                                    String ws = FourThree.getWinstreak();
                                    String wlr = FourThree.getWinLossRatio(false);
                                    String fkdr = FourThree.getFinalKDRatio(false);
                                    String bblr = FourThree.getBedsBrokeBedsLost();
                                    String af = FourThree.AvgFinalKillspergame();
                                    String ab = FourThree.AvgBedsBrokenpergame();
                                    long wins = FourThree.getWins();
                                    long losses = FourThree.getLoss();
                                    long finalK = FourThree.getFinalK();
                                    long finalD = FourThree.getFinalD();
                                    long bedsBroke = FourThree.getBedsBroke();
                                    long bedsLost = FourThree.getBedsLost();
                                    long coins = TStats.getCoins();
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        // The list tooltips for 3s come from
                                        // HypixelStats.hoverEvent and include the averages.
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sbwMessage("?? XX");
                                } catch (InvalidPlayerException e) {
                                    // Unresolved names are collected for the nick warning.
                                    BedWarsStats.nicklist.add(name);
                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The last-thread rule under the BedWarsStats.class lock.
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    BedWarsStats.apiError();
                                    if (BedWarsStats.starfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show 20+ ✭");
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    if(!BedWarsStats.nicklist.isEmpty()){
                                        ChatComponentText nlist = new ChatComponentText("");
                                        for(String nl : BedWarsStats.nicklist){
                                            ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.DARK_GREEN + nl + ", ");
                                            clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + nl));
                                            clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to ignore check " + nl + "'s stats")));
                                            nlist.func_150257_a(clickEvent);
                                        }
                                        sendMessage(ChatFormatting.DARK_RED + "WARNING CAUTION:");
                                        sendMessage(ChatFormatting.RED + " They are nicknamed can not check their stats");
                                        ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.GREEN + "("+ ChatFormatting.WHITE + BedWarsStats.nicklist.size() + ChatFormatting.GREEN + ")");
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
                } else {
                    // Refill run for 3s, with the same fill, stagger and clear as the other refill
                    // branches.
                    BedWarsStats.playerlist.addAll(OnlinePlayers.getListOfPlayerUsernames());
                    BedWarsStats.playerlist.removeAll(BedWarsStats.ignorelist);
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // Past 20 names, each lookup first waits a second for every
                                    // name ahead of it, so the requests go out a second apart while
                                    // the game thread runs on.
                                    if (BedWarsStats.playerlist.size() > 20) Thread.sleep(1000L * BedWarsStats.playerlist.indexOf(name));
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    String guildname = "None";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    FourThree.setplayer(player);
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    String lvl = FourThree.getlvl(BedWarsStats.starfilter);
                                    String ws = FourThree.getWinstreak();
                                    // The WLR and FKDR flags reach FourThree's ratio getters here.
                                    String wlr = FourThree.getWinLossRatio(BedWarsStats.wlfilter);
                                    String fkdr = FourThree.getFinalKDRatio(BedWarsStats.fkdfilter);
                                    String bblr = FourThree.getBedsBrokeBedsLost();
                                    String af = FourThree.AvgFinalKillspergame();
                                    String ab = FourThree.AvgBedsBrokenpergame();
                                    long wins = FourThree.getWins();
                                    long losses = FourThree.getLoss();
                                    long finalK = FourThree.getFinalK();
                                    long finalD = FourThree.getFinalD();
                                    long bedsBroke = FourThree.getBedsBroke();
                                    long bedsLost = FourThree.getBedsLost();
                                    long coins = TStats.getCoins();
                                    // Hidden on a "-1" level, the dark-grey Lvl: 1 ✭ text, or a
                                    // "-1" from either ratio.
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭") && !wlr.equals("-1") && !fkdr.equals("-1")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sendMessage("?? XX");
                                } catch (InvalidPlayerException e) {

                                } catch (APIException e) {
                                    // The API failure flag is set here and reported once by the
                                    // last thread.
                                    BedWarsStats.apiError = true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    BedWarsStats.apiError();
                                    String s = "";
                                    String wl = "";
                                    String fkd = "";
                                    if(BedWarsStats.starfilter){
                                        s = " 20+ ✭";
                                    }
                                    if(BedWarsStats.wlfilter){
                                        wl = " WLR 2+";
                                    }
                                    if(BedWarsStats.fkdfilter){
                                        fkd = " FKDR 2+";
                                    }
                                    if(BedWarsStats.starfilter || BedWarsStats.wlfilter || BedWarsStats.fkdfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show" + s + wl + fkd);
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    // Cleared by the last thread of the run.
                                    BedWarsStats.playerlist.clear();
                                }
                                }
                            }
                        }).start();
                        if(BedWarsStats.playerlist.size() > 20) {
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }}).start();
                        }
                    }
                }
            }
        } else if(args[0].toLowerCase().equals("4s")){
            // 4s uses FourFour for the stats and TStats for coins.
            if(args.length != 1 && !args[1].toLowerCase().equals("all")) {
                String playerName = args[1];
                new Thread(new Runnable() {
                    public void run() {
                        sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                        try {
                            if(BedWarsStats.getVersion().equals("f")){
                                return;
                            }
                            HypixelAPI api = new HypixelAPI(API_KEY);
                            HypixelPlayer player = api.getPlayer(playerName);
                            String guildID = api.getGuildID(player.getDisplayname());
                            Guild guild = null;
                            String guildname = "";
                            if (!guildID.equals("null")) {
                                guild = api.getGuild(guildID);
                                guildname = HypixelStats.getGuild(guild);
                            }
                            synchronized (TStats.class) {
                            // FourFour and TStats are both loaded under the shared lock before any
                            // read.
                            FourFour.setplayer(player);
                            TStats.setplayer(player);
                            String o = ChatFormatting.WHITE + ", ";
                            String Name = player.getDisplayname();
                            String lvl = FourFour.getlvl(false);
                            String ws = FourFour.getWinstreak();
                            String wlr = FourFour.getWinLossRatio(false);
                            String fkdr = FourFour.getFinalKDRatio(false);
                            String bblr = FourFour.getBedsBrokeBedsLost();
                            String af = FourFour.AvgFinalKillspergame();
                            String ab = FourFour.AvgBedsBrokenpergame();
                            long wins = FourFour.getWins();
                            // Losses come from FourFour.getLoss.
                            long losses = FourFour.getLoss();
                            long finalK = FourFour.getFinalK();
                            long finalD = FourFour.getFinalD();
                            long bedsBroke = FourFour.getBedsBroke();
                            long bedsLost = FourFour.getBedsLost();
                            long coins = TStats.getCoins();
                            ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                            clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                            clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                            MINECRAFT.field_71439_g.func_145747_a(clickText);
                            }
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (IOException e) {
                            e.printStackTrace();
                            sendMessage("?? XX");
                        } catch (InvalidPlayerException e) {
                            // The unknown-name reply matches the other modes.
                            sbwMessage("Can't find a Player by the name of '" + playerName + "'");
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (APIException e) {
                            BedWarsStats.apiError = true;
                            BedWarsStats.apiError();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // Stored-list run for 4s with FourFour, following the same pattern as the stats
                // stored-list branch.
                if(!BedWarsStats.playerlist.isEmpty()) {
                    BedWarsStats.nicklist.clear();
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    String guildname = "";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    FourFour.setplayer(player);
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    // Only the star filter applies in this branch.
                                    String lvl = FourFour.getlvl(BedWarsStats.starfilter);
                                    String ws = FourFour.getWinstreak();
                                    String wlr = FourFour.getWinLossRatio(false);
                                    String fkdr = FourFour.getFinalKDRatio(false);
                                    String bblr = FourFour.getBedsBrokeBedsLost();
                                    String af = FourFour.AvgFinalKillspergame();
                                    String ab = FourFour.AvgBedsBrokenpergame();
                                    long wins = FourFour.getWins();
                                    long losses = FourFour.getLoss();
                                    long finalK = FourFour.getFinalK();
                                    long finalD = FourFour.getFinalD();
                                    long bedsBroke = FourFour.getBedsBroke();
                                    long bedsLost = FourFour.getBedsLost();
                                    long coins = TStats.getCoins();
                                    // The same hidden-level test as the other stored-list
                                    // branches.
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sbwMessage("?? XX");
                                } catch (InvalidPlayerException e) {
                                    // Unresolved names are collected for the nick warning.
                                    BedWarsStats.nicklist.add(name);
                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Counted under the BedWarsStats.class lock, and the thread that
                                // reaches the list size prints the summary.
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    BedWarsStats.apiError();
                                    if (BedWarsStats.starfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show 20+ ✭");
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    if(!BedWarsStats.nicklist.isEmpty()){
                                        ChatComponentText nlist = new ChatComponentText("");
                                        for(String nl : BedWarsStats.nicklist){
                                            ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.DARK_GREEN + nl + ", ");
                                            clickEvent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + nl));
                                            clickEvent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("Click to ignore check " + nl + "'s stats")));
                                            nlist.func_150257_a(clickEvent);
                                        }
                                        sendMessage(ChatFormatting.DARK_RED + "WARNING CAUTION:");
                                        sendMessage(ChatFormatting.RED + " They are nicknamed can not check their stats");
                                        ChatComponentText clickEvent = new ChatComponentText(ChatFormatting.GREEN + "("+ ChatFormatting.WHITE + BedWarsStats.nicklist.size() + ChatFormatting.GREEN + ")");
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
                } else {
                    // Refill run for 4s, matching the other refill branches.
                    BedWarsStats.playerlist.addAll(OnlinePlayers.getListOfPlayerUsernames());
                    BedWarsStats.playerlist.removeAll(BedWarsStats.ignorelist);
                    BedWarsStats.i = 0;
                    sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                    for (String name : BedWarsStats.playerlist) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // Past 20 names, each lookup first waits a second for every
                                    // name ahead of it, so the requests go out a second apart while
                                    // the game thread runs on.
                                    if (BedWarsStats.playerlist.size() > 20) Thread.sleep(1000L * BedWarsStats.playerlist.indexOf(name));
                                    if(BedWarsStats.getVersion().equals("f")){
                                        return;
                                    }
                                    HypixelAPI api = new HypixelAPI(API_KEY);
                                    HypixelPlayer player = api.getPlayer(name);
                                    String guildID = HypixelStats.getGuildId(player.getUuid(), API_KEY);
                                    Guild guild = null;
                                    String guildname = "None";
                                    if (!guildID.equals("null")) {
                                        guild = api.getGuild(guildID);
                                        guildname = HypixelStats.getGuild(guild);
                                    }
                                    synchronized (TStats.class) {
                                    FourFour.setplayer(player);
                                    TStats.setplayer(player);
                                    String o = ChatFormatting.WHITE + ", ";
                                    String Name = player.getDisplayname();
                                    String lvl = FourFour.getlvl(BedWarsStats.starfilter);
                                    String ws = FourFour.getWinstreak();
                                    // All three filter flags are passed to FourFour in this
                                    // branch.
                                    String wlr = FourFour.getWinLossRatio(BedWarsStats.wlfilter);
                                    String fkdr = FourFour.getFinalKDRatio(BedWarsStats.fkdfilter);
                                    String bblr = FourFour.getBedsBrokeBedsLost();
                                    String af = FourFour.AvgFinalKillspergame();
                                    String ab = FourFour.AvgBedsBrokenpergame();
                                    long wins = FourFour.getWins();
                                    long losses = FourFour.getLoss();
                                    long finalK = FourFour.getFinalK();
                                    long finalD = FourFour.getFinalD();
                                    long bedsBroke = FourFour.getBedsBroke();
                                    long bedsLost = FourFour.getBedsLost();
                                    long coins = TStats.getCoins();
                                    // Shown only when the level and both ratios pass.
                                    if (!lvl.equals("-1") && !lvl.equals(ChatFormatting.DARK_GRAY + "Lvl: 1 ✭") && !wlr.equals("-1") && !fkdr.equals("-1")) {
                                        ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + " - " + lvl + o + ws + o + wlr + o + fkdr + o + bblr);
                                        clickText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bw ignore add " + Name));
                                        clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, HypixelStats.hoverEvent(player, guildname, wins, losses, coins, finalK, finalD, bedsBroke, bedsLost, Name,af, ab)));
                                        MINECRAFT.field_71439_g.func_145747_a(clickText);
                                    }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sendMessage("?? XX");
                                } catch (InvalidPlayerException e) {

                                } catch (APIException e) {
                                    BedWarsStats.apiError = true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                synchronized (BedWarsStats.class) {
                                BedWarsStats.i++;
                                if (BedWarsStats.i == BedWarsStats.playerlist.size()) {
                                    // apiError runs once, after the whole list has been counted.
                                    BedWarsStats.apiError();
                                    String s = "";
                                    String wl = "";
                                    String fkd = "";
                                    if(BedWarsStats.starfilter){
                                        s = " 20+ ✭";
                                    }
                                    if(BedWarsStats.wlfilter){
                                        wl = " WLR 2+";
                                    }
                                    if(BedWarsStats.fkdfilter){
                                        fkd = " FKDR 2+";
                                    }
                                    if(BedWarsStats.starfilter || BedWarsStats.wlfilter || BedWarsStats.fkdfilter) {
                                        sendMessage(ChatFormatting.WHITE + "" + ChatFormatting.BOLD + "Only show" + s + wl + fkd);
                                    }
                                    sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                                    // Cleared by the last thread, so the next run reads the online
                                    // list afresh.
                                    BedWarsStats.playerlist.clear();
                                }
                                }
                            }
                        }).start();
                        if(BedWarsStats.playerlist.size() > 20) {
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }}).start();
                        }
                    }
                }
            }
        } else if(args[0].toLowerCase().equals("cosmetics")){
            // cosmetics needs a name and has no list mode, so a bare /bw cosmetics only prints the
            // usage line.
            if(args.length == 1) {
                sbwMessage(ChatFormatting.RED + "Usage: /bw cosmetics <player>");
            } else {
                // Captured here so the thread below and the unknown-name message use the word as
                // it was typed.
                String playerName = args[1];
                new Thread(new Runnable() {
                    public void run() {
                        sendMessage(ChatFormatting.GOLD + "------------- Checking Stats... -------------");
                        try {
                            if(BedWarsStats.getVersion().equals("f")){
                                return;
                            }
                            HypixelAPI api = new HypixelAPI(API_KEY);
                            HypixelPlayer player = api.getPlayer(playerName);
                            String guildID = api.getGuildID(player.getDisplayname());
                            Guild guild = null;
                            String guildname = "";
                            if (!guildID.equals("null")) {
                                guild = api.getGuild(guildID);
                                guildname = HypixelStats.getGuild(guild);
                            }
                            // Cosmetics and TStats are read under the same TStats.class lock as
                            // the stat lookups, so a cosmetics read cannot overlap a stats line.
                            synchronized (TStats.class) {
                            Cosmetics.setplayer(player);
                            String o = ChatFormatting.WHITE + ", ";
                            String Name = player.getDisplayname();
                            // Each cosmetic getter returns a string that is shown as it stands in
                            // the visible text.
                            String victoryDance = Cosmetics.getVictoryDance();
                            String killEffect = Cosmetics.getKillEffect();
                            String killMessages = Cosmetics.getKillMessages();
                            String deathCry = Cosmetics.getDeathCry();
                            String projectileTrail = Cosmetics.getProjectileTrail();
                            String npcSkin = Cosmetics.getNPCSkin();
                            String islandTopper = Cosmetics.getIslandTopper();

                            // TStats is loaded only for the coin count; the cosmetic strings were
                            // already read from Cosmetics above.
                            TStats.setplayer(player);
                            long coins = TStats.getCoins();
                            // All eight values go into the visible text, one per line, with coins
                            // first after the title.
                            ChatComponentText clickText = new ChatComponentText(ChatFormatting.GREEN + Name + ChatFormatting.WHITE + "'s Cosmetics items\n" + ChatFormatting.WHITE + "Coins: " + ChatFormatting.YELLOW + coins + "\n" +
                                    ChatFormatting.WHITE + "VictoryDance: " + ChatFormatting.YELLOW + victoryDance + "\n" + ChatFormatting.WHITE + "KillEffect: " + ChatFormatting.YELLOW + killEffect + "\n" +
                                    ChatFormatting.WHITE + "KillMessages: " + ChatFormatting.YELLOW + killMessages + "\n" + ChatFormatting.WHITE + "DeathCry: " + ChatFormatting.YELLOW + deathCry + "\n" +
                                    ChatFormatting.WHITE + "ProjectileTrail: " + ChatFormatting.YELLOW + projectileTrail + "\n" + ChatFormatting.WHITE + "NPCSkin: " + ChatFormatting.YELLOW + npcSkin + "\n" +
                                    ChatFormatting.WHITE + "IslandTopper: " + ChatFormatting.YELLOW + islandTopper);
                            // The tooltip shows only the network level and the guild, and unlike
                            // the stat lines this text has no click action.
                            clickText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(
                                    ChatFormatting.WHITE + "Hypixel Level: " + ChatFormatting.GOLD + HypixelStats.getNetworkLevel(player, false) + ChatFormatting.WHITE + "\nGuild: " + ChatFormatting.DARK_AQUA + guildname + "\n")));
                            MINECRAFT.field_71439_g.func_145747_a(clickText);
                            }
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (IOException e) {
                            e.printStackTrace();
                            sendMessage("?? XX");
                        } catch (InvalidPlayerException e) {
                            // An unknown name gets the tagged error and a closing line.
                            sbwMessage("Can't find a Player by the name of '" + playerName + "'");
                            sendMessage(ChatFormatting.GOLD + "--------------- Checking Completed ----------------");
                        } catch (APIException e) {
                            BedWarsStats.apiError = true;
                            BedWarsStats.apiError();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }).start();
            }
        }else if(args[0].toLowerCase().equals("autocheck")){
            // Flips the flag, writes the config, then reports the new state, so the file is saved
            // before the message appears.
            if(BedWarsStats.autocheck){
                BedWarsStats.autocheck = false;
                BedWarsStats.saveConfig();
                sbwMessage(ChatFormatting.RED + "AutoCheck has been disabled");
            } else {
                BedWarsStats.autocheck = true;
                BedWarsStats.saveConfig();
                sbwMessage(ChatFormatting.GREEN + "AutoCheck has been enabled");
            }
        }else if(args[0].toLowerCase().equals("ignore")){
        // With no second word, the usage is shown and nothing is changed.
        if(args.length == 1){
        sbwMessage(ChatFormatting.RED + "Usage: /bw ignore <list, add, remove, clear> <name>");
        return;
    }
        // The subcommand tests below are separate if statements comparing args[1] exactly. A word
        // such as LIST or Add therefore matches none of them and prints nothing.
        if(args[1].equals("list")){
            // Prints the ignore list in its own text form.
            sbwMessage(String.valueOf(BedWarsStats.ignorelist));
        }
        // Copies the names from the last stored-list run's nick list into the ignore list,
        // lowercased. An empty nick list stops here with a message.
        if(args[1].equals("addnicklist")){
            if(BedWarsStats.nicklist.isEmpty()){
                sbwMessage(ChatFormatting.RED + "Nick list is Empty");
                return;
            }
            // Every nick name is added without a presence check, and the config is saved once
            // after the loop.
            for(String list : BedWarsStats.nicklist){
                BedWarsStats.ignorelist.add(list.toLowerCase());
            }
            BedWarsStats.saveConfig();
            // nicklist is left as it was, so the confirmation can show the names that were added.
            sbwMessage(ChatFormatting.DARK_GREEN + "All Nick list add ot ignore list: " + ChatFormatting.GREEN + String.valueOf(BedWarsStats.nicklist));
        }
        // add needs the name as the third word; without it, Error Name is printed and nothing
        // changes.
        if(args[1].equals("add")) {
            if(args.length < 3){
                sbwMessage(ChatFormatting.RED + "Error Name");
                return;
            }
            // Names are compared and stored in lowercase, so Alpha and alpha are one entry. Adding
            // a name that is already present only prints a notice and skips saving.
            if(!BedWarsStats.ignorelist.contains(args[2].toLowerCase())) {
                BedWarsStats.ignorelist.add(args[2].toLowerCase());
                sbwMessage(ChatFormatting.GREEN + "ignore add " + args[2]);
                BedWarsStats.saveConfig();
            } else {
                sbwMessage(ChatFormatting.RED + args[2] + " already on ignore list");
            }
        }
        // remove also needs a third word.
        if(args[1].equals("remove")){
            if(args.length < 3){
                sbwMessage(ChatFormatting.RED + "Error Name");
                return;
            }
            // The name is lowercased to match stored entries. The success text and the save happen
            // even when the name was not on the list.
            BedWarsStats.ignorelist.remove(args[2].toLowerCase());
            sbwMessage(ChatFormatting.GREEN + "ignore remove " + args[2]);
            BedWarsStats.saveConfig();
        }
        // Removes every entry, then saves.
        if(args[1].equals("clear")){
            BedWarsStats.ignorelist.clear();
            sbwMessage(ChatFormatting.GREEN + "ignore all clear!");
            BedWarsStats.saveConfig();
        }
    } else if(args[0].toLowerCase().equals("filter")){
        // With no second word the usage is printed and the config is saved, even though no setting
        // changed.
        if(args.length < 2){
        sbwMessage(ChatFormatting.RED + "/bw filter <star, wl, fkd>");
            BedWarsStats.saveConfig();
            return;
    }
            // Each of star, wl and fkd toggles its own flag, prints the new state and saves. Any
            // other word does nothing.
            if(args[1].toLowerCase().equals("star")){
                    if(BedWarsStats.starfilter){
                        BedWarsStats.starfilter = false;
                        sbwMessage(ChatFormatting.RED + "Star Filter has been disabled");
                        BedWarsStats.saveConfig();
                    }else {
                        BedWarsStats.starfilter = true;
                        sbwMessage(ChatFormatting.GREEN + "Star Filter has been enabled");
                        BedWarsStats.saveConfig();
                    }
                } else if(args[1].toLowerCase().equals("wl")){
                    // Toggles the WLR flag that the refill branches pass to the ratio getters.
                    if(BedWarsStats.wlfilter){
                        BedWarsStats.wlfilter = false;
                        sbwMessage(ChatFormatting.RED + "WLR Filter has been disabled");
                        BedWarsStats.saveConfig();
                    }else {
                        BedWarsStats.wlfilter = true;
                        sbwMessage(ChatFormatting.GREEN + "WLR Filter has been enabled");
                        BedWarsStats.saveConfig();
                    }
                } else if(args[1].toLowerCase().equals("fkd")){
                    // Toggles the FKDR flag, which is used the same way in the refill branches.
                    if(BedWarsStats.fkdfilter){
                        BedWarsStats.fkdfilter = false;
                        sbwMessage(ChatFormatting.RED + "Final KDR Filter has been disabled");
                        BedWarsStats.saveConfig();
                    }else {
                        BedWarsStats.fkdfilter = true;
                        sbwMessage(ChatFormatting.GREEN + "Final Filter KDR has been enabled");
                        BedWarsStats.saveConfig();
                    }
                }
        } else {
            // Any unknown first word gets the same help block as a bare /bw.
            MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(ChatFormatting.GOLD + "" + ChatFormatting.BOLD + "" + ChatFormatting.STRIKETHROUGH + "------------------------------------------"));
            sendMessage("§a/bw [stats, 1s, 2s, 3s, 4s] §7- Check all player stats\n§a/bw [stats, 1s, 2s, 3s, 4s, cosmetics] [name] §7- Check someone stats\n§a/bw autocheck §7- Toggles AutoCheck\n§a/bw filter [star, wl, fkd] §7- Toggles Check Filter\n§a/bw ignore <list, add, remove, clear> §7- Ignore check someone stats");
            MINECRAFT.field_71439_g.func_145747_a(new ChatComponentText(ChatFormatting.GOLD + "" + ChatFormatting.BOLD + "" + ChatFormatting.STRIKETHROUGH + "------------------------------------------"));
        }
    }

    /**
     * Returns true whatever the sender, so this check refuses nobody.
     */
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }
    /**
     * Offers tab completions according to how many words are typed and which subcommand comes
     * first.
     */
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        List<String> command = new ArrayList<>();
        // First word: every subcommand that starts with what was typed, compared
        // case-insensitively. An empty first word matches all nine.
        if(args.length == 1) {
            command.add("stats");
            command.add("1s");
            command.add("2s");
            command.add("3s");
            command.add("4s");
            command.add("cosmetics");
            command.add("autocheck");
            command.add("ignore");
            command.add("filter");
            List<String> list = new ArrayList<>();
            for (String candidate : command) {
                if (candidate.toLowerCase().startsWith(args[0].toLowerCase())) {
                    list.add(candidate);
                }
            }
            return list;
        } else if(args[0].equals("ignore")){
            List<String> ignoreCommands = new ArrayList<>();
            ignoreCommands.add("list");
            ignoreCommands.add("add");
            ignoreCommands.add("addnicklist");
            ignoreCommands.add("remove");
            ignoreCommands.add("clear");
            List<String> list = new ArrayList<>();
            // For the third word after ignore, online names that start with it are offered,
            // compared case-insensitively.
            if(args.length == 3){
                List<String> onlineNames = new ArrayList<>();
                for(String candidate : OnlinePlayers.getListOfPlayerUsernames()){
                    if (candidate.toLowerCase().startsWith(args[2].toLowerCase())) {
                        onlineNames.add(candidate);
                    }
                }
                return onlineNames;
            }
            // For the second word after ignore, the five ignore subcommands are matched by prefix.
            for (String candidate : ignoreCommands) {
                if (candidate.toLowerCase().startsWith(args[1].toLowerCase())) {
                    list.add(candidate);
                }
            }
            return list;
        } else if(args[0].equals("filter")) {
            List<String> filter = new ArrayList<>();
            filter.add("star");
            filter.add("wl");
            filter.add("fkd");
            List<String> list = new ArrayList<>();
            for (String candidate : filter) {
                if (candidate.toLowerCase().startsWith(args[1].toLowerCase())) {
                    list.add(candidate);
                }
            }
            return list;
        }else if(args.length == 2){
            List<String> list = new ArrayList<>();
            for (String candidate : OnlinePlayers.getListOfPlayerUsernames()) {
                if (candidate.toLowerCase().startsWith(args[1].toLowerCase())) {
                    list.add(candidate);
                }
            }
            return list;
        }
        // Returns null for every other shape, such as a third word after stats.
        return null;
    }
    /**
     * Returns true for every index.
     */
    public boolean func_82358_a(String[] args, int index) {
        return true;
    }
    /**
     * Orders commands by their primary names, compared as strings.
     */
    public int compareTo(ICommand o) {
        return func_71517_b().compareTo(o.func_71517_b());
    }
}
