// Stand-in for the maker's message-number name service (a DNS host these machines lack): the sync
// looks up <server host>.<brand's dnsPrefix>.gcm.push.example (IpResolver) and fetches messages only
// when the address, 0.0.0.N, numbers a message newer than the last one it stored. This answers that
// name for each brand with the server stand-in's newest message number (0 while there is none),
// through the JDK's hosts file: the file named by -Djdk.net.hosts.file at the JVM's start (the
// tests' argLine, the start driver's own JVM), rewritten on each change; -Dsun.net.inetaddr.ttl=0
// keeps an answer from being cached past a new message. localhost keeps its address. Without that
// property it does nothing.
package com.sydetec.stub.server;

import com.sydetec.util.AppBrand;
import com.sydetec.util.IpResolver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

final class MessageNumberNames {
    private MessageNumberNames() {
    }

    static synchronized void publish(String host, int newest) throws IOException {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile == null) return;
        String address = (newest >>> 24) + "." + (newest >> 16 & 255) + "." + (newest >> 8 & 255) + "." + (newest & 255);
        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
        for (AppBrand brand : AppBrand.values()) {
            hosts.append(address).append(' ').append(IpResolver.buildGcmHost(host, brand)).append('\n');
        }
        // a lookup never reads half a file
        File file = new File(hostsFile).getAbsoluteFile();
        File part = new File(file.getParentFile(), file.getName() + ".part");
        Files.write(part.toPath(), hosts.toString().getBytes(StandardCharsets.UTF_8));
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
