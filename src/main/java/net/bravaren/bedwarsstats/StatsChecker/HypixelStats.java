/*
 * Builds the account-wide parts of the display: the network level, the guild label, a guild lookup
 * against the Hypixel API, and the hover tooltip text. getGuildId makes a blocking GET request and
 * returns the reply's guild field as a string, while hoverEvent joins values the caller has
 * already formatted.
 */
package net.bravaren.bedwarsstats.StatsChecker;

import com.kbrewster.hypixelapi.guild.Guild;
import com.kbrewster.hypixelapi.player.HypixelPlayer;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.minecraft.util.ChatComponentText;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class HypixelStats {
    public static int getNetworkLevel(HypixelPlayer player, boolean filter) {
        // The cast truncates the fractional level; the filter argument does not change the result.
        return (int) player.getAbsoluteLevel();
    }

    public static String getGuild(Guild guild){
        // A null guild gives null, so callers must handle that themselves.
        if(guild == null) return null;

        return guild.getName() + " " + ChatFormatting.GRAY +  "[" + guild.getTag()  +"]";
    }

    public static String getGuildId(String uuid,String key) throws Exception {
        String USER_AGENT = "Mozilla/5.0";
        // The base address comes from the hypixel.api system property, falling back to a built-in
        // default; uuid and key are inserted as given.
        String url = String.format(System.getProperty("hypixel.api", "https://api.hypixel.net") + "/findGuild?byUuid=%s&key=%s", uuid, key);
        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        con.setRequestMethod("GET");
        con.setRequestProperty("User-Agent", USER_AGENT);


        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        try {
        // Lines are appended without separators, which makes no difference to the JSON parser.
        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        } finally {
        in.close();
        }

        JSONParser parser = new JSONParser();
        try {
            JSONObject jsonObject = (JSONObject) parser.parse(response.toString());
            // String.valueOf turns an absent or JSON-null guild field into the text "null".
            return String.valueOf(jsonObject.get("guild"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, so callers see "null" both here and when the reply has
        // no guild; network errors are thrown instead.
        return "null";
    }

    public static ChatComponentText hoverEvent(HypixelPlayer player, String guildname, long wins, long losses, long coins, long finalK, long finalD, long bedsBroke, long bedsLost, String Name, String AvgF,String AvgB) {
        // Each §-prefixed code sets the colour of the text that follows.
        return new ChatComponentText("\u00A7fHypixel Level: \u00A76" + getNetworkLevel(player,  false) + "\n\u00A7fGuild: \u00A73" + guildname + "\n\n\u00A7fWins: \u00A7e" + wins
                        + "\u00A7f, Losses: \u00A7e" + losses + "\u00A7f, Coins: \u00A7e" + coins + "\n\u00A7fFinalK: \u00A7e" + finalK + "\u00A7f, FinalD: \u00A7e" + finalD
                        + "\n\u00A7fBedsBroke: \u00A7e" + bedsBroke + "\u00A7f, BedsLost: \u00A7e" + bedsLost + "\n" + AvgF + "\n" + AvgB + "\n\n\u00A77Click to ignore check " + Name + "'s stats");
    }
}
