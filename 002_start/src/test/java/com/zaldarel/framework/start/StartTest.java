/*
 * Runs the launcher end to end: a thread starts it from a generated container XML, then the test
 * sends a stray text followed by a stop run. It checks the recorded container calls and where the
 * properties landed. An unknown container class must end the start with StartExecption.
 */
package com.zaldarel.framework.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zaldarel.framework.context.ContextEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    /**
     * A thread-safe list, because containers record events from the launcher thread and also from
     * the stop run on the test thread.
     */
    static final List<String> events = new CopyOnWriteArrayList<>();

    public static class First implements Container {
        public void init(String[] args) { events.add(getClass().getSimpleName() + " init " + args.length); }
        public void start() { events.add(getClass().getSimpleName() + " start"); }
        public void stop() { events.add(getClass().getSimpleName() + " stop"); }
    }

    /**
     * The name comes from the runtime class, so this subclass records its events as Second.
     */
    public static class Second extends First {}

    @TempDir
    Path dir;

    private int port;

    private String xml(String containers) throws IOException {
        // Port 0 lets the system pick a free port, and the socket is closed at once so the
        // launcher can bind to it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path file = dir.resolve("loader.properties");
        Files.write(file, "from.file=f".getBytes());
        String text = "<loader port='" + port + "' shutdown='bye' safeShutdown='true'>"
                + "<properties><property name='plain' value='p'/><properties location='" + file + "'/></properties>"
                + "<properties model='system'><property name='start.test.system' value='s'/>"
                + "<properties location='" + dir.resolve("missing.properties") + "'/></properties>"
                + "<containers>" + containers + "</containers></loader>";
        return Files.write(dir.resolve("container.xml"), text.getBytes()).toString();
    }

    private void send(String text) throws Exception {
        // Makes up to 101 connection attempts, 100 ms apart, because the launcher thread may not
        // be listening yet.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("localhost", port)) {
                socket.getOutputStream().write(text.getBytes());
                return;
            } catch (IOException e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
    }

    @Test
    void startsContainersInOrderAndStopsThemInReverseOnTheShutdownText() throws Exception {
        String xml = xml("java.lang.String, " + First.class.getName() + " ,," + Second.class.getName());
        Thread launcher = new Thread(() -> {
            try {
                Start.main(new String[] {xml});
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        launcher.start();
        // The stray text must not stop the launcher, and sending it also waits until the launcher
        // is listening.
        send("wrong");
        Start.main(new String[] {xml, "stop"});
        launcher.join(30_000);

        // The String entry and the blank entry give no events, and the stop run inits each
        // container with two arguments before the running containers stop in reverse order.
        assertEquals(Arrays.asList("First init 1", "Second init 1", "First start", "Second start",
                "First init 2", "Second init 2", "Second stop", "First stop"), events);
        assertEquals("p", ContextEnvironment.getProperty("plain", null));
        assertEquals("f", ContextEnvironment.getProperty("from.file", null));
        assertEquals("s", System.getProperty("start.test.system"));
    }

    @Test
    void unknownContainerEndsTheStart() throws Exception {
        String xml = xml("no.such.Container");
        assertThrows(StartExecption.class, () -> Start.main(new String[] {xml}));
    }
}
