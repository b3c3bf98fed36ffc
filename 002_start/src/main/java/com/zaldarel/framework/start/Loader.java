/*
 * Reads an XML startup document, publishes its properties, then reflectively creates and
 * initializes the listed Container classes in document order. start runs the containers in that
 * order and marks the loader started, while stop runs them in reverse order and logs each failure
 * instead of propagating it. With safeShutdown="true", awaitToStop blocks on a localhost server
 * socket until a client such as stopLoader sends the shutdown command, then calls stop. The
 * started flag links these: awaitToStop only keeps listening while it is true, so start must have
 * succeeded first.
 */
package com.zaldarel.framework.start;

import com.zaldarel.framework.context.ContextEnvironment;
import com.zaldarel.framework.start.util.ContainerUtils;
import com.zaldarel.utils.UtilBeans;
import com.zaldarel.utils.UtilMisc;
import com.zaldarel.utils.UtilString;
import com.zaldarel.utils.UtilXml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.CharBuffer;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 容器加载器
 */
class Loader {
    private static Logger logger = LoggerFactory.getLogger(Loader.class);

    // 所有的启动容器
    private List<Container> containers = new LinkedList<>();
    /**
     * Defaults used when the root element has no port or shutdown attribute; stopLoader and
     * awaitToStop both use this same port.
     */
    private int localPort = 8005;
    private String cmd_shutdown = "shutdown";
    private boolean safe_shutdown = false;
    /**
     * Volatile, so a change made by start or stop on one thread is seen by the awaitToStop loop
     * running on another.
     */
    private volatile boolean started;

    private ServerSocket serverSocket;

    public Loader () {}

    public boolean isSafeShutdown () {
        return safe_shutdown;
    }


    /**
     * 初始化启动容器
     * 容器必须实现 <code>Container</code> 接口
     * @param document
     * @param args
     */
    public void init(Document document, String[] args){
        if (document == null) {
            throw new IllegalArgumentException("[Loader][init] document is null");
        }
        Element root = document.getDocumentElement();
        localPort = UtilMisc.castToInt(root.getAttribute("port"), 8005);
        // An empty or missing shutdown attribute keeps the current command text.
        cmd_shutdown = UtilString.isEmpty(root.getAttribute("shutdown")) ? cmd_shutdown : root.getAttribute("shutdown");
        // Only the exact string "true" enables socket shutdown; any other value, or a missing
        // attribute, leaves it off.
        safe_shutdown = "true".equals(root.getAttribute("safeShutdown"));
        // Properties are published first, so they are already in place when initContainers calls
        // each container's init.
        setEvement(root);
        initContainers(root, args);
    }

    protected static void setEvement(Element root) {
        List<? extends Element> elements =  UtilXml.childElementList(root, "properties");
        for (Element element : elements) {
            // With model="system", every property in this group goes to the System properties; any
            // other value sends it to ContextEnvironment.
            boolean putToSystem = "system".equals(element.getAttribute("model"));
            List<? extends Element> properties = UtilXml.childElementList(element, "property");
            for (Element pElement : properties) {
                String key = ContainerUtils.getPropertyKey(pElement);
                String value = ContainerUtils.getPropertyValue(pElement);
                if (!putToSystem) {
                    ContextEnvironment.put(key, value);
                } else {
                    System.setProperty(key, value);
                }
            }
            // Nested properties elements name a file location that is loaded with the same target
            // as the group; a failed load is logged and the remaining files still load.
            properties = UtilXml.childElementList(element, "properties");
            for (Element pElement : properties) {
                String path = pElement.getAttribute("location");
                try {
                    ContextEnvironment.loadProperties(path, putToSystem);
                } catch (IOException e) {
                    logger.error("load properties error path:" + path, e);
                }
            }


         }
    }

    /**
     * 初始化 Container
     * @param root
     * @param args
     */
    protected  void initContainers(Element root, String[] args){
        // Every containers element is read as comma-separated class names, and the names are
        // joined in document order, e.g. "a.A, b.B" gives [a.A, b.B] after trimming.
        List<? extends Element> elements =  UtilXml
                .childElementList(root, "containers");
        List<String> list = new LinkedList<>();
        for(Element element : elements) {
            String containers = element.getTextContent();
            List<String> classList = UtilString
                    .commaDelimiteToStringList(containers);
            for(String clazzName : classList) {
                list.add(clazzName.trim());
            }
        }
        // Classes that do not implement Container are skipped without a message, but a missing
        // class or a failed instantiation aborts init with StartExecption.
        for(String containerClass: list) {
            try {
                Class<?> clazz = Class.forName(containerClass);
                if(Container.class.isAssignableFrom(clazz)) {
                    Container container = (Container) UtilBeans
                            .instance(clazz);
                    // init runs before the container is added, so a container whose init throws is
                    // never started or stopped.
                    container.init(args);
                    containers.add(container);
                }
            } catch (ClassNotFoundException e) {
                throw new StartExecption("not found container", e);
            } catch (ReflectiveOperationException e) {
                throw new StartExecption("instance error container", e);
            }
        }
    }


