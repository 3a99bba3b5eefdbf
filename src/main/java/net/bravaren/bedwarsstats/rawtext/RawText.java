/*
 * Fluent builder for one JSON text component. Each setter stores a value or an event object and
 * returns this for chaining. build assembles the stored fields and lower-cases enum names. Raw
 * calls build once per part.
 */
package net.bravaren.bedwarsstats.rawtext;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RawText {

    private String text;
    private TextColor color;
    private JSONObject clickEvent;
    private JSONObject hoverEvent;

    public RawText setText(String text) {
        this.text = text;
        return  this;
    }
    public RawText setColor(TextColor color) {
        this.color = color;
        return this;
    }

    /**
     * The action is stored as the lower-cased enum name, so RUN_COMMAND becomes "run_command".
     */
    public RawText setClickEvent(TextAction action,String value) {
        JSONObject json =new JSONObject();
        json.put("action",action.name().toLowerCase());
        json.put("value",value);
        this.clickEvent = json;
        return  this;
    }

    public RawText setHoverEvent(TextAction action,String value) {
        JSONObject json =new JSONObject();
        json.put("action",action.name().toLowerCase());
        json.put("value",value);
        this.hoverEvent = json;
        return  this;
    }

    /**
     * The hover value becomes an object with empty text and an "extra" array holding one coloured
     * component per map entry; HashMap iteration order decides their order.
     */
    public RawText setHoverEvent(TextAction action, HashMap<String,TextColor> value) {
        JSONObject json =new JSONObject();
        json.put("action",action.name().toLowerCase());
        JSONObject subJson = new JSONObject();
        subJson.put("text","");

        JSONArray array = new JSONArray();
        for (Map.Entry<String, TextColor> e : value.entrySet()) {
            RawText rawText = new RawText();
            rawText.setText(e.getKey());
            rawText.setColor(e.getValue());
            array.add(rawText.build());
        }
        subJson.put("extra",array);
        json.put("value",subJson);
        this.hoverEvent = json;
        return  this;
    }

    public JSONObject build() {
        JSONObject json = new JSONObject();
        // With no text, null is returned and any colour or events set are dropped.
        if(text == null) return null;
        json.put("text",text);
        if(color!= null) json.put("color",color.name().toLowerCase());
        if(clickEvent!= null) json.put("clickEvent",clickEvent);
        if(hoverEvent!= null) json.put("hoverEvent",hoverEvent);
        return json;
    }
}
