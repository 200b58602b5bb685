/*
 * Stand-in for the object store: keeps each stored message, with its audience, in memory under a
 * uri made from the SHA-256 of its bytes. Nothing is encrypted or shared with other parties.
 */
package standin;

import static standin.StandInServer.answer;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import io.p8e.proto.Common;
import io.p8e.proto.ObjectGrpc;
import io.p8e.proto.Objects;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

final class ObjectStandIn extends ObjectGrpc.ObjectImplBase {

  private final Map<String, Common.WithAudience> objects = new HashMap<>();

  @Override
  public void store(Common.WithAudience request,
      StreamObserver<Common.Location> responseObserver) {
    String uri = "sha256:" + HexFormat.of().formatHex(sha256(request.getMessage()));
    objects.put(uri, request);
    answer(responseObserver, () -> Common.Location.newBuilder().setUri(uri).build());
  }

  @Override
  public void load(Objects.ObjectLoadRequest request,
      StreamObserver<Objects.ObjectLoadResponse> responseObserver) {
    answer(responseObserver, () -> Objects.ObjectLoadResponse.newBuilder()
        .setBytes(find(request.getUri()))
        .build());
  }

  @Override
  public void loadJson(Objects.ObjectLoadJsonRequest request,
      StreamObserver<Objects.ObjectLoadJsonResponse> responseObserver) {
    answer(responseObserver, () -> {
      ByteString bytes = find(request.getUri());
      try {
        Message prototype = (Message) Class.forName(request.getClassname())
            .getMethod("getDefaultInstance").invoke(null);
        Message message = prototype.getParserForType().parseFrom(bytes);
        return Objects.ObjectLoadJsonResponse.newBuilder()
            .setJson(JsonFormat.printer().print(message))
            .build();
      } catch (ReflectiveOperationException | ClassCastException
          | InvalidProtocolBufferException e) {
        throw Status.INVALID_ARGUMENT
            .withDescription(request.getClassname() + " can't read the object: " + e)
            .asRuntimeException();
      }
    });
  }

  private ByteString find(String uri) {
    Common.WithAudience object = objects.get(uri);
    if (object == null) {
      throw Status.NOT_FOUND.withDescription("no object at " + uri).asRuntimeException();
    }
    return object.getMessage();
  }

  private static byte[] sha256(ByteString bytes) {
    try {
      return MessageDigest.getInstance("SHA-256").digest(bytes.toByteArray());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
