/*
 * Launches containers from the XML file named by the first argument; with "stop" as the second
 * argument, it calls stopLoader after init and returns without starting.
 */
package com.zaldarel.framework.start;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * 启动类: <code>Start &lt;container.xml&gt; [stop]</code>
 */
public class Start {

    public static void main(String[] args) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0]));
        Loader loader = new Loader();
        loader.init(document, args);
        if (args.length > 1 && "stop".equals(args[1])) {
            loader.stopLoader();
            return;
        }
        // The shutdown hook is added only when isSafeShutdown is false.
        if (!loader.isSafeShutdown()) {
            Runtime.getRuntime().addShutdownHook(new Thread(loader::stop));
        }
        loader.start();
        loader.awaitToStop();
    }
}
