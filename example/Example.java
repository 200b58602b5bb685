/*
 * Walks through the three gRPC services over one plaintext channel. It stores a message for an
 * audience and loads it back by the returned uri. It then executes an envelope whose scope carries
 * a fact, and asks the index for that scope's newest version by the same scope uuid. Each step
 * prints what came back, and the channel is shut down whatever happens.
 */
import com.google.protobuf.ByteString;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.p8e.proto.Common;
import io.p8e.proto.ContractScope;
import io.p8e.proto.Envelope;
import io.p8e.proto.EnvelopeServiceGrpc;
import io.p8e.proto.Index;
import io.p8e.proto.IndexServiceGrpc;
import io.p8e.proto.ObjectGrpc;
import io.p8e.proto.Objects;
import io.p8e.proto.Util;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** A short client of the three services; run it while a server (the stand-in) listens. */
public class Example {

  public static void main(String[] args) throws InterruptedException {
    // The first argument, when given, is the host:port to dial; otherwise it is localhost:50051,
    // the port StandInServer.main also defaults to.
    String target = args.length > 0 ? args[0] : "localhost:50051";
    ManagedChannel channel = ManagedChannelBuilder.forTarget(target).usePlaintext().build();
    try {
      ObjectGrpc.ObjectBlockingStub objects = ObjectGrpc.newBlockingStub(channel);
      Common.Location location = objects.store(Common.WithAudience.newBuilder()
          .setMessage(ByteString.copyFromUtf8("Hello, audience"))
          .addAudience("alice")
          .build());
      System.out.println("Stored at " + location.getUri());
      // Load takes the uri exactly as store returned it; an unknown uri makes the blocking stub
      // throw StatusRuntimeException.
      Objects.ObjectLoadResponse loaded = objects.load(
          Objects.ObjectLoadRequest.newBuilder().setUri(location.getUri()).build());
      System.out.println("Loaded: " + loaded.getBytes().toStringUtf8());

      // Kept in a variable because the index look-up below must use the same scope uuid the
      // envelope carries.
      Util.UUID scopeUuid = uuid();
      Envelope.EnvelopeEvent executed = EnvelopeServiceGrpc.newBlockingStub(channel)
          .execute(Envelope.EnvelopeEvent.newBuilder()
              .setEnvelope(ContractScope.Envelope.newBuilder()
                  .setExecutionUuid(uuid())
                  .setGroupUuid(uuid())
                  .setScope(ContractScope.Scope.newBuilder()
                      .setUuid(scopeUuid)
                      .putFacts("owner", "alice")))
              .build());
      System.out.println("Executed " + executed.getEnvelope().getExecutionUuid().getValue()
          + ": " + executed.getEnvelope().getStatus());

      Index.ScopeWrapper latest =
          IndexServiceGrpc.newBlockingStub(channel).findLatestScopeByUuid(scopeUuid);
      System.out.println("Newest version of scope " + scopeUuid.getValue() + ": facts "
          + latest.getScope().getFactsMap());
    } finally {
      // shutdownNow cancels any call still running, and the wait of up to five seconds lets the
      // channel finish closing before main returns; the result of the wait is not checked.
      channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }
  }

  /**
   * Puts the string form of a random UUID into the value field of the proto UUID message.
   */
  private static Util.UUID uuid() {
    return Util.UUID.newBuilder().setValue(UUID.randomUUID().toString()).build();
  }
}
