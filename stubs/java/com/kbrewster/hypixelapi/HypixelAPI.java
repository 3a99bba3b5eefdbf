// Replacement for the Hypixel API client library: asks the API at the setting hypixel.api (default https://api.hypixel.net).
package com.kbrewster.hypixelapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.kbrewster.exceptions.APIException;
import com.kbrewster.exceptions.InvalidPlayerException;
import com.kbrewster.hypixelapi.guild.Guild;
import com.kbrewster.hypixelapi.player.HypixelPlayer;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class HypixelAPI {
    private final String key;

    public HypixelAPI(String key) {
        this.key = key;
    }

    public HypixelPlayer getPlayer(String name) throws IOException, APIException, InvalidPlayerException {
        JSONObject player = (JSONObject) get("player", "name", name).get("player");
        if (player == null) {
            throw new InvalidPlayerException(name);
        }
        return new HypixelPlayer(player);
    }

    /** The id of the player's guild, or the text "null" when the player has none. */
    public String getGuildID(String playerName) throws IOException, APIException, InvalidPlayerException {
        return String.valueOf(get("findGuild", "byUuid", getPlayer(playerName).getUuid()).get("guild"));
    }

    public Guild getGuild(String id) throws IOException, APIException {
        JSONObject guild = (JSONObject) get("guild", "id", id).get("guild");
        return guild == null ? null : new Guild(guild);
    }

    private JSONObject get(String method, String parameter, String value) throws IOException, APIException {
        URL url = new URL(System.getProperty("hypixel.api", "https://api.hypixel.net") + "/" + method
                + "?key=" + URLEncoder.encode(key, "UTF-8") + "&" + parameter + "=" + URLEncoder.encode(value, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (body == null) {
            throw new IOException("HTTP " + connection.getResponseCode() + " from " + method);
        }
        JSONObject answer;
        try (Reader reader = new InputStreamReader(body, StandardCharsets.UTF_8)) {
            answer = (JSONObject) new JSONParser().parse(reader);
        } catch (ParseException e) {
            throw new IOException("unreadable answer from " + method, e);
        }
        if (!Boolean.TRUE.equals(answer.get("success"))) {
            throw new APIException(String.valueOf(answer.get("cause")));
        }
        return answer;
    }
}
