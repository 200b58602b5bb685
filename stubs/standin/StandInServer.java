/*
 * Stand-in server. The servers that this library's clients are written for can't be had here, so
 * this small in-memory replacement serves the three services on loopback, computing every answer
 * from what it was sent. It is for trying the library and for its tests, not for production.
 */
package standin;

import io.grpc.Server;
import io.grpc.StatusRuntimeException;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import io.p8e.proto.ContractScope;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class StandInServer {

  private StandInServer() {}

  public static void main(String[] args) throws IOException, InterruptedException {
    Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 50051);
    System.out.println("Stand-in server listening on localhost:" + server.getPort());
    server.awaitTermination();
  }

  /**
   * Starts the stand-in on loopback at the given port, 0 for any free one. The services keep
   * their state in plain maps, so one thread runs every call in turn.
   */
  public static Server start(int port) throws IOException {
    // Every version of each scope, oldest first, by scope uuid: written by the envelope
    // stand-in, read by the index stand-in.
    Map<String, List<ContractScope.Scope>> scopeVersions = new LinkedHashMap<>();
    return NettyServerBuilder
        .forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port))
        .executor(Executors.newSingleThreadExecutor(runnable -> {
          Thread thread = new Thread(runnable, "stand-in");
          thread.setDaemon(true);
          return thread;
        }))
        .addService(new ObjectStandIn())
        .addService(new EnvelopeStandIn(scopeVersions))
        .addService(new IndexStandIn(scopeVersions))
        .build()
        .start();
  }

  /** Sends what reply gives and completes the call, or ends it with the status reply throws. */
  static <T> void answer(StreamObserver<T> responseObserver, Supplier<T> reply) {
    T value;
    try {
      value = reply.get();
    } catch (StatusRuntimeException e) {
      responseObserver.onError(e);
      return;
    }
    responseObserver.onNext(value);
    responseObserver.onCompleted();
  }
}
