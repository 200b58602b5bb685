package io.p8e.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ImplBaseTest extends StandInTest {

  @Override
  Server startServer() throws IOException {
    // Port 0 on the loopback address lets the system pick a free port, which StandInTest.start
    // reads back with getPort.
    return NettyServerBuilder
        .forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
        .addService(new ObjectGrpc.ObjectImplBase() {})
        .addService(new EnvelopeServiceGrpc.EnvelopeServiceImplBase() {})
        .addService(new IndexServiceGrpc.IndexServiceImplBase() {})
        .build()
        .start();
  }

  @Test
  void unoverriddenMethodsAnswerUnimplemented() {
    assertUnimplemented(ObjectGrpc.SERVICE_NAME + "/Store", () -> ObjectGrpc
        .newBlockingStub(channel).store(Common.WithAudience.getDefaultInstance()));
    assertUnimplemented(EnvelopeServiceGrpc.SERVICE_NAME + "/Execute", () -> EnvelopeServiceGrpc
        .newBlockingStub(channel).execute(Envelope.EnvelopeEvent.getDefaultInstance()));
    assertUnimplemented(IndexServiceGrpc.SERVICE_NAME + "/Query", () -> IndexServiceGrpc
        .newBlockingStub(channel).query(Index.QueryRequest.getDefaultInstance()));

    Recorder<Envelope.EnvelopeEvent> answers = new Recorder<>();
    // The streaming call fails through the observer rather than by throwing, so its error is read
    // from the Recorder's future.
    EnvelopeServiceGrpc.newStub(channel).event(answers)
        .onNext(Envelope.EnvelopeEvent.getDefaultInstance());
    assertUnimplemented(EnvelopeServiceGrpc.SERVICE_NAME + "/Event", () -> {
      try {
        answers.done.get(10, TimeUnit.SECONDS);
      } catch (ExecutionException e) {
        // get wraps the observer's error in ExecutionException; rethrowing the cause lets
        // assertUnimplemented read the gRPC status from it.
        throw e.getCause();
      }
    });
  }

  private static void assertUnimplemented(String fullMethodName, Executable call) {
    // Status.fromThrowable looks for the status in the thrown exception and its causes, so the
    // same check serves the blocking stubs' StatusRuntimeException and the rethrown stream error.
    Status status = Status.fromThrowable(assertThrows(Throwable.class, call));
    assertEquals(Status.Code.UNIMPLEMENTED, status.getCode());
    // The description is also the failure message, so a mismatch shows the text the server sent.
    assertTrue(status.getDescription().contains(fullMethodName), status.getDescription());
  }
}