    /**
     * 启动所有容器
     */
    public void start() {
        // Once a start has succeeded, repeated calls do nothing.
        if(started) {
            return;
        }
        try {
            // With no containers, started stays false, so awaitToStop will not wait for a command.
            if (containers == null || containers.isEmpty()) {
                logger.info("containers is empty ");
                return;
            }
            // If one start throws, the earlier containers keep running, started remains false, and
            // the error is wrapped in StartExecption.
            for(Container container : containers) {
                container.start();
            }
            started = true;
        } catch (Exception e) {
            throw new StartExecption("start error", e);
        }
    }

    /**
     * 关闭所有容器
     */
    public void stop() {
        try {
            if (this.containers == null || containers.isEmpty()) {
                logger.info("containers is empty ");
                return;
            }
            // A reversed copy stops the containers in the opposite order from start and leaves the
            // list itself unchanged for a later start.
            List<Container> containers = new LinkedList<>(this.containers);
            Collections.reverse(containers);
            for (Container container : containers) {
                // Each container is stopped inside its own try, so one failure does not prevent
                // the rest from stopping.
                try {
                    logger.info("stoping container: " + container.getClass().getName());
                    container.stop();
                    logger.info("stoped container: " + container.getClass().getName());
                } catch (Exception e) {
                    logger.error("stop container error: " + container.getClass().getName(), e);
                }
            }
        } catch (Exception e) {
            logger.error("stop error ", e);
        } finally {
            // started is cleared even on error, which lets the awaitToStop loop exit at its next
            // check.
            started = false;
        }
    }

    /**
     * 向本地端口发送关闭命令
     */
    public void stopLoader() {
        // Without safe shutdown nothing is listening, so no command is sent.
        if(!safe_shutdown) {
            return ;
        }
        // If the connection or the write fails, the error is logged and the JVM exits with status
        // 1.
        try (Socket socket = new Socket("localhost", localPort)) {
            OutputStream stream = socket.getOutputStream();
            stream.write(cmd_shutdown.getBytes());
            stream.flush();
        } catch (Exception e) {
            logger.error("[Loader] stopLoader error ", e);
            System.exit(1);
        }
    }

    /**
     * 监听本地端口，收到关闭命令后关闭所有容器
     */
    public void awaitToStop () {
        if(!safe_shutdown) {
            logger.info("[Loader][awaitToStop] skip awaitToStop, safe_shutdown: {}", safe_shutdown);
            return ;
        }
        Socket socket = null;
        try {
            // Binds only to the loopback address with a backlog of 50, so only local connections
            // reach it.
            serverSocket = new ServerSocket(localPort, 50, InetAddress.getByName("localhost"));
            // Each accepted connection is read once; a non-matching or failed one is closed and
            // the loop waits for the next, while a match breaks out and leads to stop.
            while (started){
                socket = serverSocket.accept();
                System.out.println("new accept!");
                // The accepted connection is held for five seconds before its input is read.
                Thread.sleep(5_000);
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    StringBuilder cmd = new StringBuilder();
                    CharBuffer charBuffer = CharBuffer.allocate(1024);
                    // Reading ends at end of stream or once more than the command length has
                    // arrived; with "shutdown" (8 chars), a 9th char ends reading and the text can
                    // no longer match.
                    while (reader.read(charBuffer) != -1) {
                        charBuffer.flip();
                        cmd.append(charBuffer);
                        charBuffer.clear();
                        if (cmd.length() > cmd_shutdown.length()) {
                            break;
                        }
                    }
                    String commandLine = cmd.toString();
                    // The comparison is exact, with no trimming, so "shutdown\n" is rejected.
                    if(!cmd_shutdown.equals(commandLine)) {
                        socket.close();
                        continue;
                    }
                } catch (Exception e) {
                    logger.info("[Loader][awaitToStop] skip to await one socket ", e);
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                    continue;
                }
                break;
            }
            if (socket != null) {
                socket.close();
            }
            serverSocket.close();
        } catch (IOException | InterruptedException e) {
            logger.error("[Loader] awaitToStop error ", e);
            System.exit(1);
        }finally {
            serverSocket = null;
        }
        // Reached after the shutdown command, or right away when started was false, and stops all
        // containers in reverse order.
        stop();
    }
}
