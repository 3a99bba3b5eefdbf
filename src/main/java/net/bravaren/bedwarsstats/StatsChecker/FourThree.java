/*
 * Produces the FourThree Bed Wars figures: coloured level, winstreak and ratio strings, per-game
 * averages, and raw counters. State lives in the static bw field that setplayer fills from a
 * player's stats; every method checks it for null first and falls back to "-1", "N/A" or -1.
 * Ratios use truncating long division and colour bands, and with filter true, weak results return
 * "-1". The level is computed in chained stages, where each stage's result decides whether the
 * next one runs.
 */
package net.bravaren.bedwarsstats.StatsChecker;

import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.kbrewster.hypixelapi.player.stats.bedwars.Bedwars;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Static state mirrors FourFour: call setplayer first, holding TStats.class until the last getter.
 */
public class FourThree {

    /**
     * Set only by the last stage of getlvl (a value above 600); any other call leaves the previous
     * value, which may belong to an earlier player.
     */
    public static long star;
	/**
	 * Shared by every method and overwritten on each setplayer, so results always reflect the last
	 * player set.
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
         // Low experience returns level 1 in dark grey directly, even when filter is true.
         if (bw.getExperience() <= 5000L) {
             return ChatFormatting.DARK_GRAY + "Lvl: 1 \u272d";
         }
         // After the check above this quotient is at least 1, so the first stage below always
         // runs.
         long exp = bw.getExperience() / 5000L;
         long lvlup = 2L;
         String level = "";
         if (exp > 0L) {
             // First estimate: (experience + 8000) / 5000 + 1. For example, 60000 experience gives
             // 68000 / 5000 = 13, plus 1 = 14; being 20 or less, it yields "-1" when filter is
             // set.
             exp = (bw.getExperience() + 8000L) / 5000L;
             exp += 1L;
             if (exp <= 20L) {
                 if(filter) return "-1";
             }
             level = ChatFormatting.GRAY + "" + exp + " \u272d";
             System.out.println(exp);
         }
         // Later stages test the previous stage's value but rebuild from experience, adding 4
         // here, then 6, 9, 11, 13 and 15. For example, 1000000 experience gives 1008000 / 5000 =
         // 201; stage one makes 202, this stage makes 205 in white, and the next stage makes 207
         // in gold.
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
         // From this stage on, an extra 1 is added before the steps of 2, so the offsets become
         // odd.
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
             // Only this final stage stores the value in star.
             star = exp;
         }
         // level already holds the tier colour, so only the "Lvl: " prefix uses white.
         return ChatFormatting.WHITE + "Lvl: " + level;
     }

	public static String getWinstreak(){
        if (bw == null) {
            return "-1";
        }
	    long ws = bw.getWinstreak();
        String s = "";
	    // Grey up to 50, white from 51 to 100, gold above 100; the value is not filtered.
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
	    // A zero loss count would make the division below throw, so it is answered with "N/A"
	    // first.
	    if(getLoss() == 0) return "N/A";
        // Integer division drops the fraction. For example, 11 wins over 5 losses gives 2.
        long wlr = bw.getFourThreeWinsBedwars() / bw.getFourThreeLossesBedwars();
        // With the filter on, any ratio of 2 or less, including 0, returns "-1" before the "<1"
        // branch.
        if (wlr <= 2 && filter){
            return "-1";
        }
	    if (wlr == 0){
            return ChatFormatting.GRAY + "WLR: <1";
        }
        String s = "";
        // 1 to 4 is grey, 5 to 8 white, 9 to 15 gold, and higher dark red.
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
	    // Prevents division by zero when there are no final deaths.
	    if(getFinalD() == 0)return "N/A";
	    // For example, 31 final kills over 3 final deaths truncates to 10, which lands in the
	    // white band below.
	    long fkdr = bw.getFourThreeFinalKillsBedwars() / bw.getFourThreeFinalDeathsBedwars();
        String s = "";
        if (fkdr <= 2 && filter){
            return "-1";
        }
	    if (fkdr == 0){
            return ChatFormatting.GRAY + "FKDR: <1";
        }
        // Grey up to 6, white to 10, gold to 20, dark green to 30, and dark red above 30.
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
        // This ratio has no filter. For example, 9 beds broken over 4 lost gives 2, shown in grey;
        // 5 gives dark green, and 6 or more gives dark red.
        long bblr = bw.getFourThreeBedsBrokenBedwars() / bw.getFourThreeBedsLostBedwars();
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
		// Used as the divisor in both averages below.
		return bw.getFourThreeGamesPlayedBedwars();
	}
	public static String AvgFinalKillspergame(){
        if (bw == null) {
            return "N/A";
        }
		if(getFinalK() == 0)return "N/A";
		// Double division keeps the fraction. For example, 17 final kills over 8 games gives
		// 2.125.
		double d = Double.valueOf(getFinalK()) / Double.valueOf(getgameplay());
        // The pattern keeps two decimals with a dot separator, so 2.125 is formatted to two places
        // and then parsed back to a double before being appended.
        DecimalFormat f = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		return "\u00A7fAvg. Final Kills per game: \u00A7e" + Double.parseDouble(f.format(d));
	}
	public static String AvgBedsBrokenpergame(){
        if (bw == null) {
            return "N/A";
        }
		if(getBedsBroke() == 0)return "N/A";
		// Same path as the final-kills average, using beds broken as the numerator.
		double d = Double.valueOf(getBedsBroke()) / Double.valueOf(getgameplay());
        DecimalFormat f = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		return "\u00A7fAvg. Beds Broken per game: \u00A7e" + Double.parseDouble(f.format(d));
	}
	public static long getWins() {
        // The counter getters use -1 as the marker for missing stats.
        if(bw == null) return -1;
		return bw.getFourThreeWinsBedwars();
	}

	public static long getLoss() {
        if(bw == null) return -1;
		return bw.getFourThreeLossesBedwars();
	}

	public static long getFinalK() {
        if(bw == null) return -1;
		return bw.getFourThreeFinalKillsBedwars();
	}
	public static long getFinalD() {
        if(bw == null) return -1;
		return bw.getFourThreeFinalDeathsBedwars();
	}

	public static long getBedsBroke() {
        if(bw == null) return -1;
		return bw.getFourThreeBedsBrokenBedwars();
	}

	public static long getBedsLost() {
        if(bw == null) return -1;
		return bw.getFourThreeBedsLostBedwars();
	}

}
