/*
 * Turns one player's Bedwars counts, read through the EightOne-prefixed getters of the stats
 * object, into labelled chat lines coloured with ChatFormatting codes. Each formatting method
 * checks bw, reads raw counts, divides them, picks a colour from a threshold ladder and adds a
 * label. With filter set, getlvl, getWinLossRatio and getFinalKDRatio return "-1" for low values
 * so a caller can leave that player out. With no player loaded, the raw long getters give -1, the
 * ratio and average methods give "N/A", and getlvl and getWinstreak give "-1".
 */
package net.bravaren.bedwarsstats.StatsChecker;

import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.kbrewster.hypixelapi.player.stats.bedwars.Bedwars;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Stats holder for one player at a time. setplayer overwrites the shared static bw, so callers
 * load and read it while holding TStats.class. Until then every method returns its no-player
 * marker.
 */
public class EightOne {
    /**
     * Written only in getlvl's top tier, so for players below that tier it keeps whatever an
     * earlier call left, starting at 0.
     */
    public static long star;
    public static Bedwars bw;

    public static void setplayer(HypixelPlayer player) {
        bw = player.getStats().getBedwars();
    }

    public static String getlvl(boolean filter) {

        if (bw == null) {
            return "-1";
        }

        // Experience at or below 5000 returns level 1 at once, before the filter check, so the
        // filter never rejects such a player.
        if (bw.getExperience() <= 5000L) {
            return ChatFormatting.DARK_GRAY+"Lvl: 1 ✭";
        }

        // Star estimate from experience; each higher tier adds a larger offset and its own colour
        long exp = bw.getExperience() / 5000L;
        long lvlup = 2;
        String level = "";
        if (exp > 0) {
            // The base estimate is (experience + 8000) / 5000 in integer division, plus 1. For
            // example, 100000 experience gives 108000 / 5000 = 21, then 22.
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            // With filter on, estimates of 20 or less return "-1".
            if (exp <= 20L && filter) {
                return "-1";
            }
            level = ChatFormatting.GRAY+"" + exp + " ✭";
            System.out.println(exp);
        }
        // Each tier tests the previous tier's result, which already includes that tier's offset,
        // then recomputes from the same base with a larger offset: +4 here, then +6, +9, +11, +13
        // and +15. For example, 500000 experience gives base 101 and 102 above, so this tier
        // yields 105 in white, and 105 fails the next test.
        if (exp > 100) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.WHITE+"" + exp + " ✭";
            System.out.println(exp);
        }
        if (exp > 200) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.GOLD+"" + exp + " ✭";
            System.out.println(exp);
        }
        if (exp > 300) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.AQUA+"" + exp + " ✭";
            System.out.println(exp);
        }
        if (exp > 400) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.DARK_GREEN+"" + exp + " ✭";
            System.out.println(exp);
        }
        if (exp > 500) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.DARK_RED+"" + exp + " ✭";
            System.out.println(exp);
        }
        // This tier and the one before it both use DARK_RED, but only this one also copies the
        // result into star.
        if (exp > 600) {
            exp = (bw.getExperience() + 8000L) / 5000L;
            exp += 1L;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            exp += lvlup;
            level = ChatFormatting.DARK_RED+"" + exp + " ✭";
            System.out.println(exp);
            star = exp;
        }
        return ChatFormatting.WHITE+"Lvl: " + level;
    }

    public static String getWinstreak() {
        if (bw == null) {
            return "-1";
        }
        // Reads getWinstreak rather than a mode-prefixed getter, as EightTwo does too. Colours are
        // gray for 0–50, white for 51–100 and gold above 100.
        long ws = bw.getWinstreak();
        String s = "";

        if (ws <= 50) {
            s = ChatFormatting.GRAY+"" + ws;
        } else if (ws <= 100) {
            s = ChatFormatting.WHITE+"" + ws;
        } else {
            s = ChatFormatting.GOLD+"" + ws;
        }

        return ChatFormatting.WHITE+"WS: " + s;
    }

    public static String getWinLossRatio(boolean filter) {
        if (bw == null) {
            return "N/A";
        }
        // Zero losses returns "N/A" before the division below, where a long division by zero would
        // throw ArithmeticException.
        if (getLoss() == 0) {
            return "N/A";
        }
        // Integer division truncates: 7 wins over 3 losses gives 2, and 5 over 6 gives 0.
        long wlr = bw.getEightOneWinsBedwars() / bw.getEightOneLossesBedwars();
        // The filter test comes before the zero case, so with filter on a ratio under 1 returns
        // "-1" rather than "WLR: <1".
        if (wlr <= 2 && filter) {
            return "-1";
        }
        if (wlr == 0) {
            return ChatFormatting.GRAY+"WLR: <1";
        }

        String s = "";

        // Colours are gray for 1–4, white for 5–8, gold for 9–15 and dark red above 15.
        if (wlr <= 4) {
            s = ChatFormatting.GRAY+"" + wlr;
        } else if (wlr <= 8) {
            s = ChatFormatting.WHITE+"" + wlr;
        } else if (wlr <= 15) {
            s = ChatFormatting.GOLD+"" + wlr;
        } else {
            s = ChatFormatting.DARK_RED+"" + wlr;
        }
        return ChatFormatting.WHITE+"WLR: " + s;
    }


    public static String getFinalKDRatio(boolean filter) {
        if (bw == null) {
            return "N/A";
        }
        // Uses the same guard, check order and truncation as getWinLossRatio, with final kills
        // over final deaths.
        if (getFinalD() == 0) {
            return "N/A";
        }
        long fkdr = bw.getEightOneFinalKillsBedwars() / bw.getEightOneFinalDeathsBedwars();
        String s = "";
        if (fkdr <= 2 && filter) {
            return "-1";
        }
        if (fkdr == 0) {
            return ChatFormatting.GRAY+"FKDR: <1";
        }
        // Colours are gray for 1–6, white for 7–10, gold for 11–20, dark green for 21–30 and dark
        // red above 30.
        if (fkdr <= 6) {
            s = ChatFormatting.GRAY+"" + fkdr;
        } else if (fkdr <= 10) {
            s = ChatFormatting.WHITE+"" + fkdr;
        } else if (fkdr <= 20) {
            s = ChatFormatting.GOLD+"" + fkdr;
        } else if (fkdr <= 30) {
            s = ChatFormatting.DARK_GREEN+"" + fkdr;
        } else {
            s = ChatFormatting.DARK_RED+"" + fkdr;
        }
        return ChatFormatting.WHITE+"FKDR: " + s;
    }

    public static String AvgFinalKillspergame(){
        if(bw == null){
            return "N/A";
        }
        if(getFinalK() == 0){
            return "N/A";
        }
        // The division is done in double, so the fraction is kept: 15 final kills over 6 games
        // gives 2.5.
        double d = Double.valueOf(getFinalK()) / Double.valueOf(getgameplay());
        // Locale.ROOT fixes the decimal separator to '.', the form Double.parseDouble reads back.
        DecimalFormat f = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Parsing back drops the forced trailing zero: 2.5 formats as "2.50" and prints as 2.5,
        // while 1 over 3 prints as 0.33. The label uses raw § codes, white then yellow.
        return "§fAvg. Final Kills per game: §e" + Double.parseDouble(f.format(d));
    }

    public static String AvgBedsBrokenpergame(){
        if(bw == null){
            return "N/A";
        }
        if(getBedsBroke() == 0){
            return "N/A";
        }
        double d = Double.valueOf(getBedsBroke()) / Double.valueOf(getgameplay());
        DecimalFormat f = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return "§fAvg. Beds Broken per game: §e" + Double.parseDouble(f.format(d));
    }


    public static String getBedsBrokeBedsLost() {
        if (bw == null) {
            return "N/A";
        }
        if (getBedsLost() == 0) {
            return "N/A";
        }
        // This method has no filter flag, and the ratio is truncated as in getWinLossRatio, so 5
        // broken over 2 lost gives 2.
        long bblr = bw.getEightOneBedsBrokenBedwars() / bw.getEightOneBedsLostBedwars();
        if (bblr == 0) {
            return ChatFormatting.GRAY+"BBLR: <1";
        }

        String s = "";

        // Colours are gray for 1–2, white for 3, gold for 4, dark green for 5 and dark red for 6
        // and up.
        if (bblr <= 2) {
            s = ChatFormatting.GRAY+"" + bblr;
        } else if (bblr <= 3) {
            s = ChatFormatting.WHITE+"" + bblr;
        } else if (bblr <= 4) {
            s = ChatFormatting.GOLD+"" + bblr;
        } else if (bblr <= 5) {
            s = ChatFormatting.DARK_GREEN+"" + bblr;
        } else {
            s = ChatFormatting.DARK_RED+"" + bblr;
        }

        return ChatFormatting.WHITE+"BBLR: " + s;
    }

    /**
     * The raw getters return -1 with no player loaded, and otherwise pass the EightOne-prefixed
     * count through unchanged.
     */
    public static long getgameplay() {
        if (bw == null) {
            return -1;
        } else {
            return bw.getEightOneGamesPlayedBedwars();
        }
    }

    public static long getWins() {
        if (bw == null) {
            return -1;
        } else {
            return bw.getEightOneWinsBedwars();
        }
    }

    public static long getLoss() {
        if (bw == null) {
            return -1;
        } else {
            return bw.getEightOneLossesBedwars();
        }
    }

    public static long getFinalK() {
        if (bw == null) {
            return -1;
        } else {
            return bw.getEightOneFinalKillsBedwars();
        }
    }

    public static long getFinalD() {
        if (bw == null) {
            return -1;
        } else {
            return bw.getEightOneFinalDeathsBedwars();
        }
    }

    public static long getBedsBroke() {
        if (bw == null) {
            return -1;
        } else {
            return bw.getEightOneBedsBrokenBedwars();
        }
    }

    public static long getBedsLost() {
        if (bw == null) {
            return -1;
        } else {
            return bw.getEightOneBedsLostBedwars();
        }
    }
}
