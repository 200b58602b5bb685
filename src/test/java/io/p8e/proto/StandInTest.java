/*
 * Base of the service tests. Before each test it starts a server on a free loopback port and opens
 * a plaintext channel to it, and after each test it shuts both down, so every test sees empty
 * state. Subclasses can override startServer to serve something else. It also supplies builders
 * for uuids, scopes and envelope events, an execute shortcut, and a Recorder for async calls.
 */
package io.p8e.proto;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import standin.StandInServer;

/** Runs each test against a fresh server on a loopback port, the stand-in unless overridden. */
abstract class StandInTest {

  Server server;
  ManagedChannel channel;

  Server startServer() throws IOException {
    // Port 0 lets the system choose a free port, which start reads back through getPort.
    return StandInServer.start(0);
  }

  @BeforeEach
  void start() throws IOException {
    server = startServer();
    // The channel is built after the server has started, from the port the server actually bound.
    channel = ManagedChannelBuilder.forAddress("localhost", server.getPort()).usePlaintext().build();
  }

  @AfterEach
  void stop() {
    // Both are closed without waiting; the next test starts its own server and channel.
    channel.shutdownNow();
    server.shutdownNow();
  }

  static Util.UUID uuid() {
    return Util.UUID.newBuilder().setValue(UUID.randomUUID().toString()).build();
  }

  static ContractScope.Scope scope(Util.UUID uuid, Map<String, String> facts) {
    return ContractScope.Scope.newBuilder().setUuid(uuid).putAllFacts(facts).build();
  }

  /**
   * Gives each event a fresh execution uuid, so two events built from the same scope are still
   * separate envelopes.
   */
  static Envelope.EnvelopeEvent event(Util.UUID groupUuid, ContractScope.Scope scope) {
    return Envelope.EnvelopeEvent.newBuilder()
        .setEnvelope(ContractScope.Envelope.newBuilder()
            .setExecutionUuid(uuid())
            .setGroupUuid(groupUuid)
            .setScope(scope))
        .build();
  }

  /** Executes an envelope of the group with the scope, and returns the envelope sent back. */
  ContractScope.Envelope execute(Util.UUID groupUuid, ContractScope.Scope scope) {
    // Only the envelope inside the answer is returned; the blocking stub throws if the server ends
    // the call with an error.
    return EnvelopeServiceGrpc.newBlockingStub(channel).execute(event(groupUuid, scope))
        .getEnvelope();
  }

  /** Keeps what an async call delivers; done completes with the call, or fails with its error. */
  static final class Recorder<T> implements StreamObserver<T> {
    /**
     * A CopyOnWriteArrayList is used because onNext runs on a gRPC thread while the test reads the
     * values on its own thread.
     */
    final List<T> values = new CopyOnWriteArrayList<>();
    final CompletableFuture<Void> done = new CompletableFuture<>();

    @Override
    public void onNext(T value) {
      values.add(value);
    }

    @Override
    public void onError(Throwable t) {
      // An error fails done, so get throws ExecutionException with this throwable as its cause.
      done.completeExceptionally(t);
    }

    @Override
    public void onCompleted() {
      done.complete(null);
    }
  }
}
