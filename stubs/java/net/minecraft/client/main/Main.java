/*
 * Stand-in for the game client's entry point and its mod loader, not the client itself. It loads the
 * @Mod class named first on the command line, joins a server with the other arguments as the tab list,
 * and reads standard input as the chat box: "/..." lines are commands, a line ending in a tab prints
 * its completions, any other line arrives from the server. Settings (system properties):
 * minecraft.server (default mc.hypixel.net), minecraft.player, minecraft.uuid, minecraft.dir (default run).
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Class<?> modClass = Class.forName(args[0]);
        Object mod = modClass.getConstructor().newInstance();
        File gameDir = new File(System.getProperty("minecraft.dir", "run"));
        callHandlers(mod, new FMLPreInitializationEvent(gameDir, modClass.getAnnotation(Mod.class).modid()));
        // No FMLPostInitializationEvent follows, so a mod's post-initialisation handlers never
        // run, unlike FML, which sends one after initialisation.
        callHandlers(mod, new FMLInitializationEvent());

        Minecraft minecraft = Minecraft.func_71410_x();
        List<NetworkPlayerInfo> tabList = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            tabList.add(new NetworkPlayerInfo(new GameProfile(args[i])));
        }
        String uuid = System.getProperty("minecraft.uuid");
        EntityPlayerSP player = new EntityPlayerSP(System.getProperty("minecraft.player", "Player"),
                uuid == null ? UUID.randomUUID() : UUID.fromString(uuid));
        minecraft.field_71439_g = player;
        minecraft.currentServer = new ServerData(System.getProperty("minecraft.server", "mc.hypixel.net"));
        minecraft.connection = new NetHandlerPlayClient(tabList);
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientConnectedToServerEvent());

        BufferedReader chat = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = chat.readLine()) != null; ) {
            try {
                if (line.endsWith("\t")) {
                    System.out.println(ClientCommandHandler.instance.complete(player, line.substring(0, line.length() - 1)));
                } else if (line.startsWith("/")) {
                    if (!ClientCommandHandler.instance.executeCommand(player, line)) {
                        player.func_71165_d(line);
                    }
                } else {
                    ClientChatReceivedEvent event = new ClientChatReceivedEvent(new ChatComponentText(line));
                    if (!MinecraftForge.EVENT_BUS.post(event)) {
                        player.func_145747_a(event.message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
    }

    /** Calls the mod's @Mod.EventHandler methods that take this start-up event. */
    private static void callHandlers(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }
}
