/*
 * Lists the lowercased names of every tab-list entry; `BedWarsStats` uses them for lookups,
 * ignore-list matching and clickable ignore commands.
 */
package net.bravaren.bedwarsstats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;

public class OnlinePlayers {

public static List<String> getListOfPlayerUsernames()
    {
        List<String> list = new ArrayList<String>();
        for(NetworkPlayerInfo info : Minecraft.func_71410_x().func_147114_u().func_175106_d()){
            list.add(info.func_178845_a().getName().toLowerCase());
        }
       return list;
    }

}
