/*
 * Tests the object service. Storing gives one location per content, and loading by its uri returns
 * the bytes. loadJson turns stored bytes into JSON using the message class named in the request.
 * An unknown uri is reported as NOT_FOUND whether the call is made through the blocking, future or
 * async stub.
 */
package io.p8e.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.util.JsonFormat;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class ObjectServiceTest extends StandInTest {

  /**
   * Stores the bytes for the audience alice and returns the location the server gives.
   */
  private Common.Location store(ByteString bytes) {
    return ObjectGrpc.newBlockingStub(channel).store(Common.WithAudience.newBuilder()
        .setMessage(bytes)
        .addAudience("alice")
        .build());
  }

  private static Objects.ObjectLoadRequest load(String uri) {
    return Objects.ObjectLoadRequest.newBuilder().setUri(uri).build();
  }

  @Test
  void storeGivesOneLocationPerContentAndLoadReturnsTheBytes() {
    Common.Location first = store(ByteString.copyFromUtf8("first"));
    Common.Location second = store(ByteString.copyFromUtf8("second"));

    assertNotEquals(first.getUri(), second.getUri());
    assertEquals(first, store(ByteString.copyFromUtf8("first")));
    assertEquals("second", ObjectGrpc.newBlockingStub(channel).load(load(second.getUri()))
        .getBytes().toStringUtf8());
  }

  @Test
  void loadJsonReadsTheBytesAsTheNamedMessageClass() throws Exception {
    Util.UUID uuid = uuid();
    // The stored bytes are the serialized UUID message, so they can be read back as that class.
    Common.Location location = store(uuid.toByteString());
    ObjectGrpc.ObjectBlockingStub objects = ObjectGrpc.newBlockingStub(channel);

    String json = objects.loadJson(Objects.ObjectLoadJsonRequest.newBuilder()
        .setUri(location.getUri())
        .setClassname(Util.UUID.class.getName())
        .build()).getJson();
    Util.UUID.Builder parsed = Util.UUID.newBuilder();
    // Parsing the JSON back into a UUID and comparing it with the original checks the content
    // rather than the exact JSON text.
    JsonFormat.parser().merge(json, parsed);
    assertEquals(uuid, parsed.build());

    StatusRuntimeException notAMessage = assertThrows(StatusRuntimeException.class,
        () -> objects.loadJson(Objects.ObjectLoadJsonRequest.newBuilder()
            .setUri(location.getUri())
            .setClassname(String.class.getName())
            .build()));
    assertEquals(Status.Code.INVALID_ARGUMENT, notAMessage.getStatus().getCode());
  }

  @Test
  void eachCallStyleReportsAnUnknownLocationAsNotFound() {
    Objects.ObjectLoadRequest unknown = load("sha256:unknown");

    StatusRuntimeException blocking = assertThrows(StatusRuntimeException.class,
        () -> ObjectGrpc.newBlockingStub(channel).load(unknown));
    assertEquals(Status.Code.NOT_FOUND, blocking.getStatus().getCode());

    // The future stub delivers the error through get, which wraps it in ExecutionException.
    ExecutionException future = assertThrows(ExecutionException.class,
        () -> ObjectGrpc.newFutureStub(channel).load(unknown).get(10, TimeUnit.SECONDS));
    assertEquals(Status.Code.NOT_FOUND, Status.fromThrowable(future.getCause()).getCode());

    Recorder<Objects.ObjectLoadResponse> async = new Recorder<>();
    // The async stub delivers the error to the observer's onError, which fails the Recorder's
    // future.
    ObjectGrpc.newStub(channel).load(unknown, async);
    ExecutionException onError = assertThrows(ExecutionException.class,
        () -> async.done.get(10, TimeUnit.SECONDS));
    assertEquals(Status.Code.NOT_FOUND, Status.fromThrowable(onError.getCause()).getCode());
  }
}
