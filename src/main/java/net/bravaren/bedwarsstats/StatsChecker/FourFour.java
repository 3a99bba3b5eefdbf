/*
 * Turns one player's FourFour Bed Wars counters into coloured chat strings and raw numbers.
 * setplayer stores the player's Bed Wars stats in the static field bw, and every other method
 * reads it, returning "-1", "N/A" or -1 while it is still null. The ratio methods divide the
 * stored counters with long integer division and pick a colour from fixed bands; with filter true,
 * low results come back as "-1" instead of a label. getlvl builds a star level from total
 * experience in stages, each stage testing the previous stage's number and then recomputing from
 * experience.
 */
package net.bravaren.bedwarsstats.StatsChecker;

import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.kbrewster.hypixelapi.player.stats.bedwars.Bedwars;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * All state is static, so setplayer must run before any getter, and callers hold TStats.class
 * from setplayer through their last getter.
 */
public class FourFour {
    /**
     * Written only when getlvl reaches its final stage (a result above 600); otherwise it keeps
     * whatever an earlier call stored, even one made for a different player.
     */
    public static long star;
    /**
     * Null until the first setplayer call and replaced by each later call; every getter reads it,
     * so all results describe the most recently set player.
     */
    public static Bedwars bw;

    public static void setplayer(HypixelPlayer player){
        bw = player.getStats().getBedwars();
    }
    // Estimates the star level from experience and colours it by prestige tier
    public static String getlvl(boolean filter) {
        if (bw == null) {
            return "-1";
        }
        // At 5000 experience or less the method returns level 1 in dark grey at once, so the
        // filter flag has no effect here.
        if (bw.getExperience() <= 5000L) {
            return ChatFormatting.DARK_GRAY + "Lvl: 1 \u272d";
        }
        // Any experience above 5000 gives a quotient of at least 1, so this value only feeds the
        // test below and the first stage always runs.
        long exp = bw.getExperience() / 5000L;
        long lvlup = 2L;
        String level = "";
        if (exp > 0L) {
            // Stage one is (experience + 8000) / 5000 + 1. For example, 10000 experience gives
            // 18000 / 5000 = 3, plus 1 = 4; that is 20 or less, so with filter true the method
            // returns "-1".
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            if (exp <= 20L) {
                if(filter) return "-1";
            }
            level = ChatFormatting.GRAY + "" + exp + " \u272d";
            System.out.println(exp);
        }
        // Each later stage tests the number left by the stage before it, then recomputes from
        // experience with a larger offset: +4 here, then +6, +9, +11, +13 and +15. For example,
        // 500000 experience gives 508000 / 5000 = 101; stage one makes 102, this stage makes 105
        // in white, and 105 fails the 200 test.
        if (exp > 100L) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.WHITE + "" + exp + " \u272d";
            System.out.println(exp);
        }
        if (exp > 200L) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.GOLD + "" + exp + " \u272d";
            System.out.println(exp);
        }
        if (exp > 300L) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.AQUA + "" + exp + " \u272d";
            System.out.println(exp);
        }
        if (exp > 400L) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.DARK_GREEN + "" + exp + " \u272d";
            System.out.println(exp);
        }
        if (exp > 500L) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.DARK_RED + "" + exp + " \u272d";
            System.out.println(exp);
        }
        // This stage and the previous one both use dark red, so only the number separates them;
        // this is the one line in the class that writes star.
        if (exp > 600L) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.DARK_RED + "" + exp + " \u272d";
            System.out.println(exp);
            star = exp;
        }
        // The prefix is white, and level carries its own colour code, so the number appears in the
        // tier colour.
        return ChatFormatting.WHITE + "Lvl: " + level;
    }

    public static String getWinstreak(){
        if (bw == null) {
            return "-1";
        }
        long ws = bw.getWinstreak();
        String s = "";
        // Winstreak bands: up to 50 is grey, 51 to 100 is white, and above 100 is gold. There is
        // no filter here.
        if(ws <= 50) {
            s = ChatFormatting.GRAY + "" + ws;
        }else if(ws <= 100) {
            s = ChatFormatting.WHITE + "" + ws;
        }else {
            s = ChatFormatting.GOLD + "" + ws;
        }
        return ChatFormatting.WHITE + "WS: "+ s;
    }

    public static String getWinLossRatio(boolean filter) {
        if (bw == null) {
            return "N/A";
        }
        // Guards the division below. getLoss cannot return -1 at this point because bw is already
        // known to be non-null.
        if(getLoss() == 0) return "N/A";
        // Long division truncates, so 7 wins over 3 losses gives 2. The filter test then turns
        // that 2 into "-1".
        long wlr = bw.getFourFourWinsBedwars() / bw.getFourFourLossesBedwars();
        // The filter test runs first, so with the filter on, a ratio of 0 returns "-1" rather than
        // the "<1" label.
        if (wlr <= 2 && filter){
            return "-1";
        }
        if (wlr == 0){
            return ChatFormatting.GRAY + "WLR: <1";
        }
        String s = "";
        // Colour bands for the truncated ratio: 1 to 4 is grey, 5 to 8 white, 9 to 15 gold, and
        // anything higher dark red.
        if(wlr <=4)
           s = ChatFormatting.GRAY + "" + wlr;
        else if(wlr <= 8)
           s = ChatFormatting.WHITE + "" + wlr;
        else if(wlr <= 15)
           s = ChatFormatting.GOLD + "" + wlr;
        else
           s = ChatFormatting.DARK_RED + "" + wlr;
        return ChatFormatting.WHITE + "WLR: " + s;
    }

    public static String getFinalKDRatio(boolean filter)
    {
        if (bw == null) {
            return "N/A";
        }
        if(getFinalD() == 0)return "N/A";
        // Truncated the same way as the win ratio. For example, 25 final kills over 4 final deaths
        // gives 6, which shows in grey.
        long fkdr = bw.getFourFourFinalKillsBedwars() / bw.getFourFourFinalDeathsBedwars();
        String s = "";
        if (fkdr <= 2 && filter){
            return "-1";
        }
        if (fkdr == 0){
            return ChatFormatting.GRAY + "FKDR: <1";
        }
        // Bands: up to 6 is grey, 7 to 10 white, 11 to 20 gold, 21 to 30 dark green, and above 30
        // dark red.
        if(fkdr <= 6)
           s = ChatFormatting.GRAY + "" + fkdr;
        else if(fkdr <= 10)
           s = ChatFormatting.WHITE + "" + fkdr;
        else if(fkdr <= 20)
           s = ChatFormatting.GOLD + "" + fkdr;
        else if(fkdr <= 30)
           s = ChatFormatting.DARK_GREEN + "" + fkdr;
        else
        s = ChatFormatting.DARK_RED + "" + fkdr;
        return ChatFormatting.WHITE + "FKDR: " + s;
    }

    public static String getBedsBrokeBedsLost()
    {
        if (bw == null) {
            return "N/A";
        }
        if(getBedsLost() == 0)return "N/A";
        // This ratio takes no filter, so any non-null player gets a label. Bands: 1 to 2 is grey,
        // 3 white, 4 gold, 5 dark green, and 6 or more dark red.
        long bblr = bw.getFourFourBedsBrokenBedwars() / bw.getFourFourBedsLostBedwars();
        if (bblr == 0){
            return ChatFormatting.GRAY + "BBLR: <1";
        }
        String s = "";
        if(bblr <= 2)
        s = ChatFormatting.GRAY + "" + bblr;
        else if(bblr <= 3)
        s = ChatFormatting.WHITE + "" + bblr;
        else if(bblr <= 4)
        s = ChatFormatting.GOLD + "" + bblr;
        else if(bblr <= 5)
        s = ChatFormatting.DARK_GREEN + "" + bblr;
        else
        s = ChatFormatting.DARK_RED + "" + bblr;
        return ChatFormatting.WHITE + "BBLR: " + s;
    }

    public static long getgameplay() {
        if(bw == null) return -1;
        // The games-played counter is the divisor for both per-game averages below.
        return bw.getFourFourGamesPlayedBedwars();
    }
    public static String AvgFinalKillspergame(){
        if (bw == null) {
            return "N/A";
        }
        if(getFinalK() == 0)return "N/A";
        // Both counts become doubles so the quotient keeps its fraction. For example, 45 final
        // kills over 30 games gives 1.5.
        double d = Double.valueOf(getFinalK()) / Double.valueOf(getgameplay());
        // Locale.ROOT makes the decimal separator a dot, which Double.parseDouble needs to read
        // the text back. The round trip turns "1.50" into 1.5, so trailing zeros are dropped from
        // the message.
        DecimalFormat f = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return "\u00A7fAvg. Final Kills per game: \u00A7e" + Double.parseDouble(f.format(d));
    }
    public static String AvgBedsBrokenpergame(){
        if (bw == null) {
            return "N/A";
        }
        if(getBedsBroke() == 0)return "N/A";
        // Takes the same rounding path as the final-kills average. For example, 20 beds over 8
        // games gives 2.5, shown in yellow after the label.
        double d = Double.valueOf(getBedsBroke()) / Double.valueOf(getgameplay());
        DecimalFormat f = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return "\u00A7fAvg. Beds Broken per game: \u00A7e" + Double.parseDouble(f.format(d));
    }
	 public static long getWins() {
        // Each counter getter returns -1 when no stats are set, so callers can tell that case
        // apart from a real count of zero.
        if(bw == null) return -1;
		 return bw.getFourFourWinsBedwars();
	 }

	 public static long getLoss() {
        if(bw == null) return -1;
		 return bw.getFourFourLossesBedwars();
	 }

	 public static long getFinalK() {
        if(bw == null) return -1;
		 return bw.getFourFourFinalKillsBedwars();
	 }
	 public static long getFinalD() {
        if(bw == null) return -1;
		return bw.getFourFourFinalDeathsBedwars();
	 }

	 public static long getBedsBroke() {
        if(bw == null) return -1;
		return bw.getFourFourBedsBrokenBedwars();
	 }

	 public static long getBedsLost() {
        if(bw == null) return -1;
		 return bw.getFourFourBedsLostBedwars();
	 }

 }
