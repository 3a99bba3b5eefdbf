/*
 * Collects RawText parts in order and serializes them as one JSON array string.
 */
package net.bravaren.bedwarsstats.rawtext;

import java.util.ArrayList;

import org.json.simple.JSONArray;

public class Raw {
    private ArrayList<RawText> rawTexts;
    private JSONArray major;
    public Raw() {
        this.rawTexts =  new ArrayList<>();
    }
    public void add(RawText rawText) {
        this.rawTexts.add(rawText);
    }

    public String build() {
        // The array is rebuilt on each call, so repeated builds never duplicate parts.
        major = new JSONArray();
        for (RawText r : rawTexts) major.add(r.build());
        return major.toJSONString();
    }


}
