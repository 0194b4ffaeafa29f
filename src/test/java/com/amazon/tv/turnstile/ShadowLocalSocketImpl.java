/*
 * Maps Android's LocalSocketImpl onto JDK Unix-domain socket channels under Robolectric. A
 * listening instance holds a ServerSocketChannel bound to a file named after the socket name
 * inside one temporary directory shared by the whole process, while a client or accepted instance
 * holds a SocketChannel whose streams back the socket. A server must bind before accept, and a
 * client must connect before asking for streams; create and listen do nothing because bind and
 * connect open the channels.
 */
package com.amazon.tv.turnstile;

import android.net.LocalSocketAddress;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Android's local (Unix-domain) sockets for Robolectric, which has none: each socket name
 * becomes a Unix-domain socket file in a directory of this process, so LocalServerSocket and
 * LocalSocket connect, accept, read, write and close as on the device. Registered in
 * robolectric.properties.
 */
@Implements(className = "android.net.LocalSocketImpl", isInAndroidSdk = false)
public class ShadowLocalSocketImpl {
    /**
     * Created once when the class loads; deleteOnExit removes the directory only if it is empty at
     * exit.
     */
    private static final Path DIRECTORY = createDirectory();

    private ServerSocketChannel server;
    private Path serverPath;
    private SocketChannel channel;

    private static Path createDirectory() {
        try {
            Path directory = Files.createTempDirectory("local-sockets");
            directory.toFile().deleteOnExit();
            return directory;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static UnixDomainSocketAddress address(LocalSocketAddress address) {
        return UnixDomainSocketAddress.of(DIRECTORY.resolve(address.getName()));
    }

    @Implementation
    protected void create(int sockType) {
        // The channel is opened by bind or connect.
    }

    @Implementation
    protected void bind(LocalSocketAddress address) throws IOException {
        server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        serverPath = address(address).getPath();
        // A socket file left at this name by an earlier bind would make binding fail with address
        // in use, so it is removed first.
        Files.deleteIfExists(serverPath);
        server.bind(address(address));
    }

    @Implementation
    protected void listen(int backlog) {
        // bind already listens.
    }

    @Implementation
    protected void accept(@ClassName("android.net.LocalSocketImpl") Object accepted) throws IOException {
        // The accepted connection is stored in the other impl passed in, since this instance stays
        // the listening server.
        ShadowLocalSocketImpl shadow = Shadow.extract(accepted);
        shadow.channel = server.accept();
    }

    @Implementation
    protected void connect(LocalSocketAddress address, int timeout) throws IOException {
        // Opens and connects in one step; the timeout is not used, and connecting fails if no
        // server has bound that name in the directory.
        channel = SocketChannel.open(address(address));
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        if (channel == null) {
            throw new IOException("socket not connected");
        }
        // Each call wraps the same channel in a new stream.
        return Channels.newInputStream(channel);
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        if (channel == null) {
            throw new IOException("socket not connected");
        }
        return Channels.newOutputStream(channel);
    }

    @Implementation
    protected void shutdownOutput() throws IOException {
        channel.shutdownOutput();
    }

    @Implementation
    public void close() throws IOException {
        // The server's socket file is deleted too, so the same name can be bound again later.
        if (server != null) {
            server.close();
            Files.deleteIfExists(serverPath);
        }
        if (channel != null) {
            channel.close();
        }
    }
}
