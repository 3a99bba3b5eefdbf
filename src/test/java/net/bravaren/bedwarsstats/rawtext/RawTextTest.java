/*
 * Checks that RawText builds a JSON object equal to the parsed one, writing TextColor.DARK_RED as
 * the colour name dark_red.
 */
package net.bravaren.bedwarsstats.rawtext;

import static org.junit.Assert.assertEquals;

import org.json.simple.parser.JSONParser;
import org.junit.Test;

public class RawTextTest {
    @Test
    public void colourIsWrittenAsTheChatColourName() throws Exception {
        assertEquals(new JSONParser().parse("{\"text\":\"x\",\"color\":\"dark_red\"}"),
                new RawText().setText("x").setColor(TextColor.DARK_RED).build());
    }
}
