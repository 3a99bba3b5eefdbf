package net.bravaren.bedwarsstats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;

public class OnlinePlayers {

public static List<String> getListOfPlayerUsernames()
    {
        Collection<NetworkPlayerInfo> playerss = Minecraft.func_71410_x().func_147114_u().func_175106_d();
        List<String> list = new ArrayList<String>();
        for(Iterator<NetworkPlayerInfo> iterator = playerss.iterator(); iterator.hasNext();){
            NetworkPlayerInfo info = iterator.next();
            list.add(info.func_178845_a().getName().toLowerCase());
        }
       return list;
    }

}
