package com.bravario.privatecloud;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.ApiServer;

/**
 * Starts Debian's prosody on 127.0.0.1:5222 (the app's XMPP settings) once per test run, with its
 * own config and data under target/prosody and an account for each user of the API server's seed.
 */
public final class Prosody {

    /**
     * synchronized so concurrent callers can't both launch a server.
     */
    public static synchronized void start(ApiServer server) throws Exception {
        // Any listener on the port is taken as a ready server, even one started elsewhere, and no
        // users are registered in that case.
        if (listening()) {
            return;
        }
        File dir = new File("target/prosody").getAbsoluteFile();
        new File(dir, "certs").mkdirs();
        new File(dir, "data").mkdirs();
        File config = new File(dir, "prosody.cfg.lua");
        // Only the client port 5222 is opened, and the other port lists are empty. The conference
        // component on conference.localhost matches the room addresses XmppService builds for the
        // domain localhost.
        Files.writeString(config.toPath(), String.join("\n",
                "run_as_root = true",
                "pidfile = \"" + dir + "/prosody.pid\"",
                "data_path = \"" + dir + "/data\"",
                "certificates = \"" + dir + "/certs\"",
                "log = { warn = \"" + dir + "/prosody.log\" }",
                "interfaces = { \"127.0.0.1\" }",
                "c2s_ports = { 5222 }",
                "s2s_ports = { }", "http_ports = { }", "https_ports = { }", "component_ports = { }",
                "c2s_require_encryption = false",
                "authentication = \"internal_hashed\"",
                "modules_enabled = { \"roster\", \"saslauth\", \"disco\" }",
                "VirtualHost \"localhost\"",
                "Component \"conference.localhost\" \"muc\"",
                "    muc_tombstones = false", ""), StandardCharsets.UTF_8);
        for (ApiServer.User user : server.state.users) {
            // Each registration is waited for, so all accounts exist before the server starts.
            new ProcessBuilder("prosodyctl", "--config", config.getPath(), "register", user.userName, "localhost", user.password)
                    .inheritIO().start().waitFor();
        }
        Process prosody = new ProcessBuilder("prosody", "--config", config.getPath(), "-F")
                .redirectErrorStream(true).redirectOutput(new File(dir, "prosody.out")).start();
        // The hook stops the server when the JVM exits, since nothing else in this class stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(prosody::destroy));
        for (int i = 0; i < 200 && !listening(); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean listening() {
        // Any connect failure counts as not listening. A successful socket is closed at once.
        try (Socket socket = new Socket("127.0.0.1", 5222)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
