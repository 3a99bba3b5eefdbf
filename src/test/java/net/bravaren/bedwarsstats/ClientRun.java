package net.bravaren.bedwarsstats;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.main.Main;
import org.json.simple.JSONObject;

/**
 * The stand-in client with the mod, started as the README starts it, in its own process, pointed at
 * a stand-in server on this machine. Lines are typed into its chat box; what it prints is awaited.
 */
class ClientRun implements AutoCloseable {
    static final String KEY = "test-key";

    private final Process process;
    private final Writer chat;
    /**
     * Appended to by the reader thread and read by the test thread, so it uses the synchronized
     * StringBuffer.
     */
    private final StringBuffer output = new StringBuffer();
    private final Thread reader;
    /**
     * Start index into output for await and printedSinceMark; type does not move it, so several
     * calls can share one mark.
     */
    private int mark;

    /** Arguments starting with -D are settings; the others are the names in the tab list. */
    ClientRun(int port, File gameDir, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dhypixel.api=http://localhost:" + port,
                "-Dbedwarsstats.config=http://localhost:" + port + "/raw/bedwarsstats",
                "-Dminecraft.dir=" + gameDir));
        List<String> tabList = new ArrayList<>();
        for (String arg : args) {
            (arg.startsWith("-D") ? command : tabList).add(arg);
        }
        command.addAll(Arrays.asList("-cp", codeSource(Main.class) + File.pathSeparator + codeSource(JSONObject.class),
                Main.class.getName(), BedWarsStats.class.getName()));
        command.addAll(tabList);
        // Stderr goes to the test's own console so client errors are visible, and only stdout is
        // collected.
        process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        chat = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        reader = new Thread(() -> {
            try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                // Reading one char at a time makes partial lines visible to await at once, instead
                // of after a buffer fills.
                for (int c; (c = in.read()) != -1; ) {
                    output.append((char) c);
                }
            } catch (Exception e) {
                // An exception while reading is appended to the output, where a failing await will
                // show it.
                output.append(e);
            }
        });
        reader.start();
    }

    private static String codeSource(Class<?> type) throws Exception {
        // The code source URL is turned into a path through its URI, so escaped characters in the
        // location are decoded.
        return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    /** Later awaits look only at what is printed from now on. */
    void mark() {
        mark = output.length();
    }

    void type(String... lines) throws Exception {
        for (String line : lines) {
            // Each line ends with a newline, and one flush sends them all together.
            chat.write(line + "\n");
        }
        chat.flush();
    }

    /** Waits until the text is printed after the mark; returns all printed after the mark. */
    String await(String text) throws Exception {
        // Polls every 20 ms for up to 20 seconds, checking only the text after the mark.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            String printed = output.substring(mark);
            if (printed.contains(text)) {
                return printed;
            }
        }
        // fail throws, so the return below is never reached.
        fail("never printed: " + text + "\n--- printed:\n" + output.substring(mark));
        return null;
    }

    /** Types a line and waits for the text it should print. */
    String ask(String line, String text) throws Exception {
        mark();
        type(line);
        return await(text);
    }

    void setKey(String key) throws Exception {
        // Types the line the server sends after a new key is made and waits for the mod to confirm
        // it.
        ask("Your new API key is " + key, "New api key set");
    }

    /** Ends the input and waits for the client and its lookups to finish. */
    @Override
    public void close() throws Exception {
        // Closing stdin ends the input; a process still running after 30 seconds is killed.
        chat.close();
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        // Joining the reader makes sure that everything the process printed is in output before
        // printedSinceMark is read.
        reader.join(5000);
    }

    String printedSinceMark() {
        // Does not wait; it returns whatever has arrived since the mark.
        return output.substring(mark);
    }
}
