/*
 * Formats a loaded player's Bedwars statistics into coloured chat strings and sends prefixed chat
 * messages. setplayer stores the player's Bedwars stats in the static field bw, which every other
 * method reads. Until setplayer is called, the methods return only "-1", "N/A" or -1. The ratio
 * formatters use long integer division and pick a colour by threshold. Passing filter=true makes
 * the level, WLR and FKDR formatters return "-1" for low values.
 */
package net.bravaren.bedwarsstats.StatsChecker;

import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.kbrewster.hypixelapi.player.stats.bedwars.Bedwars;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

public class TStats {

    /**
     * Put before every message sent through sendMessage; it ends in white, so the message text
     * starts white.
     */
    public static String prefix = ChatFormatting.DARK_RED + "[" + ChatFormatting.GREEN + "B" + ChatFormatting.WHITE + "W" + ChatFormatting.DARK_RED+"] "+ChatFormatting.WHITE;
    public static void sendMessage(String msg) {
        Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(prefix+msg));
    }


    /**
     * Last computed level, written only when getlvl reaches its tier above 600.
     */
    public static long star;
    /**
     * Shared state read by every method below; it stays null until setplayer runs.
     */
    public static Bedwars bw;
    public static void setplayer(HypixelPlayer player) {
        bw = player.getStats().getBedwars();
    }
    public static String getlvl(boolean filter) {
        if(bw == null) return "-1";
        String str = "";

            // Experience up to 5000 returns here, so the filter never applies to it.
            if(bw.getExperience() <=5000) return ChatFormatting.DARK_GRAY+"Lvl: 1 ✭";
            long lvl = bw.getExperience()/5000;
            long lvlup = 2;
            // each prestige tier recomputes the level with a larger offset and its own colour
            if(lvl > 0){
                lvl = (bw.getExperience()+8000)/5000; lvl += 1;
                // The filter drops levels of 20 or less: 12000 experience gives 20000/5000 = 4,
                // plus 1 = 5, so the method returns "-1".
                if(lvl <=20 && filter) return "-1";
                str = ChatFormatting.GRAY+""+lvl+" ✭";
                System.out.println(lvl);
            }
            // Each tier tests the value the block before it produced, then recomputes from
            // experience with a larger addition. Example: 500000 experience gives 508000/5000 =
            // 101, plus 1 = 102; that exceeds 100, so it becomes 101 + 4 = 105 in white.
            if(lvl > 100){
                lvl = (bw.getExperience()+8000)/5000; lvl += lvlup; lvl += lvlup;
                str = ChatFormatting.WHITE+""+lvl+" ✭";
                System.out.println(lvl);
            }
            if(lvl > 200){
                lvl = (bw.getExperience()+8000)/5000; lvl += lvlup; lvl += lvlup; lvl += lvlup;
                str = ChatFormatting.GOLD+""+lvl+" ✭";
                System.out.println(lvl);
            }
            if(lvl > 300){
                lvl = (bw.getExperience()+8000)/5000;  lvl +=1; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup;
                str = ChatFormatting.AQUA+""+lvl+" ✭";
                System.out.println(lvl);
            }
            if(lvl > 400){
                lvl = (bw.getExperience()+8000)/5000; lvl +=1; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup;
                str = ChatFormatting.DARK_GREEN+""+lvl+" ✭";
                System.out.println(lvl);
            }
            if(lvl > 500){
                lvl = (bw.getExperience()+8000)/5000; lvl+=1; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup;
                str = ChatFormatting.DARK_RED+""+lvl+" ✭";
                System.out.println(lvl);
            }
            if(lvl > 600){
                lvl = (bw.getExperience()+8000)/5000; lvl+=1; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup; lvl += lvlup;
                str = ChatFormatting.DARK_RED+""+lvl+" ✭";
                System.out.println(lvl);
                // Only this highest tier stores the level in star.
                star =lvl;
            }

            // The coloured level is wrapped with a white "Lvl: " label, giving for example "Lvl:
            // 105 ✭".
            str = ChatFormatting.WHITE + "Lvl: " + str;
            return str;


    }
    public static String getWinstreak() {
        if(bw == null) return "-1";
        long ws = bw.getWinstreak();
        String s = "";
        // Up to 50 shows gray, 51 to 100 white, and above 100 gold; negative values fall into
        // gray.
        if(ws <=50) s=ChatFormatting.GRAY + "" + ws;else if(ws <=100) s=ChatFormatting.WHITE+""+ws;else if (100<ws) s=ChatFormatting.GOLD+""+ws;
        return (ChatFormatting.WHITE + "WS: "+s);

    }

    public static String getWinLossRatio(boolean filter)
    {
        if(bw == null) return "N/A";
        // Zero losses return "N/A" before the division below can run.
        if(getLosses() ==0) return "N/A";
        // Integer division: 30 wins and 8 losses give 3, which is shown in gray because it is 4 or
        // less.
        long wlr = bw.getWinsBedwars() / bw.getLossesBedwars();
        // This runs before the zero check, so with filter a ratio below 1 returns "-1" rather than
        // "<1".
        if(wlr <=  2 && filter) return "-1";
        if(wlr == 0) return(ChatFormatting.GRAY + "WLR: "+"<1");
        String s = "";
        if(wlr <=  4) s=ChatFormatting.GRAY + "" + wlr;else if(wlr <=  8) s=ChatFormatting.WHITE+""+wlr;else if (wlr<=  15) s=ChatFormatting.GOLD+""+wlr;else s=ChatFormatting.DARK_RED+""+wlr;
        return(ChatFormatting.WHITE + "WLR: "+s);

    }

    public static String getFinalKDRatio(boolean filter) {
        if(bw == null) return "N/A";
        if(getFinalD() ==0) return "N/A";
        // Integer division, as in the win/loss ratio. A ratio below 1 shows as "<1" in gray.
        long fkdr = bw.getFinalKillsBedwars() / bw.getFinalDeathsBedwars();
        if(fkdr <=  2 && filter) return "-1";
        if(fkdr == 0) return(ChatFormatting.GRAY + "FKDR: "+"<1");
        String s ;
        // Thresholds 6, 10, 20 and 30 step the colour from gray through white, gold and dark green
        // to dark red.
        if(fkdr <=  6) s = ChatFormatting.GRAY + "" + fkdr;else if(fkdr <=  10) s =ChatFormatting.WHITE+""+fkdr;
        else if (fkdr<=  20) s=ChatFormatting.GOLD+""+fkdr;else if (fkdr<=  30) s=ChatFormatting.DARK_GREEN+""+fkdr;else s =ChatFormatting.DARK_RED+""+fkdr;

        return(ChatFormatting.WHITE + "FKDR: "+s);


    }

    public static String getBedsBrokeBedsLost() {
        if(bw == null) return "N/A";
        if(getBedsLost() ==0) return "N/A";
        // This ratio takes no filter flag and always produces a display string once losses are
        // nonzero.
        long bblr = bw.getBedsBrokenBedwars() / bw.getBedsLostBedwars();
        if(bblr == 0) return(ChatFormatting.GRAY + "BBLR: "+"<1");
        String s = "";
        // Thresholds 2, 3, 4 and 5 step from gray through white, gold and dark green to dark red.
        if(bblr <=  2) s=ChatFormatting.GRAY + "" + bblr;else if(bblr <=  3) s=ChatFormatting.WHITE+""+bblr;else if (bblr<=  4) s=ChatFormatting.GOLD+""+bblr;else if (bblr<=  5) s=ChatFormatting.DARK_GREEN+""+bblr;else s=ChatFormatting.DARK_RED+""+bblr;
        return(ChatFormatting.WHITE + "BBLR: "+s);


    }

    public static String AvgFinalKillspergame()
    {
        if(bw == null) return "N/A";
        if(getFinalK() ==0) return "N/A";
        // The cast keeps the fraction: 25 final kills over 10 games give 2.5.
        double d = (double) getFinalK() / getgameplay();

        // Locale.ROOT fixes '.' as the separator so Double.parseDouble can read the text back; the
        // round trip drops a trailing zero, so 2.50 prints as 2.5.
        DecimalFormat f = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return "§fAvg. Final Kills per game: §e" + Double.parseDouble(f.format(d));

    }

    public static String AvgBedsBrokenpergame()
    {
        if(bw == null) return "N/A";
        if(getBedsBroke() ==0) return "N/A";
        // Same formatting as the final-kill average: 7 beds over 4 games gives "1.75".
        double d = (double) getBedsBroke() / getgameplay();
        DecimalFormat f = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return "§fAvg. Beds Broken per game: §e" + Double.parseDouble(f.format(d));

    }
    /**
     * These getters return -1 when no player is loaded, which is distinct from a real zero count.
     */
    public static long getgameplay() {
        if(bw == null) return -1;
        return bw.getGamesPlayedBedwars();
    }

    public static long getWins() {
        if(bw == null) return -1;
        return bw.getWinsBedwars();
    }

    public static long getLosses() {
        if(bw == null) return -1;
        return bw.getLossesBedwars();
    }

    public static long getFinalK() {
        if(bw == null) return -1;
        return bw.getFinalKillsBedwars();
    }

    public static long getFinalD() {
        if(bw == null) return -1;
        return bw.getFinalDeathsBedwars();
    }

    public static long getBedsBroke() {
        if(bw == null) return -1;
        return bw.getBedsBrokenBedwars();
    }

    public static long getBedsLost() {
        if(bw == null) return -1;
        return bw.getBedsLostBedwars();
    }
    public static long getCoins() {
        if(bw == null) return -1;
        return bw.getCoins();
    }



}
